package com.emc.xcp.model.processmodel.process;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The kind of a sequence flow: taken on completion, on rejection, or on a fault.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum FlowType implements Enumerator {
	NORMAL(0, "Normal", "Normal"),

	REJECTED(1, "Rejected", "Rejected"),

	FAULT(2, "Fault", "Fault");

	public static final int NORMAL_VALUE = 0;

	public static final int REJECTED_VALUE = 1;

	public static final int FAULT_VALUE = 2;

	private static final FlowType[] VALUES_ARRAY = new FlowType[] { NORMAL, REJECTED, FAULT, };

	public static final List<FlowType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static FlowType get(String literal) {
		for (FlowType result : VALUES_ARRAY) {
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
	public static FlowType getByName(String name) {
		for (FlowType result : VALUES_ARRAY) {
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
	public static FlowType get(int value) {
		switch (value) {
		case NORMAL_VALUE:
			return NORMAL;
		case REJECTED_VALUE:
			return REJECTED;
		case FAULT_VALUE:
			return FAULT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FlowType(int value, String name, String literal) {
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

} //FlowType
