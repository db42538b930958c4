package com.emc.xcp.rest.core.commons.exception;

import java.util.List;

/**
 * The error body a REST call answers with: HTTP status, error code, message, details and the
 * messages of the exception's causal chain.
 */
public class RestError {
    /**
     * The status starts at 0 until set; the other fields start null.
     */
    private int status;
    private String code;
    private String message;
    private String details;
    private List<String> errorList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * The list is returned as held, not copied, so callers share it.
     */
    public List<String> getErrorsList() {
        return errorList;
    }

    public void setErrorList(List<String> errorList) {
        this.errorList = errorList;
    }
}
