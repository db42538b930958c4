/*
 * Models the index on a repeating attribute: five shared named flags, each with a negative code
 * and an index type, plus new instances for absolute positions. Lookups by symbol or code return a
 * shared flag when one matches and otherwise build an absolute one.
 */
package com.emc.xcp.process.expression.operator;

import com.seldevia.bps.utils.StringUtils;
import com.emc.xcp.model.processmodel.process.IndexType;

import java.util.Arrays;
import java.util.List;

public class RepeatFlag {
	public static final RepeatFlag ANY = new RepeatFlag("ANY", -2, IndexType.ANY);
	public static final RepeatFlag ALL = new RepeatFlag("ALL", -3, IndexType.ALL);
	public static final RepeatFlag FIRST = new RepeatFlag("FIRST", -4, IndexType.FIRST);
	public static final RepeatFlag LAST = new RepeatFlag("LAST", -5, IndexType.LAST);
	/**
	 * NONE has an empty symbol, so looking up an empty string finds it and rendering adds no
	 * suffix.
	 */
	public static final RepeatFlag NONE = new RepeatFlag("", -1, IndexType.NON_REPEATING);
	private int intValue;
	private String symbol;
	private IndexType indexType;

	private RepeatFlag(String symbol, int intValue, IndexType indexType) {
		this.symbol = symbol;
		this.intValue = intValue;
		this.indexType = indexType;
	}

	public String getSymbol() {
		return this.symbol;
	}

	/**
	 * True for numeric indexes, not for the named flags.
	 */
	public boolean isAbsoluteIndex() {
		// List.contains uses equals, which this class does not override, so only the five shared
		// instances count as named and every instance built by a lookup counts as absolute.
		return !predefinedValues().contains(this);
	}

	public static RepeatFlag getRepeatFlag(String symbol) {
		for (RepeatFlag operator : predefinedValues()) {
			if (operator.getSymbol().equals(symbol)) {
				return operator;
			}
		}
		// A number such as 3 becomes a new absolute flag with symbol 3; any other text falls back
		// to NONE.
		if (StringUtils.isInt(symbol)) {
			return new RepeatFlag(symbol, Integer.parseInt(symbol), IndexType.ABSOLUTE_INDEX);
		}
		return NONE;
	}

	private static List<RepeatFlag> predefinedValues() {
		return Arrays.asList(new RepeatFlag[] { ANY, ALL, FIRST, LAST, NONE });
	}

	public static RepeatFlag getRepeatFlag(int intValue) {
		for (RepeatFlag operator : predefinedValues()) {
			if (operator.getIntValue() == intValue) {
				return operator;
			}
		}
		// Codes below zero that match no named flag, such as -7, return null.
		if (intValue >= 0) {
			return new RepeatFlag(Integer.toString(intValue), intValue, IndexType.ABSOLUTE_INDEX);
		}
		return null;
	}

	public int getIntValue() {
		return this.intValue;
	}

	public IndexType getIndexType() {
		return this.indexType;
	}
}
