package com.emc.xcp.rest.security;

import static com.emc.xcp.rest.security.SecurityModeStart.service;
import static com.emc.xcp.rest.security.SecurityModeStart.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;

import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.documentum.rest.security.exception.IgnorableAuthenticationServiceException;
import com.emc.documentum.rest.security.ticket.ClientToken;
import com.emc.documentum.rest.security.ticket.ClientTokenFactory;
import com.emc.documentum.rest.security.ticket.ClientTokenValidator;
import com.emc.xcp.rest.security.filter.ClientTokenAuthFilter;

import standin.signon.CasServer;

/**
 * ct-cas mode against the CAS server stand-in: a request without credentials is sent to the CAS login; the service
 * ticket the login gives is validated with the CAS server and answers with a client token cookie, which then
 * authenticates on its own; a forged or expired token is refused, a used ticket is refused by the CAS server, and
 * logout ends at the CAS server's logout.
 */
public class CasModeSecurityTest {

    @Test
    public void logsInThroughCasAndKeepsAClientToken() throws Exception {
        // the key client tokens are sealed with, so that the test can unseal and seal them as the server does
        System.setProperty("rest.security.client.token.key", "test");
        CasServer cas = new CasServer(0, Collections.singletonMap("admin", "secret"));
        String casUrl = "http://localhost:" + cas.getPort() + "/cas";
        try {
            MockMvc mvc = start("ct-cas", "rest.security.cas.server.url", casUrl, "rest.security.cas.service.server", "http://localhost");
            mvc.perform(service("")).andExpect(redirectedUrl(casUrl + "/login?service=http%3A%2F%2Flocalhost%2Fxcp%2Fservice"));

            HttpURLConnection login = (HttpURLConnection) new URL(casUrl
                    + "/login?service=http%3A%2F%2Flocalhost%2Fxcp%2Fservice&username=admin&password=secret").openConnection();
            login.setInstanceFollowRedirects(false);
            String ticket = login.getHeaderField("Location").replaceFirst(".*ticket=", "");
            Cookie token = mvc.perform(service("?ticket=" + ticket)).andExpect(status().isOk()).andReturn()
                    .getResponse().getCookie("DOCUMENTUM-CLIENT-TOKEN");
            mvc.perform(service("").cookie(token).header("Cookie", "DOCUMENTUM-CLIENT-TOKEN=" + token.getValue()))
                    .andExpect(status().isOk());
            ClientToken live = new ClientTokenFactory().decryptClientToken(token.getValue());
            String expired = new ClientTokenFactory().encryptClientToken(
                    new ClientToken(live.getPrincipal(), live.getDocumentumLoginTicket(), new Date(1000)));
            for (String refused : new String[] { "forged", expired }) {
                mvc.perform(service("").cookie(new Cookie("DOCUMENTUM-CLIENT-TOKEN", refused))
                        .header("Cookie", "DOCUMENTUM-CLIENT-TOKEN=" + refused)).andExpect(status().isUnauthorized());
            }
            mvc.perform(get("/xcp/logout").contextPath("/xcp")).andExpect(redirectedUrl(casUrl + "/logout"));
            try {
                mvc.perform(service("?ticket=" + ticket));
                fail("a used ticket was taken");
            } catch (IgnorableAuthenticationServiceException refused) {
                // the filter answered 401 and ends the chain with this exception
            }
        } finally {
            cas.stop();
            System.clearProperty("rest.security.client.token.key");
        }
    }

    /** A live client token's request whose servlet fails: it is served once and its own error is passed on. */
    @Test
    public void aClientTokenRequestThatFailsDownstreamRunsOnce() throws Exception {
        ClientTokenFactory tokens = new ClientTokenFactory();
        ClientTokenAuthFilter filter = new ClientTokenAuthFilter();
        ReflectionTestUtils.setField(filter, "clientTokenFactory", tokens);
        ReflectionTestUtils.setField(filter, "clientTokenValidator", new ClientTokenValidator());
        filter.setAuthenticationManager(authentication -> authentication);
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/xcp/service");
        request.setCookies(new Cookie("DOCUMENTUM-CLIENT-TOKEN", tokens.encryptClientToken(
                new ClientToken("admin", "ticket", new Date(System.currentTimeMillis() + 60000)))));
        MockHttpServletResponse response = new MockHttpServletResponse();
        AtomicInteger served = new AtomicInteger();
        try {
            filter.doFilter(request, response, (req, res) -> {
                served.incrementAndGet();
                throw new ServletException("the service failed");
            });
            fail("the service's error was not passed on");
        } catch (ServletException e) {
            assertEquals("the service failed", e.getMessage());
        } finally {
            SecurityContextHolder.clearContext();
            RepositoryContextHolder.clearUserCredentials();
        }
        assertEquals(1, served.get());
        assertNull(response.getCookie("DOCUMENTUM-CLIENT-TOKEN"));
    }
}
