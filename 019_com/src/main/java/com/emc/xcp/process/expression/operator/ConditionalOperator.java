/*
 * Defines the AND and OR connectives with their keyword and operand count, and finds them from
 * text.
 */
package com.emc.xcp.process.expression.operator;

import java.util.ArrayList;
import java.util.List;

public enum ConditionalOperator {
	AND( "AND", 2),
	OR( "OR", 2);

	private String operStr;
	private int supportOperands;

	private ConditionalOperator(String operStr, int supportOperands) {
		this.operStr = operStr;
		this.supportOperands = supportOperands;
	}

	/**
	 * Upper-cases the input before comparing, so and or Or resolve too; text matching neither
	 * keyword gives null.
	 */
	public static ConditionalOperator getOperator(String conditionalOperStr) {
		for (ConditionalOperator operator : values()) {
			if (operator.toString().equals(conditionalOperStr.toUpperCase())) {
				return operator;
			}
		}
		return null;
	}

	/**
	 * Returns the keyword, which getOperator compares against and getAllOperators collects.
	 */
	public String toString() {
		return this.operStr;
	}

	public int getSupportOperands() {
		return this.supportOperands;
	}

	public static List<String> getAllOperators() {
		List<String> operators = new ArrayList();
		for (ConditionalOperator operator : values()) {
			operators.add(operator.toString());
		}
		return operators;
	}
}
