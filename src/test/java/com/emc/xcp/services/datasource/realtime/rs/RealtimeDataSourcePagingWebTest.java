/*
 * Queries the sysobject data-source endpoint with the cabinet query and checks that items are
 * paged from the sorted result. It also checks that bad limit and sort parameters are refused with
 * a message in the body, and that an unknown query type is not found. dataSource builds each
 * request, and items runs it, requires status 200 and returns the parsed items array.
 */
package com.emc.xcp.services.datasource.realtime.rs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.AppWebStart;

/** Paging, sorting and refused requests of 086's real-time data service behind 083's cabinet data source. */
public class RealtimeDataSourcePagingWebTest extends AppWebStart {

    /**
     * Builds a GET that names the data source in the type parameter; tests chain further
     * parameters such as sort, start and limit onto the returned builder.
     */
    private static MockHttpServletRequestBuilder dataSource(String type) {
        return get("/xcp/app/application/sysobject").param("type", type).contextPath("/xcp").servletPath("/app")
                .header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    /**
     * Requires 200, parses the body with Jackson and returns its items node; Jackson's get returns
     * null when the field is absent.
     */
    private JsonNode items(MockHttpServletRequestBuilder request) throws Exception {
        return new ObjectMapper().readTree(mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse()
                .getContentAsString()).get("items");
    }

    @Test
    public void pageIsTakenFromTheSortedCabinets() throws Exception {
        JsonNode all = items(dataSource("cabinetQuery").param("sort", "name"));
        // ascending as the repository compares: upper case first
        assertTrue(all.toString().indexOf("\"System\"") < all.toString().indexOf("\"admin\""));
        // start 1 with limit 1 is the second page of one row
        JsonNode page = items(dataSource("cabinetQuery").param("sort", "name").param("start", "1").param("limit", "1"));
        assertEquals(1, page.size());
        // Equal JSON nodes show that the page is cut from the sorted result: the single item at
        // offset 1 is element 1 of the full sorted list.
        assertEquals(all.get(1), page.get(0));
    }

    @Test
    public void refusesANegativeLimitAndAnUnknownSortProperty() throws Exception {
        // Both refusals answer 500 with the reason in the body: one for a limit of -1, one for a
        // sort on owner, which the result beans do not have.
        mvc.perform(dataSource("cabinetQuery").param("limit", "-1")).andExpect(status().isInternalServerError())
                .andExpect(content().string(containsString("\"errorCode\":\"Value for limit parameter is not supported: -1\"")));
        mvc.perform(dataSource("cabinetQuery").param("sort", "owner")).andExpect(status().isInternalServerError())
                .andExpect(content().string(containsString("Sort parameter is not supported (not found in the result bean):owner")));
    }

    @Test
    public void unknownDataSourceIsNotFound() throws Exception {
        // A type that matches no data source answers 404.
        mvc.perform(dataSource("loanQuery")).andExpect(status().isNotFound());
    }
}
