/*
 * Kind of input a filter value takes, with four literals, each holding an int value, a constant
 * name and a display literal. get(String) matches the literal, getByName matches the name and
 * get(int) matches the value, and all three return null when nothing matches. Because toString
 * returns the literal, printing a constant shows text such as "Range input" rather than
 * RANGE_INPUT.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>FilterValueTypeEnum</b></em>'.
 */
public enum FilterValueTypeEnum implements Enumerator {
	/**
	 * Values run 0 to 3 and must stay in step with the VALUE constants and the switch in get(int).
	 */
	SIMPLE_INPUT(0, "SIMPLE_INPUT", "Simple input"),
	SUGGESTION_INPUT(1, "SUGGESTION_INPUT", "Suggestion input"),
	PICKLIST_INPUT(2, "PICKLIST_INPUT", "Picklist input"),
	RANGE_INPUT(3, "RANGE_INPUT", "Range input");

	public static final int SIMPLE_INPUT_VALUE = 0;
	public static final int SUGGESTION_INPUT_VALUE = 1;
	public static final int PICKLIST_INPUT_VALUE = 2;
	public static final int RANGE_INPUT_VALUE = 3;

	/**
	 * Both string lookups scan this array from the first literal to the last.
	 */
	private static final FilterValueTypeEnum[] VALUES_ARRAY =
		new FilterValueTypeEnum[] {
			SIMPLE_INPUT,
			SUGGESTION_INPUT,
			PICKLIST_INPUT,
			RANGE_INPUT,
		};

	public static final List<FilterValueTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against the display literal: get("Picklist input") gives PICKLIST_INPUT, while
	 * get("PICKLIST_INPUT") gives null.
	 */
	public static FilterValueTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FilterValueTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Compares against the constant name: getByName("SUGGESTION_INPUT") gives SUGGESTION_INPUT,
	 * while a null or unknown name gives null.
	 */
	public static FilterValueTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			FilterValueTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any value outside 0 to 3, e.g. 4 or -1, falls through the switch and gives null.
	 */
	public static FilterValueTypeEnum get(int value) {
		switch (value) {
			case SIMPLE_INPUT_VALUE: return SIMPLE_INPUT;
			case SUGGESTION_INPUT_VALUE: return SUGGESTION_INPUT;
			case PICKLIST_INPUT_VALUE: return PICKLIST_INPUT;
			case RANGE_INPUT_VALUE: return RANGE_INPUT;
		}
		return null;
	}

	private FilterValueTypeEnum(int value, String name, String literal) {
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
		// Returning the literal here is what makes get(String) match literals and not names.
		return literal;
	}

} //FilterValueTypeEnum
