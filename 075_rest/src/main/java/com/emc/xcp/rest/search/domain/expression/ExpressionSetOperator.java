/*
 * Two logical operators, AND and OR, carrying the fixed indexes 0 and 1.
 */
package com.emc.xcp.rest.search.domain.expression;

/**
 * Logical operators
 */
public enum ExpressionSetOperator {
    AND(0), OR(1);

    private final int index;

    ExpressionSetOperator(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
