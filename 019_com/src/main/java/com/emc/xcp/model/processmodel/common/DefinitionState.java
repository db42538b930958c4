package com.emc.xcp.model.processmodel.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The state of a process or activity template definition.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum DefinitionState implements Enumerator {
	DRAFT(0, "Draft", "DRAFT"),

	VALIDATED(1, "Validated", "VALIDATED"),

	INSTALLED(2, "Installed", "INSTALLED");

	public static final int DRAFT_VALUE = 0;

	public static final int VALIDATED_VALUE = 1;

	public static final int INSTALLED_VALUE = 2;

	private static final DefinitionState[] VALUES_ARRAY = new DefinitionState[] { DRAFT, VALIDATED, INSTALLED, };

	public static final List<DefinitionState> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static DefinitionState get(String literal) {
		for (DefinitionState result : VALUES_ARRAY) {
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
	public static DefinitionState getByName(String name) {
		for (DefinitionState result : VALUES_ARRAY) {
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
	public static DefinitionState get(int value) {
		switch (value) {
		case DRAFT_VALUE:
			return DRAFT;
		case VALIDATED_VALUE:
			return VALIDATED;
		case INSTALLED_VALUE:
			return INSTALLED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DefinitionState(int value, String name, String literal) {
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

} //DefinitionState
