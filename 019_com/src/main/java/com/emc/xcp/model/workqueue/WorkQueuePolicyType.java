package com.emc.xcp.model.workqueue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * Whether a work queue policy is the policy of a queue or of a document; the default is QUEUE_POLICY ("QueuePolicy").
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum WorkQueuePolicyType implements Enumerator {
	QUEUE_POLICY(0, "QueuePolicy", "QueuePolicy"),

	DOCUMENT_POLICY(1, "DocumentPolicy", "DocumentPolicy");

	public static final int QUEUE_POLICY_VALUE = 0;

	public static final int DOCUMENT_POLICY_VALUE = 1;

	private static final WorkQueuePolicyType[] VALUES_ARRAY = new WorkQueuePolicyType[] { QUEUE_POLICY, DOCUMENT_POLICY, };

	public static final List<WorkQueuePolicyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static WorkQueuePolicyType get(String literal) {
		for (WorkQueuePolicyType result : VALUES_ARRAY) {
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
	public static WorkQueuePolicyType getByName(String name) {
		for (WorkQueuePolicyType result : VALUES_ARRAY) {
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
	public static WorkQueuePolicyType get(int value) {
		switch (value) {
		case QUEUE_POLICY_VALUE:
			return QUEUE_POLICY;
		case DOCUMENT_POLICY_VALUE:
			return DOCUMENT_POLICY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private WorkQueuePolicyType(int value, String name, String literal) {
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

} //WorkQueuePolicyType
