/*
 * A comparison of a left-hand variable against either a literal value or a second variable, with
 * the operator kept as an int code that RelationalOperator resolves to a symbol. isRHSVariable
 * records which right side was set, and the other field stays null.
 */
package com.emc.xcp.process.expression.wrapper;

import com.emc.xcp.model.processmodel.process.ProcessData;
import com.emc.xcp.process.expression.ExpressionNode;
import com.emc.xcp.process.expression.Value;
import com.emc.xcp.process.expression.Variable;
import com.emc.xcp.process.expression.operator.RelationalOperator;

import java.text.MessageFormat;

public class AttributeCondition {
	private Variable lhsVariable;
	private int relationalOperator;
	private Value rhsValue;
	private Variable rhsVariable;
	private boolean isRHSVariable;
	/**
	 * Fills the pattern with left side, operator symbol and right side, separated by single
	 * spaces.
	 */
	private static MessageFormat asString = new MessageFormat("{0} {1} {2}");

	/**
	 * lhs must be a Variable or the cast fails. If rhs is neither a Variable nor a Value, both
	 * right-side fields stay null and isRHSVariable stays false.
	 */
	public AttributeCondition(ProcessData processData, ExpressionNode lhs, int relationalOperator, ExpressionNode rhs)
			throws Exception {
		this.lhsVariable = ((Variable) lhs);
		this.relationalOperator = relationalOperator;
		if ((rhs instanceof Variable)) {
			this.rhsVariable = ((Variable) rhs);
			this.isRHSVariable = true;
		} else if ((rhs instanceof Value)) {
			int dataType;
			// Without process data the literal keeps its own parsed type. With process data it is
			// rebuilt using the type the left-hand variable reports, so the literal is typed to
			// match the attribute it is compared with.
			if (processData == null)
				dataType = ((Value) rhs).getDataType();
			else {
				dataType = this.lhsVariable.getDataType(processData);
			}
			this.rhsValue = new Value(dataType, ((Value) rhs).getValue());
			this.isRHSVariable = false;
		}
	}

	public AttributeCondition(Variable lhsVariable, int relationalOperator, Value rhsValue) {
		this.lhsVariable = lhsVariable;
		this.relationalOperator = relationalOperator;
		this.rhsValue = rhsValue;
		this.isRHSVariable = false;
	}

	public AttributeCondition(Variable lhsVariable, int relationalOperator, Variable rhsVariable) {
		this.lhsVariable = lhsVariable;
		this.relationalOperator = relationalOperator;
		this.rhsVariable = rhsVariable;
		this.isRHSVariable = true;
	}

	public int getRelationalOperator() {
		return this.relationalOperator;
	}

	public Variable getLhsVariable() {
		return this.lhsVariable;
	}

	public Value getRhsValue() {
		return this.rhsValue;
	}

	public Variable getRhsVariable() {
		return this.rhsVariable;
	}

	public boolean isRhsVariable() {
		return this.isRHSVariable;
	}

	public String toString() {
		String rhs;
		// toString(false) is used on both variables so they render in the same form on each side.
		if (this.isRHSVariable)
			rhs = this.rhsVariable.toString(false);
		else {
			rhs = this.rhsValue.toString();
		}
		return asString.format(new String[] { this.lhsVariable.toString(false),
				RelationalOperator.getRelationalOperator(this.relationalOperator).getSymbol(), rhs });
	}
}
