package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * Where a task goes when its performer cannot be resolved: to the workflow supervisor or to the original performer.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum ControlFlag implements Enumerator {
	TASK_ASSIGNEDTO_SUPERVISOR(0, "TaskAssignedtoSupervisor", "TaskAssignedtoSupervisor"),

	TASK_ASSIGNED_TO_ORIGINAL_PERFORMER(1, "TaskAssignedToOriginalPerformer", "TaskAssignedToOriginalPerformer");

	public static final int TASK_ASSIGNEDTO_SUPERVISOR_VALUE = 0;

	public static final int TASK_ASSIGNED_TO_ORIGINAL_PERFORMER_VALUE = 1;

	private static final ControlFlag[] VALUES_ARRAY = new ControlFlag[] { TASK_ASSIGNEDTO_SUPERVISOR, TASK_ASSIGNED_TO_ORIGINAL_PERFORMER, };

	public static final List<ControlFlag> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static ControlFlag get(String literal) {
		for (ControlFlag result : VALUES_ARRAY) {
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
	public static ControlFlag getByName(String name) {
		for (ControlFlag result : VALUES_ARRAY) {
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
	public static ControlFlag get(int value) {
		switch (value) {
		case TASK_ASSIGNEDTO_SUPERVISOR_VALUE:
			return TASK_ASSIGNEDTO_SUPERVISOR;
		case TASK_ASSIGNED_TO_ORIGINAL_PERFORMER_VALUE:
			return TASK_ASSIGNED_TO_ORIGINAL_PERFORMER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ControlFlag(int value, String name, String literal) {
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

} //ControlFlag
