/*
 * Operators for single-value expressions: equality, ordering, substring matching and null tests.
 */
package com.emc.xcp.rest.search.domain.expression;

/**
 * parameter operators for the SimpleValueExpressions
 */
public enum SimpleValueOperator implements IOperator {
    UNDEFINED, EQUAL, NOT_EQUAL, GREATER_THAN, LESS_THAN, GREATER_EQUAL, LESS_EQUAL, BEGINS_WITH, CONTAINS, DOES_NOT_CONTAIN, ENDS_WITH, IS_NULL, IS_NOT_NULL
}
