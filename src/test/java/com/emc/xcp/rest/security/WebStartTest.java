package com.emc.xcp.rest.security;

import static org.hamcrest.CoreMatchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.support.XmlWebApplicationContext;

import com.emc.xcp.services.AppWebStart;

/**
 * Starts the web application's Spring configuration (root context and the application services' dispatcher) and asks it
 * for the locale list through the security filter chain, as the repository's administrator and with a wrong password;
 * then starts the REST services' dispatcher on the same root context and asks it for the home document.
 */
public class WebStartTest extends AppWebStart {

    private static MockHttpServletRequestBuilder locales(String user, String password) {
        // servletPath "/app" leaves /xcp/ui/locales as the path inside the application services'
        // dispatcher.
        return login(get("/xcp/app/xcp/ui/locales").contextPath("/xcp").servletPath("/app"), user, password);
    }

    private static MockHttpServletRequestBuilder login(MockHttpServletRequestBuilder request, String user, String password) {
        String login = Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        return request.header("Authorization", "Basic " + login);
    }

    @Test
    public void answersTheAdministratorAndRefusesAWrongPassword() throws Exception {
        mvc.perform(locales("admin", "secret")).andExpect(status().isOk())
                .andExpect(content().string(containsString("\"code\":\"en\"")));
        // The wrong password must be refused by the filter chain itself with 401.
        mvc.perform(locales("admin", "wrong")).andExpect(status().isUnauthorized());

        XmlWebApplicationContext rest = new XmlWebApplicationContext();
        // The REST dispatcher shares the root context that the application services' dispatcher
        // already uses, so both run in the same application.
        rest.setParent(context.getParent());
        rest.setServletContext(context.getServletContext());
        rest.setConfigLocation("classpath:com/emc/xcp/config/web/rest-servlet.xml");
        rest.refresh();
        // The same security filter chain is put in front, so basic authentication is checked here
        // too.
        MockMvc restMvc = MockMvcBuilders.webAppContextSetup(rest).addFilters(securityFilterChain).build();
        restMvc.perform(login(get("/xcp/service").contextPath("/xcp"), "admin", "secret").header("Accept", "application/json"))
                .andExpect(status().isOk()).andExpect(content().string(containsString("/xcp/repositories/xcp_repository")));
    }
}
