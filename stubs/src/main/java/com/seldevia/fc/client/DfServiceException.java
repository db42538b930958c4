// Stand-in for the repository client API: a failure of a service or module.
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

public class DfServiceException extends DfException {
    public DfServiceException(String message) {
        super(message);
    }

    public DfServiceException(Throwable cause) {
        super(cause);
    }
}
