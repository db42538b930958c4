/*
 * Wraps a raw, untyped map of errors, which stays null until setErrorMap is called.
 */
package com.emc.xcp.services.framework.domain;

import java.util.Map;

public class ValidationErrors {

    private Map errorMap;

    public Map getErrorMap() {
        return errorMap;
    }

    public void setErrorMap(Map errorMap) {
        this.errorMap = errorMap;
    }

}
