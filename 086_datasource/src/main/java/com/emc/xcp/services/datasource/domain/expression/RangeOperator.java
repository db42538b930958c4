package com.emc.xcp.services.datasource.domain.expression;

/**
 * RangeOperator denotes operations to be performed on a value range.
 *
 */
public enum RangeOperator implements IOperator {
	/**
	 * These are the only operators a value range accepts.
	 */
	BETWEEN, NOT_BETWEEN
}
