package com.emc.xcp.rest.search.domain.expression;

/**
 * parameter operators for ValueListExpression and QueryExpression
 *
 */
public enum ListOperator implements IOperator {
    /**
     * Used by both ValueListExpression and QueryExpression.
     */
    IN, NOT_IN
}
