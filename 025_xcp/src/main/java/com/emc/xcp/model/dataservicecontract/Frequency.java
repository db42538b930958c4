package com.emc.xcp.model.dataservicecontract;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The period of a fixed date facet, from shortest to longest.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum Frequency implements Enumerator {
	DAY(0, "Day", "Day"),

	WEEK(1, "Week", "Week"),

	MONTH(2, "Month", "Month"),

	QUARTER(3, "Quarter", "Quarter"),

	YEAR(4, "Year", "Year");

	public static final int DAY_VALUE = 0;

	public static final int WEEK_VALUE = 1;

	public static final int MONTH_VALUE = 2;

	public static final int QUARTER_VALUE = 3;

	public static final int YEAR_VALUE = 4;

	private static final Frequency[] VALUES_ARRAY = new Frequency[] { DAY, WEEK, MONTH, QUARTER, YEAR, };

	public static final List<Frequency> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static Frequency get(String literal) {
		for (Frequency result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the constant with the given name, or null.
	 * @generated
	 */
	public static Frequency getByName(String name) {
		for (Frequency result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the constant with the given int value, or null.
	 * @generated
	 */
	public static Frequency get(int value) {
		switch (value) {
		case DAY_VALUE:
			return DAY;
		case WEEK_VALUE:
			return WEEK;
		case MONTH_VALUE:
			return MONTH;
		case QUARTER_VALUE:
			return QUARTER;
		case YEAR_VALUE:
			return YEAR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Frequency(int value, String name, String literal) {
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

} //Frequency
