package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * What the workflow does when an automatic activity method fails.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum FailureAction implements Enumerator {
	STOP(0, "Stop", "Stop"),

	CONTINUE(1, "Continue", "Continue"),

	TERMINATE(2, "Terminate", "Terminate");

	public static final int STOP_VALUE = 0;

	public static final int CONTINUE_VALUE = 1;

	public static final int TERMINATE_VALUE = 2;

	private static final FailureAction[] VALUES_ARRAY = new FailureAction[] { STOP, CONTINUE, TERMINATE, };

	public static final List<FailureAction> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static FailureAction get(String literal) {
		for (FailureAction result : VALUES_ARRAY) {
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
	public static FailureAction getByName(String name) {
		for (FailureAction result : VALUES_ARRAY) {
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
	public static FailureAction get(int value) {
		switch (value) {
		case STOP_VALUE:
			return STOP;
		case CONTINUE_VALUE:
			return CONTINUE;
		case TERMINATE_VALUE:
			return TERMINATE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FailureAction(int value, String name, String literal) {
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

} //FailureAction
