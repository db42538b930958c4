/*
 * Maps the six comparison operators to their text symbols and int codes 11 to 16, with lookups in
 * both directions and a list of all symbols.
 */
package com.emc.xcp.process.expression.operator;

import java.util.ArrayList;
import java.util.List;

public enum RelationalOperator {
	EQ( "=", 11),
	NE("<>", 12),
	GT( ">", 13),
	LT( "<", 14),
	LE( "<=", 15),
	GE( ">=", 16);

	private int intValue;
	private String symbol;

	private RelationalOperator(String symbol, int intValue) {
		this.symbol = symbol;
		this.intValue = intValue;
	}

	public String getSymbol() {
		return this.symbol;
	}

	/**
	 * Compares the whole symbol exactly, so <= gives LE while an unlisted form such as != gives
	 * null.
	 */
	public static RelationalOperator getRelationalOperator(String symbol) {
		for (RelationalOperator operator : values()) {
			if (operator.getSymbol().equals(symbol)) {
				return operator;
			}
		}
		return null;
	}

	/**
	 * For example, 13 gives GT; a code outside 11 to 16 gives null.
	 */
	public static RelationalOperator getRelationalOperator(int intValue) {
		for (RelationalOperator operator : values()) {
			if (operator.getIntValue() == intValue) {
				return operator;
			}
		}
		return null;
	}

	public int getIntValue() {
		return this.intValue;
	}

	/**
	 * Symbols come in declaration order: =, <>, >, <, <=, >=.
	 */
	public static List<String> getAllOperators() {
		List<String> operators = new ArrayList();
		for (RelationalOperator operator : values()) {
			operators.add(operator.getSymbol());
		}
		return operators;
	}
}
