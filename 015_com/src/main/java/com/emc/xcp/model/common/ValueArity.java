/*
 * Enumerates the three arities a resolved value can have, each with an int code, a name and a
 * literal, plus lookups from each of these back to the constant; every lookup returns null rather
 * than throwing when nothing matches.
 */
package com.emc.xcp.model.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Whether a resolved value is single, repeating or not known.
 */
public enum ValueArity implements Enumerator {
	SINGLE(0, "Single", "Single"),

	REPEATING(1, "Repeating", "Repeating"),

	UNKNOWN(2, "Unknown", "Unknown");

	public static final int SINGLE_VALUE = 0;

	public static final int REPEATING_VALUE = 1;

	public static final int UNKNOWN_VALUE = 2;

	private static final ValueArity[] VALUES_ARRAY = new ValueArity[] { SINGLE, REPEATING, UNKNOWN, };

	/**
	 * Read-only view in declaration order, so a constant's index in it equals its int value.
	 */
	public static final List<ValueArity> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on the literal through toString; the match is exact and case-sensitive, so
	 * "Repeating" gives REPEATING but "repeating" or null gives null.
	 */
	public static ValueArity get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ValueArity result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ValueArity getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ValueArity result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any code outside 0 to 2, such as 5, falls through to null.
	 */
	public static ValueArity get(int value) {
		switch (value) {
			case SINGLE_VALUE: return SINGLE;
			case REPEATING_VALUE: return REPEATING;
			case UNKNOWN_VALUE: return UNKNOWN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ValueArity(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

} //ValueArity
