package com.emc.xcp.model.datatypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * When the repository materializes a light-weight object of a shared parent: automatically, on
 * request, or never; the int values run 0 to 2 in declaration order and the literals are the
 * repository's words for them.
 */
public enum LightWeightMaterializationOption implements Enumerator {

	AUTO(0, "AUTO", "auto"),

	ON_REQUEST(1, "ON_REQUEST", "on-request"),

	DISALLOW(2, "DISALLOW", "disallow");

	public static final int AUTO_VALUE = 0;

	public static final int ON_REQUEST_VALUE = 1;

	public static final int DISALLOW_VALUE = 2;

	/**
	 * Order matches the int values 0 to 2; the lookups below scan this array.
	 */
	private static final LightWeightMaterializationOption[] VALUES_ARRAY = new LightWeightMaterializationOption[] {
			AUTO, ON_REQUEST, DISALLOW, };

	public static final List<LightWeightMaterializationOption> VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Exact literal match such as "on-request"; returns null when nothing matches.
	 */
	public static LightWeightMaterializationOption get(String literal) {
		for (LightWeightMaterializationOption result : VALUES_ARRAY) {
			// toString returns the literal, so this compares literals such as "on-request", not
			// names. The match is case-sensitive, and null input returns null.
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LightWeightMaterializationOption getByName(String name) {
		for (LightWeightMaterializationOption result : VALUES_ARRAY) {
			// Matches names such as "ON_REQUEST"; a null name returns null.
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LightWeightMaterializationOption get(int value) {
		// The case constants must stay equal to the constructor values; any int outside 0 to 2
		// returns null.
		switch (value) {
		case AUTO_VALUE:
			return AUTO;
		case ON_REQUEST_VALUE:
			return ON_REQUEST;
		case DISALLOW_VALUE:
			return DISALLOW;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LightWeightMaterializationOption(int value, String name, String literal) {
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
}
