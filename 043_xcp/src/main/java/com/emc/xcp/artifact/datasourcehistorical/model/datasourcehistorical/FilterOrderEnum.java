/*
 * Sort order with three literals, each carrying an int value, a constant name and a display
 * literal. The static lookups get(String), getByName and get(int) translate those three forms back
 * to a constant, and each returns null when nothing matches.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>FilterOrderEnum</b></em>'.
 */
public enum FilterOrderEnum implements Enumerator {
	/**
	 * The second argument is the name matched by getByName, and the third is the literal matched
	 * by get(String) and returned by toString.
	 */
	NONE(0, "NONE", "None"),
	ASCENDING(1, "ASCENDING", "Ascending"),
	DESCENDING(2, "DESCENDING", "Descending");

	public static final int NONE_VALUE = 0;
	public static final int ASCENDING_VALUE = 1;
	public static final int DESCENDING_VALUE = 2;

	/**
	 * The array order is the search order for both string lookups.
	 */
	private static final FilterOrderEnum[] VALUES_ARRAY =
		new FilterOrderEnum[] {
			NONE,
			ASCENDING,
			DESCENDING,
		};

	/**
	 * Unmodifiable view, so callers cannot change the literal list.
	 */
	public static final List<FilterOrderEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches the display literal through toString: get("Ascending") returns ASCENDING, while
	 * get("ASCENDING") or null returns null.
	 */
	public static FilterOrderEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FilterOrderEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static FilterOrderEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FilterOrderEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps the stored int back, e.g. 2 gives DESCENDING and 3 gives null.
	 */
	public static FilterOrderEnum get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case ASCENDING_VALUE: return ASCENDING;
			case DESCENDING_VALUE: return DESCENDING;
		}
		return null;
	}

	private FilterOrderEnum(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	private final int value;

	private final String name;

	private final String literal;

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

} //FilterOrderEnum
