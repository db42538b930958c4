package com.emc.xcp.model.uitemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The scope of a UI template.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum ScopeType implements Enumerator {
	APPLICATION(0, "APPLICATION", "APPLICATION"),

	INSTANCE(1, "INSTANCE", "INSTANCE"),

	SYSTEM(2, "SYSTEM", "SYSTEM");

	public static final int APPLICATION_VALUE = 0;

	public static final int INSTANCE_VALUE = 1;

	public static final int SYSTEM_VALUE = 2;

	private static final ScopeType[] VALUES_ARRAY = new ScopeType[] { APPLICATION, INSTANCE, SYSTEM, };

	public static final List<ScopeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static ScopeType get(String literal) {
		for (ScopeType result : VALUES_ARRAY) {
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
	public static ScopeType getByName(String name) {
		for (ScopeType result : VALUES_ARRAY) {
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
	public static ScopeType get(int value) {
		switch (value) {
		case APPLICATION_VALUE:
			return APPLICATION;
		case INSTANCE_VALUE:
			return INSTANCE;
		case SYSTEM_VALUE:
			return SYSTEM;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ScopeType(int value, String name, String literal) {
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

} //ScopeType
