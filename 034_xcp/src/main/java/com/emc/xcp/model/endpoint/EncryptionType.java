package com.emc.xcp.model.endpoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The encryption of an e-mail endpoint connection.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum EncryptionType implements Enumerator {
	NONE(0, "NONE", "NONE"),

	SSL(1, "SSL", "SSL"),

	TLS(2, "TLS", "TLS");

	public static final int NONE_VALUE = 0;

	public static final int SSL_VALUE = 1;

	public static final int TLS_VALUE = 2;

	private static final EncryptionType[] VALUES_ARRAY = new EncryptionType[] { NONE, SSL, TLS, };

	public static final List<EncryptionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static EncryptionType get(String literal) {
		for (EncryptionType result : VALUES_ARRAY) {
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
	public static EncryptionType getByName(String name) {
		for (EncryptionType result : VALUES_ARRAY) {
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
	public static EncryptionType get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case SSL_VALUE:
			return SSL;
		case TLS_VALUE:
			return TLS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private EncryptionType(int value, String name, String literal) {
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

} //EncryptionType
