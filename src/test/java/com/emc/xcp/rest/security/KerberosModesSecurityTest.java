package com.emc.xcp.rest.security;

import static com.emc.xcp.rest.security.SecurityModeStart.service;
import static com.emc.xcp.rest.security.SecurityModeStart.start;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.File;

import org.junit.Test;
import org.springframework.test.web.servlet.MockMvc;

import standin.signon.Kdc;

/**
 * The kerberos modes against the KDC stand-in: the administrator's SPNEGO token for this service gets the home
 * document; a token for another service, one of a user the repository does not know, or none is answered 401 (in
 * basic-kerberos, where a refused token falls back to basic, too) with the Negotiate challenge (and the Basic one in
 * basic-kerberos); logout answers its redirect.
 */
public class KerberosModesSecurityTest {

    /**
     * Relative to the working directory; the service tickets below are made with this keytab.
     */
    private static final File KEYTAB = new File("target/xcp.keytab");

    @Test
    public void logsInWithAServiceTicket() throws Exception {
        for (String mode : new String[] { "kerberos", "basic-kerberos" }) {
            MockMvc mvc = start(mode);
            // The service principal matches the service's own, and the repository knows the user.
            mvc.perform(service("").header("Authorization", negotiate("HTTP/localhost@XCP.LOCAL", "admin")))
                    .andExpect(status().isOk());
            // A ticket for another service's principal.
            mvc.perform(service("").header("Authorization", negotiate("HTTP/elsewhere@XCP.LOCAL", "admin")))
                    .andExpect(status().isUnauthorized());
            mvc.perform(service("").header("Authorization", negotiate("HTTP/localhost@XCP.LOCAL", "nobody")))
                    .andExpect(status().isUnauthorized());
            // stringValues checks the whole list in order: basic-kerberos must send Negotiate
            // first, then Basic with realm xcp.
            mvc.perform(service("")).andExpect(status().isUnauthorized())
                    .andExpect(header().stringValues("WWW-Authenticate", mode.equals("kerberos")
                            ? new String[] { "Negotiate" } : new String[] { "Negotiate", "Basic realm=\"xcp\"" }));
            mvc.perform(get("/xcp/logout").contextPath("/xcp")).andExpect(redirectedUrl("/xcp/"));
        }
    }

    /**
     * The Authorization value for a ticket that the given user holds for the given service
     * principal.
     */
    private static String negotiate(String servicePrincipal, String user) throws Exception {
        return "Negotiate " + Kdc.serviceTicket(KEYTAB, servicePrincipal, user);
    }
}
