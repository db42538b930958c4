package com.emc.xcp.services.framework.domain;

/**
 * The failure of one step of a repository operation: message id and localized message.
 */
public class OperationError {
    /**
     * No setters: both values are fixed by the constructor, so an instance never changes.
     */
    private String errorCode;
    private String message;

    public OperationError(String errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
