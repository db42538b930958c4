package com.emc.xcp.model.emailtemplate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The format of an e-mail template body.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum Format implements Enumerator {
	HTML(0, "HTML", "HTML"),

	PLAIN_TEXT(1, "PLAIN_TEXT", "PLAIN_TEXT");

	public static final int HTML_VALUE = 0;

	public static final int PLAIN_TEXT_VALUE = 1;

	private static final Format[] VALUES_ARRAY = new Format[] { HTML, PLAIN_TEXT, };

	public static final List<Format> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static Format get(String literal) {
		for (Format result : VALUES_ARRAY) {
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
	public static Format getByName(String name) {
		for (Format result : VALUES_ARRAY) {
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
	public static Format get(int value) {
		switch (value) {
		case HTML_VALUE:
			return HTML;
		case PLAIN_TEXT_VALUE:
			return PLAIN_TEXT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private Format(int value, String name, String literal) {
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

} //Format
