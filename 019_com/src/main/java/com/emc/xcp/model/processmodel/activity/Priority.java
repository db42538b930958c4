package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The priority of an activity; the default is LOW ("Low").
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum Priority implements Enumerator {
	LOW(0, "Low", "Low"),

	MEDIUM(1, "Medium", "Medium"),

	HIGH(2, "High", "High"),

	DYNAMIC(3, "Dynamic", "Dynamic");

	public static final int LOW_VALUE = 0;

	public static final int MEDIUM_VALUE = 1;

	public static final int HIGH_VALUE = 2;

	public static final int DYNAMIC_VALUE = 3;

	private static final Priority[] VALUES_ARRAY = new Priority[] { LOW, MEDIUM, HIGH, DYNAMIC, };

	public static final List<Priority> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static Priority get(String literal) {
		for (Priority result : VALUES_ARRAY) {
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
	public static Priority getByName(String name) {
		for (Priority result : VALUES_ARRAY) {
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
	public static Priority get(int value) {
		switch (value) {
		case LOW_VALUE:
			return LOW;
		case MEDIUM_VALUE:
			return MEDIUM;
		case HIGH_VALUE:
			return HIGH;
		case DYNAMIC_VALUE:
			return DYNAMIC;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Priority(int value, String name, String literal) {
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

} //Priority
