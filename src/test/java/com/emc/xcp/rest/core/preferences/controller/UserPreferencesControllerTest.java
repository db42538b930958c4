/*
 * Preferences are written with a JSON post to one fixed path and read with a get on the same path,
 * both as the administrator. The test restores the delegation to an empty user in a finally block.
 * This runs even when the read-back checks fail, so the user is never left delegating to
 * hz_deputy.
 */
package com.emc.xcp.rest.core.preferences.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;

import com.emc.xcp.rest.core.commons.controller.RestWebStart;

/**
 * The logged-in user's preferences for the deployed application (the test resources' project hz_loans): the task
 * delegation posted as JSON is kept on the user and read back.
 */
public class UserPreferencesControllerTest extends RestWebStart {

    private static final String PREFERENCES = "/xcp/preferences/xcp_preference";

    @Test
    public void storesAndReadsTheTaskDelegation() throws Exception {
        store("{\"properties\":{\"delegate_task\":false,\"delegatetouser\":\"hz_deputy\"}}");
        try {
            mvc.perform(asAdmin(get(PREFERENCES))).andExpect(status().isOk())
                    .andExpect(content().string(containsString("\"delegatetouser\":\"hz_deputy\"")))
                    .andExpect(content().string(containsString("\"delegate_task\":false")));
        } finally {
            store("{\"properties\":{\"delegate_task\":false,\"delegatetouser\":\"\"}}");
        }
    }

    /**
     * A stored preference is answered with 200 rather than the 201 that create expects, so the
     * post is made here and not through create.
     */
    private void store(String json) throws Exception {
        mvc.perform(asAdmin(post(PREFERENCES))
                .contentType("application/json").content(json)).andExpect(status().isOk());
    }
}
