// Stand-in for the REST core framework: an authentication request from a validated CAS assertion; the assertion is its credential.
package com.emc.documentum.rest.security.ticket;

import java.util.Collection;

import org.jasig.cas.client.validation.Assertion;
import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

public class CasProxyAuthToken extends AbstractAuthenticationToken {

    private static final long serialVersionUID = 1L;

    private final Assertion assertion;

    public CasProxyAuthToken(Assertion assertion, Collection<? extends GrantedAuthority> authorities) {
        super(authorities);
        this.assertion = assertion;
    }

    @Override
    public Object getPrincipal() {
        return assertion.getPrincipal().getName();
    }

    @Override
    public Object getCredentials() {
        return assertion;
    }
}
