// Stand-in for the repository client API: a session could not be had for the given credentials (DfPrincipalException).
package com.seldevia.fc.client;

public class DfPrincipalException extends DfServiceException {
    public DfPrincipalException(String message) {
        super(message);
    }
}
