package com.emc.xcp.model.alert;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The severity of an alert.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum AlertSeverity implements Enumerator {
	LOW(0, "LOW", "LOW"),

	MEDIUM(1, "MEDIUM", "MEDIUM"),

	HIGH(2, "HIGH", "HIGH");

	public static final int LOW_VALUE = 0;

	public static final int MEDIUM_VALUE = 1;

	public static final int HIGH_VALUE = 2;

	private static final AlertSeverity[] VALUES_ARRAY = new AlertSeverity[] { LOW, MEDIUM, HIGH, };

	public static final List<AlertSeverity> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static AlertSeverity get(String literal) {
		for (AlertSeverity result : VALUES_ARRAY) {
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
	public static AlertSeverity getByName(String name) {
		for (AlertSeverity result : VALUES_ARRAY) {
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
	public static AlertSeverity get(int value) {
		switch (value) {
		case LOW_VALUE:
			return LOW;
		case MEDIUM_VALUE:
			return MEDIUM;
		case HIGH_VALUE:
			return HIGH;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AlertSeverity(int value, String name, String literal) {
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

} //AlertSeverity
