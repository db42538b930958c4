/*
 * Defines three calculation kinds, each with an int value, an upper-case name and a mixed-case
 * literal, and provides a lookup from each of the three back to its constant.
 */
package com.emc.xcp.artifact.datasourcehistorical.model.datasourceaggregation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CalculationTypeEnum</b></em>'.
 */
public enum CalculationTypeEnum implements Enumerator {
	CALCULATION(0, "CALCULATION", "Calculation"),
	AGGREGATION(1, "AGGREGATION", "Aggregation"),
	COMPUTED(2, "COMPUTED", "Computed");

	public static final int CALCULATION_VALUE = 0;
	public static final int AGGREGATION_VALUE = 1;
	public static final int COMPUTED_VALUE = 2;

	/**
	 * Kept in value order, so index 1 of VALUES holds AGGREGATION, whose value is 1.
	 */
	private static final CalculationTypeEnum[] VALUES_ARRAY =
		new CalculationTypeEnum[] {
			CALCULATION,
			AGGREGATION,
			COMPUTED,
		};

	public static final List<CalculationTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches against toString, which returns the literal, so get("Aggregation") finds AGGREGATION
	 * but get("AGGREGATION") returns null; a null or unknown literal also gives null.
	 */
	public static CalculationTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalculationTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CalculationTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CalculationTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Switches on the _VALUE constants, so each constant's value field must equal its matching
	 * constant; any number outside 0 to 2 returns null.
	 */
	public static CalculationTypeEnum get(int value) {
		switch (value) {
			case CALCULATION_VALUE: return CALCULATION;
			case AGGREGATION_VALUE: return AGGREGATION;
			case COMPUTED_VALUE: return COMPUTED;
		}
		return null;
	}

	private CalculationTypeEnum(int value, String name, String literal) {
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

} //CalculationTypeEnum
