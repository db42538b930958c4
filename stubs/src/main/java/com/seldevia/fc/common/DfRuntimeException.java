// Stand-in for the repository client API: the unchecked exception of the client API.
package com.seldevia.fc.common;

public class DfRuntimeException extends RuntimeException {
    public DfRuntimeException(String message) {
        super(message);
    }

    public DfRuntimeException(Throwable cause) {
        super(cause);
    }

    public DfRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
