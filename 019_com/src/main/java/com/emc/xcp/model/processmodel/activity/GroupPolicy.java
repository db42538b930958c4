package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * How a group performer takes a task: every member, any member, or the least loaded member.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum GroupPolicy implements Enumerator {
	ALL(0, "All", "All"),

	ANY(1, "Any", "Any"),

	LEAST_LOADED(2, "LeastLoaded", "LeastLoaded");

	public static final int ALL_VALUE = 0;

	public static final int ANY_VALUE = 1;

	public static final int LEAST_LOADED_VALUE = 2;

	private static final GroupPolicy[] VALUES_ARRAY = new GroupPolicy[] { ALL, ANY, LEAST_LOADED, };

	public static final List<GroupPolicy> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static GroupPolicy get(String literal) {
		for (GroupPolicy result : VALUES_ARRAY) {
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
	public static GroupPolicy getByName(String name) {
		for (GroupPolicy result : VALUES_ARRAY) {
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
	public static GroupPolicy get(int value) {
		switch (value) {
		case ALL_VALUE:
			return ALL;
		case ANY_VALUE:
			return ANY;
		case LEAST_LOADED_VALUE:
			return LEAST_LOADED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private GroupPolicy(int value, String name, String literal) {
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

} //GroupPolicy
