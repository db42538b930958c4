package com.emc.xcp.rest.security;

import static com.emc.xcp.rest.security.SecurityModeStart.service;
import static com.emc.xcp.rest.security.SecurityModeStart.start;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The modes in which a proxy or agent in front names the user in a header (principal, principal-basic, siteminder,
 * rsa): the named repository user gets the home document through the repository's trusted principal login; a user the
 * repository does not know, or no header, is refused; logout answers its redirect. In principal-basic a request
 * without the header falls back to HTTP basic.
 */
public class HeaderModesSecurityTest {

    @Test
    public void logsInTheUserTheHeaderNames() throws Exception {
        // Mode, the header it reads the user from, and the status a refused request gets:
        // principal answers 403, the others 401.
        String[][] modes = { { "principal", "iv-user", "403" }, { "principal-basic", "iv-user", "401" },
                { "siteminder", "SM_USER", "401" }, { "rsa", "CT-REMOTE-USER", "401" } };
        for (String[] mode : modes) {
            // A fresh context for each mode, since the mode is read when the context starts.
            MockMvc mvc = start(mode[0]);
            int refused = Integer.parseInt(mode[2]);
            mvc.perform(service("").header(mode[1], "admin")).andExpect(status().isOk());
            mvc.perform(service("").header(mode[1], "nobody")).andExpect(status().is(refused));
            // With no header, principal-basic has nothing for its basic fallback either, so it is
            // refused as well.
            mvc.perform(service("")).andExpect(status().is(refused));
            mvc.perform(get("/xcp/logout").contextPath("/xcp").header(mode[1], "admin")).andExpect(redirectedUrl("/xcp/"));
        }
        String login = Base64.getEncoder().encodeToString("admin:secret".getBytes(StandardCharsets.UTF_8));
        // Another context, because the loop's context belongs to the last mode.
        start("principal-basic").perform(service("").header("Authorization", "Basic " + login)).andExpect(status().isOk());
    }
}
