package com.emc.xcp.bam.bamcommon.services.datasource.engine;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts.AggregationTablesType;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetColumnDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSetDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSourceUserOptionsDO;
import com.emc.xcp.bam.bamcommon.domain.bam.RowDO;
import com.emc.xcp.rest.core.commons.controller.RestWebStart;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.remoting.httpinvoker.HttpInvokerProxyFactoryBean;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;
import org.springframework.test.web.servlet.ResultActions;

/**
 * A historical query through the REST services: the query name split into namespace and name, the time dimension and
 * relative time handed to the historical-data engine (served over HTTP here) in the user options, and its rows answered
 * with the 0/1 of boolean columns as booleans; an unknown time dimension sets no granularity, a relative time that is no
 * number or a query with no definition stops before the engine.
 */
public class HistoricalQueryWebTest extends RestWebStart {

    @Autowired
    private ApplicationContext context;

    private Object[] asked;

    @Test
    public void rowsOfTheEngineComeBackWithBooleans() throws Exception {
        DataSetDO data = new DataSetDO();
        data.setColumns(Arrays.asList(column("region", String.class), column("late", Boolean.class)));
        RowDO row = new RowDO(2);
        row.setValues(new Object[] { "north", "1" });
        data.setRows(Arrays.asList(row));
        data.setTotalRowsCount(7);
        ask("hqweb_late_orders", "weekly", "3", data).andExpect(status().isOk())
                .andExpect(content().string(allOf(containsString("\"region\":\"north\""), containsString("\"late\":true"))));
        assertEquals("late_orders", asked[0]);
        assertEquals("hqweb", asked[1]);
        DataSourceUserOptionsDO options = (DataSourceUserOptionsDO) asked[2];
        assertEquals(AggregationTablesType.WEEKLY, options.getAggregationGranularityType());
        assertEquals(3, options.getRelativeLastDateItems());
    }

    @Test
    public void anUnknownTimeDimensionLeavesTheGranularityToTheEngine() throws Exception {
        DataSetDO empty = new DataSetDO();
        empty.setColumns(Collections.<DataSetColumnDO>emptyList());
        empty.setRows(Collections.<RowDO>emptyList());
        ask("hqweb_late_orders", "fortnightly", "2", empty);
        assertNull(((DataSourceUserOptionsDO) asked[2]).getAggregationGranularityType());
    }

    @Test
    public void aRelativeTimeThatIsNoNumberIsNotAsked() throws Exception {
        ask("hqweb_late_orders", "daily", "three", new DataSetDO());
        assertNull(asked);
    }

    @Test
    public void aQueryWithNoDefinitionIsNotFound() throws Exception {
        ask("hqweb_open_orders", "daily", "2", new DataSetDO()).andExpect(status().isNotFound());
        assertNull(asked);
    }

    /** Runs the query against an engine served over HTTP that answers {@code data}. */
    private ResultActions ask(String query, String dimension, String relative, DataSetDO data) throws Exception {
        DataSourceEngineService engine = (DataSourceEngineService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { DataSourceEngineService.class }, (proxy, method, args) -> {
                    asked = args;
                    return data;
                });
        SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
        exporter.setService(engine);
        exporter.setServiceInterface(DataSourceEngineService.class);
        exporter.afterPropertiesSet();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/bam/engine", exporter);
        server.start();
        HttpInvokerProxyFactoryBean client = context.getBean("&dataSourceEngineService", HttpInvokerProxyFactoryBean.class);
        String url = client.getServiceUrl();
        client.setServiceUrl("http://localhost:" + server.getAddress().getPort() + "/bam/engine");
        try {
            return mvc.perform(asAdmin(get("/xcp/historical-queries/" + query)).param("time-dimension", dimension)
                    .param("relative-last-time", relative));
        } finally {
            client.setServiceUrl(url);
            server.stop(0);
        }
    }

    private static DataSetColumnDO column(String name, Class<?> type) {
        DataSetColumnDO column = new DataSetColumnDO();
        column.setName(name);
        column.setType(type);
        return column;
    }
}
