package com.emc.xcp.bam.bamcommon.services.datasource.engine;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.seldevia.bam.engine.DataSourceEngineStandIn;

import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * A historical query through the REST services, answered by the historical-data server's stand-in (the web start's bean,
 * served over HTTP here) from rows the test gives it: the query name split into namespace and name, the input filter, the
 * time dimension and relative time in the user options, the 0/1 of boolean columns answered as booleans; an unknown time
 * dimension leaves the engine's default (daily), a relative time that is no number or a query with no definition stops
 * before the engine.
 */
public class HistoricalQueryWebTest extends RestWebStart {

    @Before
    public void giveRows() {
        // One day in milliseconds, 86,400,000.
        long day = 24 * 60 * 60 * 1000L;
        long now = System.currentTimeMillis();
        ((DataSourceEngineStandIn) context.getBean("bamDataSourceEngine")).put("hqweb", "late_orders",
                Arrays.asList("region", "late:Boolean", "day:Date"), Arrays.asList(new Object[] { "north", true, new Date(now) },
                        new Object[] { "south", true, new Date(now) }, new Object[] { "north", false, new Date(now - 10 * day) }));
    }

    @Test
    public void rowsOfTheInputAndTimeWindowComeBackWithBooleans() throws Exception {
        // Two weeks back reaches the ten-day-old row. Only north rows return, because of the input
        // filter.
        ask("hqweb_late_orders", "weekly", "2").andExpect(status().isOk()).andExpect(content().string(allOf(
                containsString("\"properties\":{\"late\":true,\"region\":\"north\"}"),
                containsString("\"properties\":{\"late\":false,\"region\":\"north\"}"), not(containsString("south")))));
    }

    @Test
    public void anUnknownTimeDimensionLeavesTheGranularityToTheEngine() throws Exception {
        // "fortnightly" is unknown, so the engine's daily granularity applies. Two days back
        // excludes the ten-day-old false row.
        ask("hqweb_late_orders", "fortnightly", "2").andExpect(content().string(allOf(containsString("\"late\":true"),
                not(containsString("\"late\":false")))));
    }

    @Test
    public void aRelativeTimeThatIsNoNumberIsNotAsked() throws Exception {
        // "three" is no number, so the request fails with 500 before the engine is asked.
        ask("hqweb_late_orders", "daily", "three").andExpect(status().isInternalServerError());
    }

    @Test
    public void aQueryWithNoDefinitionIsNotFound() throws Exception {
        // "hqweb_open_orders" splits into namespace hqweb and name open_orders, for which no rows
        // or definition were given.
        ask("hqweb_open_orders", "daily", "2").andExpect(status().isNotFound());
    }

    /** Runs the query for the region north against the web start's engine, served over HTTP. */
    private ResultActions ask(String query, String dimension, String relative) throws Exception {
        // The request runs inside the call, so the client reaches the local server only for its
        // duration. The result is checked after the server stops.
        return EngineOverHttp.call(context, () -> mvc.perform(asAdmin(get("/xcp/historical-queries/" + query))
                .param("time-dimension", dimension).param("relative-last-time", relative).param("input_region", "north")));
    }
}
