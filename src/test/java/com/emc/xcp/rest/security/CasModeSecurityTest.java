package com.emc.xcp.rest.security;

import static com.emc.xcp.rest.security.SecurityModeStart.service;
import static com.emc.xcp.rest.security.SecurityModeStart.start;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Date;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;

import com.emc.documentum.rest.security.exception.IgnorableAuthenticationServiceException;
import com.emc.documentum.rest.security.ticket.ClientToken;
import com.emc.documentum.rest.security.ticket.ClientTokenFactory;

import standin.signon.CasServer;

/**
 * ct-cas mode against the CAS server stand-in: a request without credentials is sent to the CAS login; the service
 * ticket the login gives is validated with the CAS server and answers with a client token cookie, which then
 * authenticates on its own; a forged or expired token is refused, a used ticket is refused by the CAS server, and
 * logout ends at the CAS server's logout.
 */
public class CasModeSecurityTest {

    /**
     * The key is set before start(), and the test's own ClientTokenFactory below seals and unseals
     * with it too; the finally block clears it so later contexts in this JVM do not pick it up.
     */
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
            // Otherwise the connection would follow the login's redirect, and the Location header
            // that carries the ticket would be lost.
            login.setInstanceFollowRedirects(false);
            // Keeps only what follows "ticket=", so the ticket must be the last parameter of the
            // Location.
            String ticket = login.getHeaderField("Location").replaceFirst(".*ticket=", "");
            Cookie token = mvc.perform(service("?ticket=" + ticket)).andExpect(status().isOk()).andReturn()
                    .getResponse().getCookie("DOCUMENTUM-CLIENT-TOKEN");
            // Sent both as a cookie and as a raw Cookie header, the same way as the refused tokens
            // below, so only the token differs between the 200 and the 401s.
            mvc.perform(service("").cookie(token).header("Cookie", "DOCUMENTUM-CLIENT-TOKEN=" + token.getValue()))
                    .andExpect(status().isOk());
            ClientToken live = new ClientTokenFactory().decryptClientToken(token.getValue());
            // Same principal and login ticket as the live token, but an expiry one second past the
            // epoch.
            String expired = new ClientTokenFactory().encryptClientToken(
                    new ClientToken(live.getPrincipal(), live.getDocumentumLoginTicket(), new Date(1000)));
            // "forged" does not unseal at all; the other token unseals but has expired.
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
            // Stops the server even when an expectation fails.
            cas.stop();
            System.clearProperty("rest.security.client.token.key");
        }
    }
}
