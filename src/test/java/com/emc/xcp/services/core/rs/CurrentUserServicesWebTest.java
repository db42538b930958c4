/*
 * Checks the current user's preference endpoints as one ordered sequence on the same preferences.
 * A PUT sets two fields, a GET with fields keeps only the one named, a PUT with a fields list
 * clears each listed field the body leaves out, and DELETE removes them all. A second test asks
 * for a user that does not exist and expects 404 with an error code.
 */
package com.emc.xcp.services.core.rs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.xcp.services.AppWebStart;

/** 084's current-user services through the app dispatcher: the user's preferences and an unknown user. */
public class CurrentUserServicesWebTest extends AppWebStart {

    /**
     * Builds requests as the other web tests do, with context path /xcp, servlet path /app and a
     * fixed Basic credential.
     */
    static MockHttpServletRequestBuilder app(MockHttpServletRequestBuilder request) {
        return request.contextPath("/xcp").servletPath("/app").header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    @Test
    public void preferencesAreSetReadByFieldAndReset() throws Exception {
        String preferences = "/xcp/app/application/currentUser/preferences";
        mvc.perform(app(put(preferences)).contentType(MediaType.APPLICATION_JSON).content("{\"hy_theme\":\"dark\",\"hy_lang\":\"en\"}"))
                .andExpect(status().isOk());
        // With fields set to hy_theme, the body is exactly that one field, so hy_lang, which is
        // also set, must not be returned.
        mvc.perform(app(get(preferences).param("fields", "hy_theme"))).andExpect(content().string("{\"hy_theme\":\"dark\"}"));
        // a listed field the body leaves out is cleared
        mvc.perform(app(put(preferences).param("fields", "hy_theme, hy_lang")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"hy_lang\":\"fr\"}")).andExpect(status().isOk());
        String read = mvc.perform(app(get(preferences))).andReturn().getResponse().getContentAsString();
        // The whole body is passed as the assertion message, so a failure shows what was read.
        assertTrue(read, read.contains("\"hy_lang\":\"fr\"") && !read.contains("hy_theme"));
        // DELETE removes every preference, so hy_lang, which is still set to fr, disappears from
        // the next read.
        mvc.perform(app(delete(preferences))).andExpect(status().isOk());
        mvc.perform(app(get(preferences))).andExpect(content().string(not(containsString("hy_lang"))));
    }

    @Test
    public void unknownUserIsNotFound() throws Exception {
        // A user name with no account answers 404 with an error code in the JSON body rather than
        // an empty result.
        mvc.perform(app(get("/xcp/app/application/users/hy_nobody"))).andExpect(status().isNotFound())
                .andExpect(content().string(containsString("\"errorCode\":\"E_CORE_GET_OBJECT_FAILED\"")));
    }
}
