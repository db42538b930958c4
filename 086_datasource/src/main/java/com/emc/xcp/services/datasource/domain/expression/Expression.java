package com.emc.xcp.services.datasource.domain.expression;

/**
 * This class overrides equals but not hashCode, so two equal expressions may still hash
 * differently in hash-based collections.
 */
public abstract class Expression {

	/**
	 * Visitor pattern accept implementation. By using this approach we can keep
	 * the expression hierarchy as clean as possible.
	 *
	 * Specific implementations should exchange the visitor and receive the data
	 * needed in a decoupled fashion.
	 *
	 * @param exprVisitor the visitor to accept
	 */
	public void accept(final IExpressionVisitor exprVisitor) {
		//Override in implementing class to implement
		return;
	}

	// Any two expressions are equal at this level; subclasses refine the comparison
	@Override
	public boolean equals(final Object obj) {
		// Any two expressions are equal at this level, and null is never equal; subclasses narrow
		// this with their own fields.
		return obj instanceof Expression ? true : false;
	}
}
