package com.emc.xcp.services.core.rs;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import javax.servlet.Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.MediaType;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.emc.xcp.rest.security.context.WebAppContextInitializer;

/** 084's current-user services through the app dispatcher: the user's preferences and an unknown user. */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/applicationContext.xml",
                initializers = WebAppContextInitializer.class),
        @ContextConfiguration(locations = "classpath:com/emc/xcp/config/web/app-servlet.xml") })
public class CurrentUserServicesWebTest {

    @Autowired
    private WebApplicationContext context;

    @Autowired
    @Qualifier("springSecurityFilterChain")
    private Filter securityFilterChain;

    static MockHttpServletRequestBuilder app(MockHttpServletRequestBuilder request) {
        return request.contextPath("/xcp").servletPath("/app").header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    @Test
    public void preferencesAreSetReadByFieldAndReset() throws Exception {
        MockMvc mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(securityFilterChain).build();
        String preferences = "/xcp/app/application/currentUser/preferences";
        mvc.perform(app(put(preferences)).contentType(MediaType.APPLICATION_JSON).content("{\"hy_theme\":\"dark\",\"hy_lang\":\"en\"}"))
                .andExpect(status().isOk());
        mvc.perform(app(get(preferences).param("fields", "hy_theme"))).andExpect(content().string("{\"hy_theme\":\"dark\"}"));
        // a listed field the body leaves out is cleared
        mvc.perform(app(put(preferences).param("fields", "hy_theme, hy_lang")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"hy_lang\":\"fr\"}")).andExpect(status().isOk());
        String read = mvc.perform(app(get(preferences))).andReturn().getResponse().getContentAsString();
        assertTrue(read, read.contains("\"hy_lang\":\"fr\"") && !read.contains("hy_theme"));
        mvc.perform(app(delete(preferences))).andExpect(status().isOk());
        mvc.perform(app(get(preferences))).andExpect(content().string(not(containsString("hy_lang"))));
    }

    @Test
    public void unknownUserIsNotFound() throws Exception {
        MockMvc mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(securityFilterChain).build();
        mvc.perform(app(get("/xcp/app/application/users/hy_nobody"))).andExpect(status().isNotFound())
                .andExpect(content().string(containsString("\"errorCode\":\"E_CORE_GET_OBJECT_FAILED\"")));
    }
}
