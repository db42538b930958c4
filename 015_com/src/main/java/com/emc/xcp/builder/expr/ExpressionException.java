package com.emc.xcp.builder.expr;

/**
 * Base of the checked errors raised while handling an expression.
 */
public class ExpressionException extends Exception {

    /**
     * Fixed at 1, so serialized instances stay readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    public ExpressionException() {
        super();
    }

    public ExpressionException(String message) {
        super(message);
    }

    public ExpressionException(Throwable cause) {
        super(cause);
    }

    public ExpressionException(String message, Throwable cause) {
        super(message, cause);
    }

}
