package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The unit of a timer duration.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum DurationType implements Enumerator {
	MINS(0, "Mins", "Mins"),

	HOURS(1, "Hours", "Hours"),

	DAYS(2, "Days", "Days");

	public static final int MINS_VALUE = 0;

	public static final int HOURS_VALUE = 1;

	public static final int DAYS_VALUE = 2;

	private static final DurationType[] VALUES_ARRAY = new DurationType[] { MINS, HOURS, DAYS, };

	public static final List<DurationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static DurationType get(String literal) {
		for (DurationType result : VALUES_ARRAY) {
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
	public static DurationType getByName(String name) {
		for (DurationType result : VALUES_ARRAY) {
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
	public static DurationType get(int value) {
		switch (value) {
		case MINS_VALUE:
			return MINS;
		case HOURS_VALUE:
			return HOURS;
		case DAYS_VALUE:
			return DAYS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DurationType(int value, String name, String literal) {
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

} //DurationType
