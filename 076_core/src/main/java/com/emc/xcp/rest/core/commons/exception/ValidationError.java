package com.emc.xcp.rest.core.commons.exception;

import java.util.Map;

/**
 * A validation error body: a copy of the given error plus the error code per field.
 */
public class ValidationError extends RestError {
    /**
     * Null until setErrorDetails is called.
     */
    private Map<String, String> errorDetails;

    public ValidationError(RestError error) {
        setStatus(error.getStatus());
        setCode(error.getCode());
        setMessage(error.getMessage());
        setDetails(error.getDetails());
        // The error list is shared with the source error, not copied.
        setErrorList(error.getErrorsList());
    }

    public void setErrorDetails(Map<String, String> errorDetails) {
        this.errorDetails = errorDetails;
    }

    public Map<String, String> getErrorDetails() {
        return errorDetails;
    }
}
