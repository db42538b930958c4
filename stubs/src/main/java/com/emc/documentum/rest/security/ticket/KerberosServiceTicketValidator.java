// Stand-in for the REST core framework: accepts a SPNEGO/Kerberos service ticket for a service principal with the JDK's GSS-API.
package com.emc.documentum.rest.security.ticket;

import org.apache.commons.codec.binary.Base64;
import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;

import com.emc.documentum.kerberos.utility.AcceptResult;
import com.emc.documentum.kerberos.utility.GSSCredentialWrapper;

public class KerberosServiceTicketValidator {

    /** Accepts the base64 ticket for the service principal; the delegated credential comes wrapped. */
    public AcceptResult delegate(String base64Ticket, String servicePrincipal) throws GSSException {
        GSSManager manager = GSSManager.getInstance();
        GSSCredential serverCredential = manager.createCredential(
                manager.createName(servicePrincipal, GSSName.NT_USER_NAME), GSSCredential.INDEFINITE_LIFETIME,
                (org.ietf.jgss.Oid) null, GSSCredential.ACCEPT_ONLY);
        GSSContext context = manager.createContext(serverCredential);
        try {
            byte[] ticket = Base64.decodeBase64(base64Ticket);
            byte[] reply = context.acceptSecContext(ticket, 0, ticket.length);
            if (!context.isEstablished()) {
                return null;
            }
            GSSCredential delegated = context.getCredDelegState() ? context.getDelegCred() : null;
            return new AcceptResult(new GSSCredentialWrapper(delegated), context.getMutualAuthState(),
                    reply == null ? null : Base64.encodeBase64String(reply));
        } finally {
            context.dispose();
        }
    }
}
