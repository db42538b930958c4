package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * Which business calendar an activity's timers use: a specific one, the performer's, or the process's.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum CalendarFlag implements Enumerator {
	SPECIFIC(0, "Specific", "Specific"),

	PERFORMER(1, "Performer", "Performer"),

	PROCESS(2, "Process", "Process");

	public static final int SPECIFIC_VALUE = 0;

	public static final int PERFORMER_VALUE = 1;

	public static final int PROCESS_VALUE = 2;

	private static final CalendarFlag[] VALUES_ARRAY = new CalendarFlag[] { SPECIFIC, PERFORMER, PROCESS, };

	public static final List<CalendarFlag> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static CalendarFlag get(String literal) {
		for (CalendarFlag result : VALUES_ARRAY) {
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
	public static CalendarFlag getByName(String name) {
		for (CalendarFlag result : VALUES_ARRAY) {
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
	public static CalendarFlag get(int value) {
		switch (value) {
		case SPECIFIC_VALUE:
			return SPECIFIC;
		case PERFORMER_VALUE:
			return PERFORMER;
		case PROCESS_VALUE:
			return PROCESS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CalendarFlag(int value, String name, String literal) {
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

} //CalendarFlag
