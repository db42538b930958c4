/*
 * Carries a service's error answer as a plain bean. Every field starts null and stays null unless
 * set, for example operationErrors for a repository operation whose steps failed, or
 * validationErrors for rejected input.
 */
package com.emc.xcp.services.framework.domain;

import java.util.List;
import java.util.Map;

/**
 * Error body a service answers with: error code, localized message, details, and the failed
 * operations or field validation messages where there are any.
 */
public class ServiceError {
    private String errorCode;
    private String message;
    private String detailedMessage;
    /**
     * Holds one OperationError per failed step, each with its own code and message, apart from the
     * top-level errorCode.
     */
    private List<OperationError> operationErrors;
    /**
     * Validation messages as string pairs; the map is held as given, not copied.
     */
    private Map<String, String> validationErrors;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDetailedMessage() {
        return detailedMessage;
    }

    public void setDetailedMessage(String detailedMessage) {
        this.detailedMessage = detailedMessage;
    }

    public List<OperationError> getOperationErrors() {
        return operationErrors;
    }

    public void setOperationErrors(List<OperationError> operationErrors) {
        this.operationErrors = operationErrors;
    }

    public Map<String, String> getValidationErrors() {
        return validationErrors;
    }

    public void setValidationErrors(Map<String, String> validationErrors) {
        this.validationErrors = validationErrors;
    }
}
