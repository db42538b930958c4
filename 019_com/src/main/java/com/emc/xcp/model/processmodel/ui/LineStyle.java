package com.emc.xcp.model.processmodel.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The style of a line in the process diagram.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum LineStyle implements Enumerator {
	DOTTED(0, "Dotted", "Dotted"),

	SOLID(1, "Solid", "Solid");

	public static final int DOTTED_VALUE = 0;

	public static final int SOLID_VALUE = 1;

	private static final LineStyle[] VALUES_ARRAY = new LineStyle[] { DOTTED, SOLID, };

	public static final List<LineStyle> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static LineStyle get(String literal) {
		for (LineStyle result : VALUES_ARRAY) {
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
	public static LineStyle getByName(String name) {
		for (LineStyle result : VALUES_ARRAY) {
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
	public static LineStyle get(int value) {
		switch (value) {
		case DOTTED_VALUE:
			return DOTTED;
		case SOLID_VALUE:
			return SOLID;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LineStyle(int value, String name, String literal) {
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

} //LineStyle
