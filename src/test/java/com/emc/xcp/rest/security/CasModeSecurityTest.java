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

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;

import com.emc.documentum.rest.security.exception.IgnorableAuthenticationServiceException;

import standin.signon.CasServer;

/**
 * ct-cas mode against the CAS server stand-in: a request without credentials is sent to the CAS login; the service
 * ticket the login gives is validated with the CAS server and answers with a client token cookie, which then
 * authenticates on its own; a forged cookie is refused, a used ticket is refused by the CAS server, and logout ends
 * at the CAS server's logout.
 */
public class CasModeSecurityTest {

    @Test
    public void logsInThroughCasAndKeepsAClientToken() throws Exception {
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
            mvc.perform(service("").cookie(new Cookie("DOCUMENTUM-CLIENT-TOKEN", "forged"))
                    .header("Cookie", "DOCUMENTUM-CLIENT-TOKEN=forged")).andExpect(status().isUnauthorized());
            mvc.perform(get("/xcp/logout").contextPath("/xcp")).andExpect(redirectedUrl(casUrl + "/logout"));
            try {
                mvc.perform(service("?ticket=" + ticket));
                fail("a used ticket was taken");
            } catch (IgnorableAuthenticationServiceException refused) {
                // the filter answered 401 and ends the chain with this exception
            }
        } finally {
            cas.stop();
        }
    }
}
