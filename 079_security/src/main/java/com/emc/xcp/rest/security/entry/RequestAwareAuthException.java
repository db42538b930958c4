package com.emc.xcp.rest.security.entry;

import org.springframework.security.core.AuthenticationException;

/**
 * An authentication exception that carries the URI the user first asked for, so single sign-on can
 * come back to it.
 */
public class RequestAwareAuthException extends AuthenticationException {

    private final String requestUri;

    public RequestAwareAuthException(String requestUri) {
        // The URI doubles as the exception message, so logs show which request failed
        // authentication.
        super(requestUri);
        this.requestUri = requestUri;
    }

    /**
     * The cause keeps the original failure.
     */
    public RequestAwareAuthException(String requestUri, AuthenticationException cause) {
        super(requestUri, cause);
        this.requestUri = requestUri;
    }

    public String getRequestUri() {
        return requestUri;
    }
}
