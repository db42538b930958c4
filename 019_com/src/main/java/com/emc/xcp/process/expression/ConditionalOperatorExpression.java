/*
 * Wraps the AND and OR conditional operators as expression elements, using one shared instance per
 * operator. Callers obtain these through getOperator(String).
 */
package com.emc.xcp.process.expression;

import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.process.expression.operator.ConditionalOperator;

public class ConditionalOperatorExpression implements Expression {
	ConditionalOperator operator;

	public static final ConditionalOperatorExpression ANDOperator = new ConditionalOperatorExpression(
			ConditionalOperator.AND);
	public static final ConditionalOperatorExpression OROperator = new ConditionalOperatorExpression(
			ConditionalOperator.OR);

	/**
	 * Because the constructor is private, only ANDOperator and OROperator exist, so instances can
	 * be compared by identity.
	 */
	private ConditionalOperatorExpression(ConditionalOperator operator) {
		this.operator = operator;
	}

	/**
	 * The string is resolved by ConditionalOperator.getOperator. Any result other than AND or OR
	 * throws IllegalArgumentException.
	 */
	public static ConditionalOperatorExpression getOperator(String operator) {
		if (ConditionalOperator.getOperator(operator) == ConditionalOperator.AND) {
			return ConditionalOperatorExpression.ANDOperator;
		} else if (ConditionalOperator.getOperator(operator) == ConditionalOperator.OR) {
			return ConditionalOperatorExpression.OROperator;
		} else {
			throw new IllegalArgumentException("Unsupported Conditional Operator: " + operator);
		}
	}

	public ConditionalOperator getOperator() {
		return operator;
	}

	/**
	 * The process data is ignored, because an operator renders the same regardless of context.
	 */
	public String toString(ProcessData processData) throws Exception {
		return this.toString();
	}

	@Override
	public String toString() {
		return operator.toString();
	}

}
