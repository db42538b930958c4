// Stand-in for the REST core framework: an authentication failure whose answer has already been written, so callers may ignore it.
package com.emc.documentum.rest.security.exception;

import org.springframework.security.authentication.AuthenticationServiceException;

public class IgnorableAuthenticationServiceException extends AuthenticationServiceException {

    private static final long serialVersionUID = 1L;

    public IgnorableAuthenticationServiceException(String message) {
        super(message);
    }

    public IgnorableAuthenticationServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
