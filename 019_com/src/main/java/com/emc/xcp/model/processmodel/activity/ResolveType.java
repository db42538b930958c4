package com.emc.xcp.model.processmodel.activity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * How an alias performer is resolved: normally, through a package, or through a user or group alias.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum ResolveType implements Enumerator {
	NORMAL(0, "Normal", "Normal"),

	PACKAGE_ALIAS(1, "PackageAlias", "PackageAlias"),

	USER_OR_GROUP_ALIAS(2, "UserOrGroupAlias", "UserOrGroupAlias");

	public static final int NORMAL_VALUE = 0;

	public static final int PACKAGE_ALIAS_VALUE = 1;

	public static final int USER_OR_GROUP_ALIAS_VALUE = 2;

	private static final ResolveType[] VALUES_ARRAY = new ResolveType[] { NORMAL, PACKAGE_ALIAS, USER_OR_GROUP_ALIAS, };

	public static final List<ResolveType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static ResolveType get(String literal) {
		for (ResolveType result : VALUES_ARRAY) {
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
	public static ResolveType getByName(String name) {
		for (ResolveType result : VALUES_ARRAY) {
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
	public static ResolveType get(int value) {
		switch (value) {
		case NORMAL_VALUE:
			return NORMAL;
		case PACKAGE_ALIAS_VALUE:
			return PACKAGE_ALIAS;
		case USER_OR_GROUP_ALIAS_VALUE:
			return USER_OR_GROUP_ALIAS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ResolveType(int value, String name, String literal) {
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

} //ResolveType
