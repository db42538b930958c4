// Stand-in for the REST core framework: an authentication request from an accepted Kerberos service ticket; the delegated credential is its credential.
package com.emc.documentum.rest.security.ticket;

import java.util.Collection;

import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSName;
import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

public class KerberosAuthToken extends AbstractAuthenticationToken {

    private static final long serialVersionUID = 1L;

    private final transient GSSName principal;
    private final transient GSSCredential credential;

    public KerberosAuthToken(GSSName principal, GSSCredential credential,
            Collection<? extends GrantedAuthority> authorities) {
        super(authorities);
        this.principal = principal;
        this.credential = credential;
    }

    @Override
    public Object getPrincipal() {
        return principal;
    }

    @Override
    public Object getCredentials() {
        return credential;
    }
}
