package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * Who gets a task whose delegation fails: its original performer or the workflow supervisor.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum DelegationFailureOptions implements Enumerator {
	ASSIGN_TO_ORIGINAL_PERFORMER(0, "AssignToOriginalPerformer", "OriginalPerformer"),

	ASSIGN_TO_WORKFLOW_SUPERVISOR(1, "AssignToWorkflowSupervisor", "WorkflowSupervisor");

	public static final int ASSIGN_TO_ORIGINAL_PERFORMER_VALUE = 0;

	public static final int ASSIGN_TO_WORKFLOW_SUPERVISOR_VALUE = 1;

	private static final DelegationFailureOptions[] VALUES_ARRAY = new DelegationFailureOptions[] { ASSIGN_TO_ORIGINAL_PERFORMER, ASSIGN_TO_WORKFLOW_SUPERVISOR, };

	public static final List<DelegationFailureOptions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static DelegationFailureOptions get(String literal) {
		for (DelegationFailureOptions result : VALUES_ARRAY) {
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
	public static DelegationFailureOptions getByName(String name) {
		for (DelegationFailureOptions result : VALUES_ARRAY) {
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
	public static DelegationFailureOptions get(int value) {
		switch (value) {
		case ASSIGN_TO_ORIGINAL_PERFORMER_VALUE:
			return ASSIGN_TO_ORIGINAL_PERFORMER;
		case ASSIGN_TO_WORKFLOW_SUPERVISOR_VALUE:
			return ASSIGN_TO_WORKFLOW_SUPERVISOR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DelegationFailureOptions(int value, String name, String literal) {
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

} //DelegationFailureOptions
