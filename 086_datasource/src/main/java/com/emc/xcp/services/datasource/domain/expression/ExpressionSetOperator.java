package com.emc.xcp.services.datasource.domain.expression;

/**
 * ExpressionSetOperator denotes the operation to be performed on a set of objects
 *
 */
public enum ExpressionSetOperator {
	/**
	 * The index matches the declaration order: AND is 0 and OR is 1.
	 */
	AND(0), OR(1);

	private final int index;

	private ExpressionSetOperator(final int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
