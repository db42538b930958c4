package com.emc.xcp.model.permissionset;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The kind of accessor a permission is granted to; the default is INTERNAL.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum PermissionType implements Enumerator {
	ALIAS(0, "ALIAS", "ALIAS"),

	USER(1, "USER", "USER"),

	GROUP(2, "GROUP", "GROUP"),

	INTERNAL(3, "INTERNAL", "INTERNAL");

	public static final int ALIAS_VALUE = 0;

	public static final int USER_VALUE = 1;

	public static final int GROUP_VALUE = 2;

	public static final int INTERNAL_VALUE = 3;

	private static final PermissionType[] VALUES_ARRAY = new PermissionType[] { ALIAS, USER, GROUP, INTERNAL, };

	public static final List<PermissionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static PermissionType get(String literal) {
		for (PermissionType result : VALUES_ARRAY) {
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
	public static PermissionType getByName(String name) {
		for (PermissionType result : VALUES_ARRAY) {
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
	public static PermissionType get(int value) {
		switch (value) {
		case ALIAS_VALUE:
			return ALIAS;
		case USER_VALUE:
			return USER;
		case GROUP_VALUE:
			return GROUP;
		case INTERNAL_VALUE:
			return INTERNAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private PermissionType(int value, String name, String literal) {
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

} //PermissionType
