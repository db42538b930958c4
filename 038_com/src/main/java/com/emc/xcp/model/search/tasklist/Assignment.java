package com.emc.xcp.model.search.tasklist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * Whose tasks a task list shows: the current user's, any user's, or those of work queues (value 2).
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum Assignment implements Enumerator {
	CURRENT_USER(0, "CURRENT_USER", "CURRENT_USER"),

	ANY_USER(1, "ANY_USER", "ANY_USER"),

	WORKQUEUE(2, "WORKQUEUE", "WORKQUEUE");

	public static final int CURRENT_USER_VALUE = 0;

	public static final int ANY_USER_VALUE = 1;

	public static final int WORKQUEUE_VALUE = 2;

	private static final Assignment[] VALUES_ARRAY = new Assignment[] { CURRENT_USER, ANY_USER, WORKQUEUE, };

	public static final List<Assignment> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static Assignment get(String literal) {
		for (Assignment result : VALUES_ARRAY) {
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
	public static Assignment getByName(String name) {
		for (Assignment result : VALUES_ARRAY) {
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
	public static Assignment get(int value) {
		switch (value) {
		case CURRENT_USER_VALUE:
			return CURRENT_USER;
		case ANY_USER_VALUE:
			return ANY_USER;
		case WORKQUEUE_VALUE:
			return WORKQUEUE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Assignment(int value, String name, String literal) {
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

} //Assignment
