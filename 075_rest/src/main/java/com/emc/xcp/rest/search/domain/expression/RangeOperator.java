package com.emc.xcp.rest.search.domain.expression;

/**
 * parameter operators for the ValueRangeExpressions
 *
 */
public enum RangeOperator implements IOperator {
    /**
     * These are the operators for ValueRangeExpression.
     */
    BETWEEN, NOT_BETWEEN
}
