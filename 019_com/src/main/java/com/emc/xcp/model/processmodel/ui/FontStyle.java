package com.emc.xcp.model.processmodel.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The font style of a text in the process diagram.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum FontStyle implements Enumerator {
	NORMAL(0, "Normal", "Normal"),

	BOLD(1, "Bold", "Bold"),

	ITALIC(2, "Italic", "Italic"),

	BOLD_ITALIC(3, "BoldItalic", "BoldItalic");

	public static final int NORMAL_VALUE = 0;

	public static final int BOLD_VALUE = 1;

	public static final int ITALIC_VALUE = 2;

	public static final int BOLD_ITALIC_VALUE = 3;

	private static final FontStyle[] VALUES_ARRAY = new FontStyle[] { NORMAL, BOLD, ITALIC, BOLD_ITALIC, };

	public static final List<FontStyle> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static FontStyle get(String literal) {
		for (FontStyle result : VALUES_ARRAY) {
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
	public static FontStyle getByName(String name) {
		for (FontStyle result : VALUES_ARRAY) {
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
	public static FontStyle get(int value) {
		switch (value) {
		case NORMAL_VALUE:
			return NORMAL;
		case BOLD_VALUE:
			return BOLD;
		case ITALIC_VALUE:
			return ITALIC;
		case BOLD_ITALIC_VALUE:
			return BOLD_ITALIC;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private FontStyle(int value, String name, String literal) {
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

} //FontStyle
