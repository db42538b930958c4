// Stand-in for the REST core framework: an authentication made from a client token; it tells whether the token cookie is to be set back.
package com.emc.documentum.rest.security.ticket;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

public class ClientTokenAuthToken extends AbstractAuthenticationToken {

    private static final long serialVersionUID = 1L;

    private final UsernamePasswordAuthenticationToken delegate;
    private final ClientToken clientToken;
    private final String clientTokenInBase64;
    private final boolean setbackNeeded;
    private String redirectUri;

    public ClientTokenAuthToken(UsernamePasswordAuthenticationToken delegate, ClientToken clientToken,
            boolean setbackNeeded) {
        this(delegate, clientToken, null, setbackNeeded);
    }

    public ClientTokenAuthToken(UsernamePasswordAuthenticationToken delegate, ClientToken clientToken,
            String clientTokenInBase64, boolean setbackNeeded) {
        super(delegate.getAuthorities());
        this.delegate = delegate;
        this.clientToken = clientToken;
        this.clientTokenInBase64 = clientTokenInBase64;
        this.setbackNeeded = setbackNeeded;
        setAuthenticated(delegate.isAuthenticated());
    }

    @Override
    public Object getPrincipal() {
        return delegate.getPrincipal();
    }

    @Override
    public Object getCredentials() {
        return delegate.getCredentials();
    }

    public ClientToken getClientToken() {
        return clientToken;
    }

    public String getClientTokenInBase64() {
        return clientTokenInBase64;
    }

    public boolean setbackNeeded() {
        return setbackNeeded;
    }

    public boolean isSetbackNeeded() {
        return setbackNeeded;
    }

    /** Where to send the client after the token cookie is set back, or null. */
    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
