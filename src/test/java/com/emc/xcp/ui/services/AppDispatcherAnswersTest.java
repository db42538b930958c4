/*
 * Drives the app dispatcher through the MockMvc inherited from AppWebStart, sending each request
 * under context path /xcp and servlet path /app. It first checks a wrong method, a missing
 * parameter and the reload redirect on the shared mvc. It then checks the X-Frame-Options header
 * on a second MockMvc built from the same web context. That filter takes its value from the
 * runtimeProperties bean, so the property is set before the filter is initialised and put behind
 * the security filter chain.
 */
package com.emc.xcp.ui.services;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.Properties;

import javax.servlet.Filter;

import org.junit.Test;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.filter.GenericFilterBean;

import com.emc.xcp.services.AppWebStart;

/**
 * The app dispatcher's answers around its controllers: a wrong method and a missing parameter, the reload's redirect,
 * and the frame options header as 033's filter sets it behind the security filter chain.
 */
public class AppDispatcherAnswersTest extends AppWebStart {

    /**
     * Splitting context and servlet path lets the dispatcher map only the rest of the URI, and the
     * fixed Basic credential lets the request pass the security chain.
     */
    private static MockHttpServletRequestBuilder app(MockHttpServletRequestBuilder request) {
        return request.contextPath("/xcp").servletPath("/app").header("Authorization", "Basic YWRtaW46c2VjcmV0");
    }

    @Test
    public void answersWrongRequestsRedirectsTheReloadAndSetsTheFrameOptions() throws Exception {
        mvc.perform(app(delete("/xcp/app/application/users"))).andExpect(status().isMethodNotAllowed());
        // The dm path, requested without the parameter its handler needs, is expected to answer
        // 400.
        mvc.perform(app(get("/xcp/app/dm"))).andExpect(status().isBadRequest());
        mvc.perform(app(get("/xcp/app/reloadcontext"))).andExpect(redirectedUrl("/xcp/"));

        // The property is set before init so that its value is already in place when the filter is
        // initialised below.
        context.getBean("runtimeProperties", Properties.class).setProperty("xcp.security.xframeoption.value", "SAMEORIGIN");
        GenericFilterBean frameOptions = context.getBean("frameOptionSecurityFilter", GenericFilterBean.class);
        frameOptions.init(new MockFilterConfig(context.getServletContext()));
        // MockMvc applies filters in the order given, so the security chain runs before the frame
        // options filter.
        MockMvc web = MockMvcBuilders.webAppContextSetup(context).addFilters(securityFilterChain, (Filter) frameOptions).build();
        web.perform(app(get("/xcp/app/xcp/ui/locales"))).andExpect(header().stringValues("X-Frame-Options", "SAMEORIGIN"));
    }
}
