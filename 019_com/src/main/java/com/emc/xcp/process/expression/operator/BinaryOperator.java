/*
 * Lists the four arithmetic operators with a text symbol and an int value, with lookups by symbol
 * or value and a list of all symbols.
 */
package com.emc.xcp.process.expression.operator;

import java.util.ArrayList;
import java.util.List;

public enum BinaryOperator {
	PLUS( "+", 2),
	MINUS("-", 2),
	MULT( "*", 2),
	DIV( "/", 2);

	private int intValue;
	private String symbol;

	private BinaryOperator(String symbol, int intValue) {
		this.symbol = symbol;
		this.intValue = intValue;
	}

	public String getSymbol() {
		return this.symbol;
	}

	/**
	 * Matches the exact symbol text; an unknown symbol gives null.
	 */
	public static BinaryOperator getBinaryOperator(String symbol) {
		for (BinaryOperator operator : values()) {
			if (operator.getSymbol().equals(symbol)) {
				return operator;
			}
		}
		return null;
	}

	/**
	 * Every constant carries 2, so a lookup by 2 returns PLUS, the first in declaration order, and
	 * any other value returns null.
	 */
	public static BinaryOperator getBinaryOperator(int intValue) {
		for (BinaryOperator operator : values()) {
			if (operator.getIntValue() == intValue) {
				return operator;
			}
		}
		return null;
	}

	public int getIntValue() {
		return this.intValue;
	}

	public static List<String> getAllOperators() {
		List<String> operators = new ArrayList();
		for (BinaryOperator operator : values()) {
			operators.add(operator.getSymbol());
		}
		return operators;
	}
}
