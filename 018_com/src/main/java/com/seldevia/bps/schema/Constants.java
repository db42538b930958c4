/*
 * String keys for schema settings. Most input and output keys are a base key plus the "_INPUT" or
 * "_OUTPUT" suffix, so each pair changes together when its base key changes.
 */
package com.seldevia.bps.schema;

public class Constants
{

    public static final String SCHEMA_PATH             = "SCHEMA_PATH";
    public static final String SCHEMA_CRONICLE_ID      = "SCHEMA_CRONICLE_ID";
    public static final String SCHEMA_ELEMENT          = "SCHEMA_ELEMENT";
    public static final String TRANSLATOR              = "TRANSLATOR";
    public static final String INPUT                   = "_INPUT";
    public static final String OUTPUT                  = "_OUTPUT";

    public static final String ALLOW_SCHEMA_INPUT           = "ALLOW_SCHEMA_INPUT";
    /**
     * These are constant expressions: for example, SCHEMA_PATH + INPUT compiles to the literal
     * "SCHEMA_PATH_INPUT", so it can be used wherever a compile-time constant is required.
     */
    public static final String SCHEMA_PATH_INPUT            = SCHEMA_PATH + INPUT;
    public static final String SCHEMA_CRONICLE_ID_INPUT     = SCHEMA_CRONICLE_ID + INPUT;
    public static final String SCHEMA_ELEMENT_INPUT         = SCHEMA_ELEMENT + INPUT;
    public static final String TRANSLATOR_INPUT             = TRANSLATOR + INPUT;
    /**
     * ALLOW_SCHEMA_INPUT, ALLOW_SCHEMA_OUTPUT and SCHEMA_VALIDATE_INPUT are plain literals and are
     * not built from a base key and a suffix.
     */
    public static final String ALLOW_SCHEMA_OUTPUT          = "ALLOW_SCHEMA_OUTPUT";
    public static final String SCHEMA_PATH_OUTPUT           = SCHEMA_PATH + OUTPUT;
    public static final String SCHEMA_CRONICLE_ID_OUTPUT    = SCHEMA_CRONICLE_ID + OUTPUT;
    public static final String SCHEMA_ELEMENT_OUTPUT        = SCHEMA_ELEMENT + OUTPUT;
    public static final String TRANSLATOR_OUTPUT            = TRANSLATOR + OUTPUT;

    public static final String SCHEMA_VALIDATE_INPUT        = "SCHEMA_VALIDATE_INPUT";

}
