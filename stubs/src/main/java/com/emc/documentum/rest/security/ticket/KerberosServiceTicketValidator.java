// Stand-in for the REST core framework: accepts a SPNEGO token for a service principal with the key of the keytab that
// the JAAS login configuration (system property java.security.auth.login.config) names; the tokens are those of the
// KDC stand-in (standin.signon.Kdc).
package com.emc.documentum.rest.security.ticket;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ietf.jgss.GSSException;

import com.emc.documentum.kerberos.utility.AcceptResult;
import com.emc.documentum.kerberos.utility.GSSCredentialWrapper;

import standin.signon.Kdc;

public class KerberosServiceTicketValidator {

    private static final Pattern KEYTAB = Pattern.compile("keyTab\\s*=\\s*\"([^\"]+)\"");

    /** Accepts the base64 token for the service principal; the delegated credential comes wrapped. */
    public AcceptResult delegate(String base64Ticket, String servicePrincipal) throws GSSException, IOException {
        String configuration = new String(Files.readAllBytes(Paths.get(System.getProperty("java.security.auth.login.config"))),
                StandardCharsets.UTF_8);
        Matcher keytab = KEYTAB.matcher(configuration);
        if (!keytab.find()) {
            throw new GSSException(GSSException.NO_CRED);
        }
        return new AcceptResult(new GSSCredentialWrapper(Kdc.accept(new File(keytab.group(1)), servicePrincipal, base64Ticket)),
                false, null);
    }
}
