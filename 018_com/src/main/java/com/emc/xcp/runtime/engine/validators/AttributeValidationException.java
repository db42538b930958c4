package com.emc.xcp.runtime.engine.validators;

import java.util.List;
import java.util.Map;

/**
 * The attribute validation errors of one object, keyed by attribute name, each a list of messages.
 */
public class AttributeValidationException extends Exception {

    private final Map<String, List<String>> validationErrors;

    /**
     * The map is kept, not copied. Its text is fixed into the message now, so later changes show
     * only through getValidationErrors.
     */
    public AttributeValidationException(Map<String, List<String>> errors) {
        super("Attribute validation failed: " + errors);
        this.validationErrors = errors;
    }

    public Map<String, List<String>> getValidationErrors() {
        return validationErrors;
    }
}
