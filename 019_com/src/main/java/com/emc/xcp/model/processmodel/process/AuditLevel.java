package com.emc.xcp.model.processmodel.process;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * How much a process audits: nothing, the events BAM reports on, or everything.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum AuditLevel implements Enumerator {
	NONE(0, "None", "None"),

	BAM(1, "Bam", "Bam"),

	FULL(2, "Full", "Full");

	public static final int NONE_VALUE = 0;

	public static final int BAM_VALUE = 1;

	public static final int FULL_VALUE = 2;

	private static final AuditLevel[] VALUES_ARRAY = new AuditLevel[] { NONE, BAM, FULL, };

	public static final List<AuditLevel> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static AuditLevel get(String literal) {
		for (AuditLevel result : VALUES_ARRAY) {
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
	public static AuditLevel getByName(String name) {
		for (AuditLevel result : VALUES_ARRAY) {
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
	public static AuditLevel get(int value) {
		switch (value) {
		case NONE_VALUE:
			return NONE;
		case BAM_VALUE:
			return BAM;
		case FULL_VALUE:
			return FULL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AuditLevel(int value, String name, String literal) {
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

} //AuditLevel
