/*
 * A bean for one validation failure: the failing attribute's name and its message, both null until
 * set.
 */
package com.emc.xcp.services.framework.domain;

public class ValidationError {

    private String attribute;
    
    private String errorMessage;

    
    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }
    
    
    public String getAttribute() {
        return attribute;
    }
    
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    
    public String getErrorMessage() {
        return errorMessage;
    }
}
