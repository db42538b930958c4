/*
 * Validates pairings of operator and data type for search expressions. Each check method either
 * returns quietly or throws the IllegalArgumentException built by buildException. Boolean
 * properties allow only EQUAL and NOT_EQUAL. Numeric properties allow comparisons plus null tests.
 * checkNotBoolean and checkNotDate reject their type whatever the operator.
 */
package com.emc.xcp.services.datasource.domain.expression;

/**
 * Utility class for property expressions.
 *
 */
public class PropertyExpressionUtil {
	/**
	 * A SimpleDateFormat-style pattern: date and time with a "T" separator, milliseconds, and a
	 * numeric zone offset such as -0800.
	 */
	public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
	public static final String DATE_PRECISION = "precision_";

	private static boolean isSupportedBooleanOperator(final IOperator operator) {
		return SimpleValueOperator.EQUAL.equals(operator) || SimpleValueOperator.NOT_EQUAL.equals(operator);
	}

	/**
	 * Dates allow the six comparison operators but, unlike numeric types, not IS_NULL or
	 * IS_NOT_NULL.
	 */
	public static boolean isSupportedDateOperator(final SimpleValueOperator operator) {
		return SimpleValueOperator.EQUAL.equals(operator) || SimpleValueOperator.NOT_EQUAL.equals(operator) ||
				SimpleValueOperator.GREATER_THAN.equals(operator) || SimpleValueOperator.GREATER_EQUAL.equals(operator) ||
				SimpleValueOperator.LESS_THAN.equals(operator) || SimpleValueOperator.LESS_EQUAL.equals(operator);
	}

	public static boolean isSupportedNumericOperator(final IOperator operator) {
		return SimpleValueOperator.EQUAL.equals(operator) || SimpleValueOperator.NOT_EQUAL.equals(operator) ||
				SimpleValueOperator.GREATER_THAN.equals(operator) || SimpleValueOperator.GREATER_EQUAL.equals(operator) ||
				SimpleValueOperator.LESS_THAN.equals(operator) || SimpleValueOperator.LESS_EQUAL.equals(operator) ||
				SimpleValueOperator.IS_NOT_NULL.equals(operator) || SimpleValueOperator.IS_NULL.equals(operator);
	}

	/**
	 * The data type must be non-null, because equals is called on it; isNumeric below calls equals
	 * on the constant instead and simply returns false for null.
	 */
	public static boolean isDate(final PropertyDataType dataType) {
		return dataType.equals(PropertyDataType.DATE);
	}

	public static boolean isBoolean(final PropertyDataType dataType) {
		return dataType.equals(PropertyDataType.BOOLEAN);
	}

	public static boolean isString(final SimpleValueExpression expr) {
		return expr.getDataType().equals(PropertyDataType.STRING);
	}

	public static void checkNotBoolean(final IOperator operator, final PropertyDataType propertyDataType) {
		if (isBoolean(propertyDataType))
			throw buildException(operator, propertyDataType);
	}

	public static void checkBooleanOperator(final IOperator operator, final PropertyDataType propertyDataType) {
		// Only boolean types are checked. For example, GREATER_THAN with BOOLEAN throws
		// "Unsupported operator GREATER_THAN for data type BOOLEAN", while the same operator with
		// STRING passes.
		if (isBoolean(propertyDataType) && !isSupportedBooleanOperator(operator))
			throw buildException(operator, propertyDataType);
	}

	public static void checkNumericOperator(final IOperator operator, final PropertyDataType propertyDataType) {
		// DOUBLE and INTEGER reject any operator outside the numeric set, such as CONTAINS or a
		// ListOperator like IN.
		if (isNumeric(propertyDataType) && !isSupportedNumericOperator(operator))
			throw buildException(operator, propertyDataType);
	}

	private static boolean isNumeric(final PropertyDataType propertyDataType) {
		return PropertyDataType.DOUBLE.equals(propertyDataType) || PropertyDataType.INTEGER.equals(propertyDataType);
	}

	public static void checkNotDate(final IOperator operator, final PropertyDataType propertyDataType) {
		if (isDate(propertyDataType))
			throw buildException(operator, propertyDataType);
	}

	/**
	 * Returns the exception rather than throwing it, so the throw is left to the caller, as the
	 * check methods above do.
	 */
	public static IllegalArgumentException buildException(final IOperator operator, final PropertyDataType propertyDataType) {
		return new IllegalArgumentException(getUnsupportedOperatorMessage(operator,
				propertyDataType));
	}

	private static String getUnsupportedOperatorMessage(final IOperator operator, final PropertyDataType dataType) {
		return "Unsupported operator " + operator + " for data type " + dataType;
	}
}
