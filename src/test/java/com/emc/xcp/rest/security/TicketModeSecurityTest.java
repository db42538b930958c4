package com.emc.xcp.rest.security;

import static com.emc.xcp.rest.security.SecurityModeStart.service;
import static com.emc.xcp.rest.security.SecurityModeStart.start;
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
 * did not issue, or none, is refused.
 */
public class TicketModeSecurityTest {

    @Test
    public void logsInWithARepositoryTicket() throws Exception {
        IDfSessionManager sessionManager = DfClient.getLocalClient().newSessionManager();
        sessionManager.setIdentity("repository", new DfLoginInfo("admin", "secret"));
        String ticket = sessionManager.getSession("repository").getLoginTicket();
        MockMvc mvc = start("ticket");
        MockHttpSession session = (MockHttpSession) mvc.perform(service("").param("ticket", ticket).param("user", "admin"))
                .andExpect(redirectedUrl("/xcp"))
                .andReturn().getRequest().getSession(false);
        mvc.perform(service("").session(session)).andExpect(status().isOk());
        mvc.perform(service("").param("ticket", "DM_TICKET=forged").param("user", "admin")).andExpect(status().isForbidden());
        mvc.perform(service("")).andExpect(status().isForbidden());
    }
}
