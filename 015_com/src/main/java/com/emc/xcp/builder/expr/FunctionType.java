/*
 * Kinds of function; isJavaScript is true only for JAVASCRIPT and false for null.
 */
package com.emc.xcp.builder.expr;

public enum FunctionType {
    JAVA_CLASS,
    JAVA_MODULE,
    JAVASCRIPT,
    UNKNOWN;

    public static boolean isJavaScript(FunctionType type) {
        return JAVASCRIPT.equals(type);
    }
}
