/*
 * Posts bank_loan business objects through the inherited create helper and reads them as admin
 * with the inherited MockMvc. It checks a single read, paging by items-per-page and page, the back
 * links on a short last page, and the error body for an unknown id. The short-page test reads the
 * total first instead of assuming that only its own objects exist.
 */
package com.emc.xcp.rest.core.bo.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;

/**
 * Business objects of a type made in the repository: created, read back and listed a page at a time, newest first; a
 * missing one is answered with the REST error.
 */
public class BusinessDataControllerTest extends RestWebStart {

    @Test
    public void createsReadsAndPagesBusinessObjects() throws Exception {
        String loan = null;
        // create returns the new object's URL; only the last one, paged loan 3, is kept for the
        // read below.
        for (int amount = 1; amount <= 3; amount++) {
            loan = create("/xcp/business-objects/bank_loan",
                    "{\"properties\":{\"object_name\":\"paged loan " + amount + "\",\"amount\":" + amount + "}}");
        }
        mvc.perform(asAdmin(get(loan))).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"object_name\":\"paged loan 3\"")))
                .andExpect(content().string(containsString("\"amount\":3")))
                .andExpect(content().string(containsString("\"r_creation_date\":\"20")));
        // Two per page, newest first: page 1 holds loans 3 and 2, so page 2 starts with loan 1 and
        // must not show loan 2.
        mvc.perform(asAdmin(get("/xcp/business-objects/bank_loan").param("items-per-page", "2").param("page", "2")))
                .andExpect(status().isOk()).andExpect(content().string(containsString("\"page\":2")))
                .andExpect(content().string(containsString("\"title\":\"paged loan 1\"")))
                .andExpect(content().string(not(containsString("paged loan 2"))));
    }

    /** On a last page that is only partly filled, the links back still carry the page size asked for. */
    @Test
    public void aShortLastPageLinksBackWithThePageSizeAskedFor() throws Exception {
        for (int amount = 1; amount <= 3; amount++) {
            create("/xcp/business-objects/bank_loan", "{\"properties\":{\"object_name\":\"short page loan " + amount + "\"}}");
        }
        String all = mvc.perform(asAdmin(get("/xcp/business-objects/bank_loan").param("include-total", "true")))
                .andReturn().getResponse().getContentAsString();
        // Extracts the number after "total": from the whole body; (?s) lets .* run across line
        // breaks.
        int total = Integer.parseInt(all.replaceAll("(?s).*\"total\":(\\d+).*", "$1"));
        // A page size of total-1 leaves one object on page 2. For example, a total of 5 asks for 4
        // per page, and the link back must read items-per-page=4&page=1, not 1, the count actually
        // on the page.
        mvc.perform(asAdmin(get("/xcp/business-objects/bank_loan").param("items-per-page", String.valueOf(total - 1))
                .param("page", "2"))).andExpect(status().isOk())
                .andExpect(content().string(containsString("items-per-page=" + (total - 1) + "&page=1\"")))
                .andExpect(content().string(not(containsString("items-per-page=1&page=1\""))));
    }

    @Test
    public void aMissingBusinessObjectIsNotFound() throws Exception {
        // No object is expected under this id, so the answer is 404 with the REST error code.
        mvc.perform(asAdmin(get("/xcp/business-objects/bank_loan/090f4240000fffff"))).andExpect(status().isNotFound())
                .andExpect(content().string(containsString("\"code\":\"E_RESOURCE_NOT_FOUND\"")));
    }
}
