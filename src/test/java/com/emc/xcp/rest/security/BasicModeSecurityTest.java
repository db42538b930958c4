package com.emc.xcp.rest.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.services.AppWebStart;

/**
 * The security filter chain of basic mode (rest.security.auth.mode=basic) before the application services'
 * dispatcher: the entry point's answer to a request with no login, the provider's refusal of an empty user name and of
 * a wrong password of the right one's hash code, the CSRF cookie of a login, and the logout's answer; the repository
 * context is cleared after each request.
 */
public class BasicModeSecurityTest extends AppWebStart {

    /**
     * A null login sends no Authorization header; otherwise "user:password" is sent Base64-encoded
     * from UTF-8.
     */
    private static MockHttpServletRequestBuilder request(String path, String login) {
        MockHttpServletRequestBuilder request = get("/xcp" + path).contextPath("/xcp");
        return login == null ? request : request.header("Authorization",
                "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void asksForALoginAndRefusesAnEmptyUserNameOrAWrongPassword() throws Exception {
        // With no login the entry point answers 401 with a Basic challenge for the realm xcp.
        mvc.perform(request("/app/xcp/ui/locales", null).servletPath("/app")).andExpect(status().isUnauthorized())
                .andExpect(header().string("WWW-Authenticate", "Basic realm=\"xcp\""));
        // ":secret" has an empty user name and must be refused, even though the password is right.
        mvc.perform(request("/app/xcp/ui/locales", ":secret").servletPath("/app")).andExpect(status().isUnauthorized());
        mvc.perform(request("/app/xcp/ui/locales", "admin:secret").servletPath("/app")).andExpect(status().isOk());
        // This password differs from "secret" but has the same String.hashCode, so a refusal shows
        // the check compares more than hash codes.
        mvc.perform(request("/app/xcp/ui/locales", "admin:" + TicketModeSecurityTest.sameHashCode("secret")).servletPath("/app"))
                .andExpect(status().isUnauthorized());
    }

    @Test
    public void givesALoginACsrfCookieAndTakesItBackAtLogout() throws Exception {
        Cookie token = mvc.perform(request("/app/xcp/ui/locales", "admin:secret").servletPath("/app"))
                .andExpect(status().isOk()).andReturn().getResponse().getCookie("x-csrf-token");
        // The cookie path is the context path, so the cookie covers the whole application.
        assertEquals("/xcp", token.getPath());
        // The repository context is already cleared once the request returns.
        assertNull(RepositoryContextHolder.getRepositoryName());
        // A request that already carries the token gets no new cookie.
        assertNull(mvc.perform(request("/app/xcp/ui/locales", "admin:secret").servletPath("/app").cookie(token))
                .andReturn().getResponse().getCookie("x-csrf-token"));

        // Logout redirects to the context root and sends the cookie again with max age 0, which
        // tells the browser to delete it.
        Cookie removed = mvc.perform(request("/logout", "admin:secret").cookie(token)).andExpect(redirectedUrl("/xcp/"))
                .andReturn().getResponse().getCookie("x-csrf-token");
        assertEquals(0, removed.getMaxAge());
    }
}
