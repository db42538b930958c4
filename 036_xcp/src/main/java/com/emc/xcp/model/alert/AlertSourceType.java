package com.emc.xcp.model.alert;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The kind of data source an alert reads; HISTORICAL is the only one.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum AlertSourceType implements Enumerator {
	HISTORICAL(0, "HISTORICAL", "HISTORICAL");

	public static final int HISTORICAL_VALUE = 0;

	private static final AlertSourceType[] VALUES_ARRAY = new AlertSourceType[] { HISTORICAL, };

	public static final List<AlertSourceType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static AlertSourceType get(String literal) {
		for (AlertSourceType result : VALUES_ARRAY) {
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
	public static AlertSourceType getByName(String name) {
		for (AlertSourceType result : VALUES_ARRAY) {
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
	public static AlertSourceType get(int value) {
		switch (value) {
		case HISTORICAL_VALUE:
			return HISTORICAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AlertSourceType(int value, String name, String literal) {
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

} //AlertSourceType
