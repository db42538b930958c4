package com.emc.xcp.model.alert;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * What an alert does when it fires, besides reporting.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum AlertActionType implements Enumerator {
	NONE(0, "NONE", "NONE"),

	START_PROCESS(1, "START_PROCESS", "START_PROCESS"),

	START_STATELESS_PROCESS(2, "START_STATELESS_PROCESS", "START_STATELESS_PROCESS");

	public static final int NONE_VALUE = 0;

	public static final int START_PROCESS_VALUE = 1;

	public static final int START_STATELESS_PROCESS_VALUE = 2;

	private static final AlertActionType[] VALUES_ARRAY = new AlertActionType[] { NONE, START_PROCESS, START_STATELESS_PROCESS, };

	public static final List<AlertActionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static AlertActionType get(String literal) {
		for (AlertActionType result : VALUES_ARRAY) {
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
	public static AlertActionType getByName(String name) {
		for (AlertActionType result : VALUES_ARRAY) {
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
	public static AlertActionType get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case START_PROCESS_VALUE:
			return START_PROCESS;
		case START_STATELESS_PROCESS_VALUE:
			return START_STATELESS_PROCESS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AlertActionType(int value, String name, String literal) {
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

} //AlertActionType
