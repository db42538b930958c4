// Stand-in for the repository client API: a service or module class that could not be instantiated.
package com.seldevia.fc.client;

public class DfServiceInstantiationException extends DfServiceException {
    public DfServiceInstantiationException(Throwable cause) {
        super(cause);
    }
}
