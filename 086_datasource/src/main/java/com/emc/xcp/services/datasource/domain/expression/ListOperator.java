package com.emc.xcp.services.datasource.domain.expression;

/**
 * ListOperator denotes search operations to be performed on value lists
 *
 */
public enum ListOperator implements IOperator {
	/**
	 * These are the only operators a value list accepts.
	 */
	IN, NOT_IN
}
