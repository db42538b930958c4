package com.emc.xcp.model.alert;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * How often a historical alert is evaluated.
 * <!-- end-user-doc -->
 * @model
 * @generated
 */
public enum HistoricalAlertTimeGranularity implements Enumerator {
	HOURLY(0, "HOURLY", "HOURLY"),

	DAILY(1, "DAILY", "DAILY"),

	WEEKLY(2, "WEEKLY", "WEEKLY"),

	MONTHLY(3, "MONTHLY", "MONTHLY"),

	QUARTERLY(4, "QUARTERLY", "QUARTERLY"),

	YEARLY(5, "YEARLY", "YEARLY");

	public static final int HOURLY_VALUE = 0;

	public static final int DAILY_VALUE = 1;

	public static final int WEEKLY_VALUE = 2;

	public static final int MONTHLY_VALUE = 3;

	public static final int QUARTERLY_VALUE = 4;

	public static final int YEARLY_VALUE = 5;

	private static final HistoricalAlertTimeGranularity[] VALUES_ARRAY = new HistoricalAlertTimeGranularity[] { HOURLY, DAILY, WEEKLY, MONTHLY, QUARTERLY, YEARLY, };

	public static final List<HistoricalAlertTimeGranularity> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the constant with the given literal, or null.
	 * @generated
	 */
	public static HistoricalAlertTimeGranularity get(String literal) {
		for (HistoricalAlertTimeGranularity result : VALUES_ARRAY) {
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
	public static HistoricalAlertTimeGranularity getByName(String name) {
		for (HistoricalAlertTimeGranularity result : VALUES_ARRAY) {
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
	public static HistoricalAlertTimeGranularity get(int value) {
		switch (value) {
		case HOURLY_VALUE:
			return HOURLY;
		case DAILY_VALUE:
			return DAILY;
		case WEEKLY_VALUE:
			return WEEKLY;
		case MONTHLY_VALUE:
			return MONTHLY;
		case QUARTERLY_VALUE:
			return QUARTERLY;
		case YEARLY_VALUE:
			return YEARLY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private HistoricalAlertTimeGranularity(int value, String name, String literal) {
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

} //HistoricalAlertTimeGranularity
