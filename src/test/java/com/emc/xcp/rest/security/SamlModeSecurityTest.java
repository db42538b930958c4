package com.emc.xcp.rest.security;

import static com.emc.xcp.rest.security.SecurityModeStart.service;
import static com.emc.xcp.rest.security.SecurityModeStart.start;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;

import standin.signon.SamlIdentityProvider;

/**
 * saml mode against the identity provider stand-in: a request without a login is sent to the provider's single
 * sign-on service, the response it gives the administrator is posted back and sends the browser to the page it asked
 * for, which the session's login then gets; a response altered on the way is refused, an XMLHttpRequest without a
 * login gets 401.
 */
public class SamlModeSecurityTest {

    @Test
    public void logsInWithTheProvidersAssertion() throws Exception {
        SamlIdentityProvider idp = new SamlIdentityProvider(0, Collections.singletonMap("admin", "secret"));
        try {
            MockMvc mvc = start("saml", "rest.security.saml2.idp.metadata.url", "http://localhost:" + idp.getPort() + "/idp/metadata",
                    "rest.security.saml2.sp.base.url", "http://localhost/xcp");
            // The session keeps the request that was refused, so that after the post the browser
            // is sent back to /xcp/service.
            MockHttpSession session = new MockHttpSession();
            // 302 to the provider's sign-on URL, which already has a query string, so the
            // credentials are appended with "&".
            String signOn = mvc.perform(service("").session(session)).andExpect(status().isFound()).andReturn().getResponse()
                    .getRedirectedUrl();
            String form;
            try (Scanner page = new Scanner(new URL(signOn + "&username=admin&password=secret").openStream(), "UTF-8")) {
                // "\\A" matches only at the start of input, so next() returns the whole page.
                form = page.useDelimiter("\\A").next();
            }
            // (?s) lets .* cross line breaks; if the field is missing, replaceFirst returns the
            // whole form unchanged.
            String response = form.replaceFirst("(?s).*name=\"SAMLResponse\" value=\"([^\"]*)\".*", "$1");
            String relayState = form.replaceFirst("(?s).*name=\"RelayState\" value=\"([^\"]*)\".*", "$1");
            mvc.perform(post("/xcp/saml/SSO").contextPath("/xcp").session(session).param("SAMLResponse", response)
                    .param("RelayState", relayState)).andExpect(redirectedUrl("/xcp/service"));
            mvc.perform(service("").session(session)).andExpect(status().isOk());

            // Decodes the response, puts nobody in place of admin and encodes it again, so only
            // the content changes and the encoding stays valid.
            String altered = java.util.Base64.getEncoder().encodeToString(new String(java.util.Base64.getDecoder()
                    .decode(response), StandardCharsets.UTF_8).replace(">admin<", ">nobody<").getBytes(StandardCharsets.UTF_8));
            // A new session with no saved request and no RelayState, so no earlier login can
            // answer for it.
            mvc.perform(post("/xcp/saml/SSO").contextPath("/xcp").session(new MockHttpSession()).param("SAMLResponse", altered))
                    .andExpect(status().isUnauthorized());
            // An XMLHttpRequest gets 401 instead of the redirect to the sign-on service.
            mvc.perform(service("").header("X-Requested-With", "XMLHttpRequest")).andExpect(status().isUnauthorized());
        } finally {
            idp.stop();
        }
    }
}
