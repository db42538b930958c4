package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * Whether a timer runs before the activity starts (0) or after it started (1).
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum TimerType implements Enumerator {
	PRE_TIMER(0, "PreTimer", "PreTimer"),

	POST_TIMER(1, "PostTimer", "PostTimer");

	public static final int PRE_TIMER_VALUE = 0;

	public static final int POST_TIMER_VALUE = 1;

	private static final TimerType[] VALUES_ARRAY = new TimerType[] { PRE_TIMER, POST_TIMER, };

	public static final List<TimerType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static TimerType get(String literal) {
		for (TimerType result : VALUES_ARRAY) {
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
	public static TimerType getByName(String name) {
		for (TimerType result : VALUES_ARRAY) {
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
	public static TimerType get(int value) {
		switch (value) {
		case PRE_TIMER_VALUE:
			return PRE_TIMER;
		case POST_TIMER_VALUE:
			return POST_TIMER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TimerType(int value, String name, String literal) {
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

} //TimerType
