package com.emc.xcp.expressions.runtime;

/**
 * Thrown when an expression fails to parse or evaluate; carries the failing expression text.
 */
public class RuntimeExpressionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RuntimeExpressionException(String expression, String message, Throwable cause) {
        // Reads e.g. Cannot evaluate 'a+': unexpected end; a null expression prints as null.
        super("Cannot evaluate '" + expression + "': " + message, cause);
    }
}
