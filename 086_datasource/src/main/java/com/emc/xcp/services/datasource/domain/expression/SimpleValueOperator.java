package com.emc.xcp.services.datasource.domain.expression;

/**
 * SimpleValueOperator denotes a set of operators to be used in searches.
 *
 */
public enum SimpleValueOperator implements IOperator {
	/**
	 * UNDEFINED is accepted by none of the checks in PropertyExpressionUtil.
	 */
	UNDEFINED, EQUAL, NOT_EQUAL, GREATER_THAN, LESS_THAN, GREATER_EQUAL, LESS_EQUAL, BEGINS_WITH, CONTAINS, DOES_NOT_CONTAIN, ENDS_WITH, IS_NULL, IS_NOT_NULL
}
