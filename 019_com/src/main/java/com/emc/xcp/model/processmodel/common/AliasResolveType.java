package com.emc.xcp.model.processmodel.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * How an alias set performer is resolved: normally, through a package, or through the previous performer.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum AliasResolveType implements Enumerator {
	NORMAL(0, "Normal", "NORMAL"),

	PACKAGE(1, "Package", "PACKAGE"),

	PREV_PERFORMER(2, "PrevPerformer", "PREV_PERFORMER");

	public static final int NORMAL_VALUE = 0;

	public static final int PACKAGE_VALUE = 1;

	public static final int PREV_PERFORMER_VALUE = 2;

	private static final AliasResolveType[] VALUES_ARRAY = new AliasResolveType[] { NORMAL, PACKAGE, PREV_PERFORMER, };

	public static final List<AliasResolveType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static AliasResolveType get(String literal) {
		for (AliasResolveType result : VALUES_ARRAY) {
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
	public static AliasResolveType getByName(String name) {
		for (AliasResolveType result : VALUES_ARRAY) {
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
	public static AliasResolveType get(int value) {
		switch (value) {
		case NORMAL_VALUE:
			return NORMAL;
		case PACKAGE_VALUE:
			return PACKAGE;
		case PREV_PERFORMER_VALUE:
			return PREV_PERFORMER;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AliasResolveType(int value, String name, String literal) {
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

} //AliasResolveType
