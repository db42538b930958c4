package com.emc.xcp.builder.model.validator;

import java.util.regex.Pattern;

/**
 * Rules for artifact model names: a name holds letters, digits and underscores only.
 */
public class ModelNameValidator {

    /** Matches any character a model name may not hold. */
    public static final Pattern DEFAULT_ILLEGAL_CHARACTERS = Pattern.compile("[^a-zA-Z0-9_]");
}
