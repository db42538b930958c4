/*
 * Represents one relational condition, optionally preceded by a conditional operator. The Builder
 * turns the left and right tokens and an operator into operand nodes. build then wraps them in an
 * AttributeCondition.
 */
package com.emc.xcp.process.expression;

import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.process.expression.operator.ConditionalOperator;
import com.emc.xcp.process.expression.operator.RelationalOperator;
import com.emc.xcp.process.expression.parser.Token;
import com.emc.xcp.process.expression.wrapper.AttributeCondition;

public class SimpleExpression implements Expression {
	private AttributeCondition attributeCondition = null;
	private ConditionalOperator conditionalOperator = null;

	public static class Builder {
		private RelationalOperator relationalOperator = null;
		private ExpressionNode lhs = null, rhs = null;

		public Builder setRelationalOperator(RelationalOperator relationalOperator) {
			this.relationalOperator = relationalOperator;
			return this;
		}

		/**
		 * Variable and ArithmeticExpression tokens are both parsed into a variable node. Any other
		 * token type leaves lhs unchanged, because the switch has no default.
		 */
		public Builder setLhs(ProcessData processData, Token token) throws Exception {
			switch (token.getTokenType()) {
			case Variable:
				lhs = new Variable.Builder().parseString(token.getValue()).build(processData);
				break;
			case Value:
				// string type unless the token says otherwise
				int dataType = 2;
				if (token.getValueType() != null) {
					dataType = token.getValueType().getDfType();
				}
				// A literal takes the data type of the other side only if that side is already a
				// Variable. So set the variable side first: with lhs set to Variable x, a later
				// setRhs with value "5" is typed by x, while the reverse order keeps the token's
				// own type.
				if (rhs instanceof Variable) {
					if (processData != null) {
						dataType = ((Variable) rhs).getDataType(processData);
					}
				}
				lhs = new Value(dataType, token.getValue());
				break;
			case ArithmeticExpression:
				lhs = new Variable.Builder().parseString(token.getValue()).build(processData);
			}
			return this;
		}

		public Builder setRhs(ProcessData processData, Token token) throws Exception {
			switch (token.getTokenType()) {
			case Variable:
				rhs = new Variable.Builder().parseString(token.getValue()).build(processData);
				break;
			case Value:
				/***
				 * A value node can have values such as String, Date, Integer
				 * and so on. To get the correct value of the type, the same has
				 * to be set
				 */
				int dataType = 2;
				if (token.getValueType() != null) {
					dataType = token.getValueType().getDfType();
				}
				// Mirrors setLhs: the variable on the left decides the value's type, but only when
				// process data is available to look it up.
				if (lhs instanceof Variable) {
					if (processData != null) {
						dataType = ((Variable) lhs).getDataType(processData);
					}
				}
				rhs = new Value(dataType, token.getValue());
				break;
			case ArithmeticExpression:
				rhs = new Variable.Builder().parseString(token.getValue()).build(processData);
			}
			return this;
		}

		public SimpleExpression build(ProcessData processData) throws Exception {
			return new SimpleExpression(processData, this);
		}
	}

	private SimpleExpression(ProcessData processData, Builder builder) throws Exception {
		// These checks run only with assertions enabled. Without them, a missing side or operator
		// reaches the operator lookup or AttributeCondition instead.
		assert (builder.lhs != null) : "Left side cannot be null";
		assert (builder.relationalOperator != null) : "Relational operator cannnot be null";
		assert (builder.rhs != null) : "Right side cannot be null";

		this.attributeCondition = new AttributeCondition(processData, builder.lhs,
				builder.relationalOperator.getIntValue(), builder.rhs);
		this.conditionalOperator = null;
	}

	/**
	 * Used for conditions built elsewhere. The conditional operator here links this condition to
	 * the one before it.
	 */
	public SimpleExpression(ConditionalOperator conditionalOperator, AttributeCondition attributeCondition) {
		this.attributeCondition = attributeCondition;
		this.conditionalOperator = conditionalOperator;
	}

	public AttributeCondition getAttributeConditionWrapper() {
		return attributeCondition;
	}

	public ConditionalOperator getConditionalOperator() {
		return conditionalOperator;
	}

	@Override
	public String toString() {
		StringBuilder expressionStr = new StringBuilder();
		// The operator comes first, as in "AND " followed by the condition text.
		if (getConditionalOperator() != null) {
			expressionStr.append(getConditionalOperator()).append(" ");
		}
		if (attributeCondition != null) {
			expressionStr.append(attributeCondition.toString());
		}
		return expressionStr.toString();
	}
}
