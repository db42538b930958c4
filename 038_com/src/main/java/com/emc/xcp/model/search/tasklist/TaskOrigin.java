package com.emc.xcp.model.search.tasklist;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * Which processes the tasks of a task list come from.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum TaskOrigin implements Enumerator {
	ALL_PROCESSES(0, "ALL_PROCESSES", "ALL_PROCESSES"),

	SPECIFIC_PROCESS(1, "SPECIFIC_PROCESS", "SPECIFIC_PROCESS");

	public static final int ALL_PROCESSES_VALUE = 0;

	public static final int SPECIFIC_PROCESS_VALUE = 1;

	private static final TaskOrigin[] VALUES_ARRAY = new TaskOrigin[] { ALL_PROCESSES, SPECIFIC_PROCESS, };

	public static final List<TaskOrigin> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static TaskOrigin get(String literal) {
		for (TaskOrigin result : VALUES_ARRAY) {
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
	public static TaskOrigin getByName(String name) {
		for (TaskOrigin result : VALUES_ARRAY) {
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
	public static TaskOrigin get(int value) {
		switch (value) {
		case ALL_PROCESSES_VALUE:
			return ALL_PROCESSES;
		case SPECIFIC_PROCESS_VALUE:
			return SPECIFIC_PROCESS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TaskOrigin(int value, String name, String literal) {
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

} //TaskOrigin
