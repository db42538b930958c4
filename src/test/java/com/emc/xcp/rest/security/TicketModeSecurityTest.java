package com.emc.xcp.rest.security;

import static com.emc.xcp.rest.security.SecurityModeStart.service;
import static com.emc.xcp.rest.security.SecurityModeStart.start;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfLoginInfo;

/**
 * Ticket mode: a login ticket the repository issued to the administrator logs in through the ticket and user
 * parameters; the request is sent again without them and the HTTP session keeps the login. A ticket the repository
 * did not issue, also one of the same hash code as the issued one, or none, is refused.
 */
public class TicketModeSecurityTest {

    @Test
    public void logsInWithARepositoryTicket() throws Exception {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        // A ticket the repository issued itself, which the ticket mode must accept.
        String ticket = sessionManager.getSession("repository").getLoginTicket();
        MockMvc mvc = start("ticket");
        // The login answers only with a redirect to /xcp; getSession(false) returns the session
        // that the login created, without making a new one.
        MockHttpSession session = (MockHttpSession) mvc.perform(service("").param("ticket", ticket).param("user", "admin"))
                .andExpect(redirectedUrl("/xcp"))
                .andReturn().getRequest().getSession(false);
        mvc.perform(service("").session(session)).andExpect(status().isOk());
        // Refused with 403 in this mode, not 401.
        mvc.perform(service("").param("ticket", "DM_TICKET=forged").param("user", "admin")).andExpect(status().isForbidden());
        // Catches a check that compares only hash codes.
        mvc.perform(service("").param("ticket", sameHashCode(ticket)).param("user", "admin")).andExpect(status().isForbidden());
        // With no ticket and no session the request is refused too.
        mvc.perform(service("")).andExpect(status().isForbidden());
    }

    /** The login through the ticket and user parameters is answered with the redirect alone: the service is not asked. */
    @Test
    public void aTicketLoginIsOnlyRedirected() throws Exception {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        String ticket = sessionManager.getSession("repository").getLoginTicket();
        start("ticket").perform(service("").param("ticket", ticket).param("user", "admin"))
                .andExpect(redirectedUrl("/xcp")).andExpect(content().string(""));
    }

    /** Another text of the same String.hashCode: the last two characters changed, a * 31 + b kept. */
    static String sameHashCode(String text) {
        int n = text.length();
        char a = text.charAt(n - 2), b = text.charAt(n - 1);
        // Example: "AB" becomes "B#", since 65 * 31 + 66 = 2081 = 66 * 31 + 35. The test on b
        // picks which way to shift so that b - 31 or b + 31 is still a printable character; text
        // needs at least two characters.
        String other = text.substring(0, n - 2) + (char) (b > '9' ? a + 1 : a - 1) + (char) (b > '9' ? b - 31 : b + 31);
        // Fails the test at once if the two hash codes differ.
        assertEquals(text.hashCode(), other.hashCode());
        return other;
    }
}
