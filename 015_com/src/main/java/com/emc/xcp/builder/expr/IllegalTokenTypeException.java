/*
 * Exception type for expression errors, whose four constructors pass the message and cause
 * unchanged to ExpressionException.
 */
package com.emc.xcp.builder.expr;

public class IllegalTokenTypeException extends ExpressionException {

    private static final long serialVersionUID = 1L;

    public IllegalTokenTypeException() {
        super();
    }

    public IllegalTokenTypeException(String string) {
        super(string);
    }

    public IllegalTokenTypeException(Throwable error) {
        super(error);
    }

    public IllegalTokenTypeException(String string, Throwable error) {
        super(string, error);
    }

}
