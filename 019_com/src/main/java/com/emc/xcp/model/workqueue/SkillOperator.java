package com.emc.xcp.model.workqueue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * How a task skill value is compared with a processor skill value.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum SkillOperator implements Enumerator {
	NOT_EQUAL(0, "NotEqual", "NotEqual"),

	EQUAL(1, "Equal", "Equal"),

	GREATER_THAN(2, "GreaterThan", "GreaterThan"),

	GREATER_OR_EQUAL(3, "GreaterOrEqual", "GreaterOrEqual"),

	LESS_THAN(4, "LessThan", "LessThan"),

	LESS_OR_EQUAL(5, "LessOrEqual", "LessOrEqual"),

	BIT_AND(6, "BitAnd", "BitAnd"),

	BIT_OR(7, "BitOr", "BitOr");

	public static final int NOT_EQUAL_VALUE = 0;

	public static final int EQUAL_VALUE = 1;

	public static final int GREATER_THAN_VALUE = 2;

	public static final int GREATER_OR_EQUAL_VALUE = 3;

	public static final int LESS_THAN_VALUE = 4;

	public static final int LESS_OR_EQUAL_VALUE = 5;

	public static final int BIT_AND_VALUE = 6;

	public static final int BIT_OR_VALUE = 7;

	private static final SkillOperator[] VALUES_ARRAY = new SkillOperator[] { NOT_EQUAL, EQUAL, GREATER_THAN, GREATER_OR_EQUAL, LESS_THAN, LESS_OR_EQUAL, BIT_AND, BIT_OR, };

	public static final List<SkillOperator> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static SkillOperator get(String literal) {
		for (SkillOperator result : VALUES_ARRAY) {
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
	public static SkillOperator getByName(String name) {
		for (SkillOperator result : VALUES_ARRAY) {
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
	public static SkillOperator get(int value) {
		switch (value) {
		case NOT_EQUAL_VALUE:
			return NOT_EQUAL;
		case EQUAL_VALUE:
			return EQUAL;
		case GREATER_THAN_VALUE:
			return GREATER_THAN;
		case GREATER_OR_EQUAL_VALUE:
			return GREATER_OR_EQUAL;
		case LESS_THAN_VALUE:
			return LESS_THAN;
		case LESS_OR_EQUAL_VALUE:
			return LESS_OR_EQUAL;
		case BIT_AND_VALUE:
			return BIT_AND;
		case BIT_OR_VALUE:
			return BIT_OR;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SkillOperator(int value, String name, String literal) {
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

} //SkillOperator
