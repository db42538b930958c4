// Stand-in for the repository client API: a session could not be had for the given credentials (DfAuthenticationException).
package com.seldevia.fc.client;

public class DfAuthenticationException extends DfServiceException {
    public DfAuthenticationException(String message) {
        super(message);
    }
}
