package com.emc.xcp.model.processmodel.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * What the label of an activity shape shows.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum ActivityLabelOptions implements Enumerator {
	SHOW_NAME(0, "ShowName", "ShowName"),

	SHOW_PERFORMER(1, "ShowPerformer", "ShowPerformer"),

	SHOW_NONE(2, "ShowNone", "ShowNone");

	public static final int SHOW_NAME_VALUE = 0;

	public static final int SHOW_PERFORMER_VALUE = 1;

	public static final int SHOW_NONE_VALUE = 2;

	private static final ActivityLabelOptions[] VALUES_ARRAY = new ActivityLabelOptions[] { SHOW_NAME, SHOW_PERFORMER, SHOW_NONE, };

	public static final List<ActivityLabelOptions> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static ActivityLabelOptions get(String literal) {
		for (ActivityLabelOptions result : VALUES_ARRAY) {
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
	public static ActivityLabelOptions getByName(String name) {
		for (ActivityLabelOptions result : VALUES_ARRAY) {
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
	public static ActivityLabelOptions get(int value) {
		switch (value) {
		case SHOW_NAME_VALUE:
			return SHOW_NAME;
		case SHOW_PERFORMER_VALUE:
			return SHOW_PERFORMER;
		case SHOW_NONE_VALUE:
			return SHOW_NONE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ActivityLabelOptions(int value, String name, String literal) {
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

} //ActivityLabelOptions
