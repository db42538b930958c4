/*
 * Checks that the DQL query endpoint applies its request parameter as the query's input over
 * stored bank_loan objects, with each request made as the administrator through the inherited MVC
 * setup.
 */
package com.emc.xcp.rest.core.search.dql.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;

/** A DQL query of the application (its definition in the test resources) run with its input over stored loans. */
public class DqlQueryControllerTest extends RestWebStart {

    @Test
    public void runsTheQueryWithItsInput() throws Exception {
        // The two loans sit on either side of the threshold used below: the loan of 50 must be
        // left out and the loan of 5000 kept.
        create("/xcp/business-objects/bank_loan", "{\"properties\":{\"object_name\":\"small query loan\",\"amount\":50}}");
        create("/xcp/business-objects/bank_loan", "{\"properties\":{\"object_name\":\"large query loan\",\"amount\":5000}}");

        // With input_min_amount 1000 only the 5000 loan passes, and the two loans are told apart
        // by their object names in the response body.
        mvc.perform(asAdmin(get("/xcp/dql-queries/bank_loans_from").param("input_min_amount", "1000")))
                .andExpect(status().isOk()).andExpect(content().string(containsString("large query loan")))
                .andExpect(content().string(not(containsString("small query loan"))));
    }
}
