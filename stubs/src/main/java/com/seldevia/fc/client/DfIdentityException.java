// Stand-in for the repository client API: a session could not be had for the given credentials (DfIdentityException).
package com.seldevia.fc.client;

public class DfIdentityException extends DfServiceException {
    public DfIdentityException(String message) {
        super(message);
    }
}
