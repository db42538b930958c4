/*
 * Checks whether an operator is allowed for a property's data type: each check method throws the
 * IllegalArgumentException from buildException on a disallowed pair and otherwise returns
 * silently. BOOLEAN allows only EQUAL and NOT_EQUAL; INTEGER and DOUBLE allow the six comparisons
 * plus IS_NULL and IS_NOT_NULL; checkNotBoolean and checkNotDate reject their type whatever the
 * operator. The class also holds a timestamp pattern and a precision prefix constant.
 */
package com.emc.xcp.rest.search.domain.expression;

/**
 * Utility class for checking query properties
 */
public class PropertyExpressionUtil {
    /**
     * Pattern with millisecond precision and a trailing zone offset.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ";

    /** special prefix to distinguish a date from a date time */
    public static final String DATE_PRECISION = "precision_";

    private static boolean isSupportedBooleanOperator(IOperator operator) {
        return SimpleValueOperator.EQUAL.equals(operator) || SimpleValueOperator.NOT_EQUAL.equals(operator);
    }

    /**
     * Allows the same six comparisons as the numeric check but not IS_NULL or IS_NOT_NULL; a null
     * operator yields false.
     */
    public static boolean isSupportedDateOperator(SimpleValueOperator operator) {
        return (SimpleValueOperator.EQUAL.equals(operator) ||
                SimpleValueOperator.NOT_EQUAL.equals(operator) ||
                SimpleValueOperator.GREATER_THAN.equals(operator) ||
                SimpleValueOperator.GREATER_EQUAL.equals(operator) ||
                SimpleValueOperator.LESS_THAN.equals(operator) ||
                SimpleValueOperator.LESS_EQUAL.equals(operator));
    }

    public static boolean isSupportedNumericOperator(IOperator operator) {
        return (SimpleValueOperator.EQUAL.equals(operator) ||
                SimpleValueOperator.NOT_EQUAL.equals(operator) ||
                SimpleValueOperator.GREATER_THAN.equals(operator) ||
                SimpleValueOperator.GREATER_EQUAL.equals(operator) ||
                SimpleValueOperator.LESS_THAN.equals(operator) ||
                SimpleValueOperator.LESS_EQUAL.equals(operator) ||
                SimpleValueOperator.IS_NOT_NULL.equals(operator) ||
                SimpleValueOperator.IS_NULL.equals(operator));
    }

    /**
     * isDate and isBoolean call equals on the argument, so a null data type throws
     * NullPointerException, whereas isNumeric compares the other way round and treats null as
     * non-numeric.
     */
    public static boolean isDate(PropertyDataType dataType) {
        return dataType.equals(PropertyDataType.DATE);
    }

    public static boolean isBoolean(PropertyDataType dataType) {
        return dataType.equals(PropertyDataType.BOOLEAN);
    }

    /**
     * Throws NullPointerException when the expression's data type is null.
     */
    public static boolean isString(SimpleValueExpression expr) {
        return expr.getDataType().equals(PropertyDataType.STRING);
    }

    public static void checkNotBoolean(IOperator operator, PropertyDataType propertyDataType) {
        if (isBoolean(propertyDataType)) {
            throw buildException(operator, propertyDataType);
        }
    }

    public static void checkBooleanOperator(IOperator operator, PropertyDataType propertyDataType) {
        if (isBoolean(propertyDataType) && !isSupportedBooleanOperator(operator)) {
            throw buildException(operator, propertyDataType);
        }
    }

    /**
     * For example INTEGER with CONTAINS throws "Unsupported operator CONTAINS for data type
     * INTEGER", while STRING with CONTAINS passes because only numeric types are checked here.
     */
    public static void checkNumericOperator(IOperator operator, PropertyDataType propertyDataType) {
        if (isNumeric(propertyDataType) && !isSupportedNumericOperator(operator)) {
            throw buildException(operator, propertyDataType);
        }
    }

    private static boolean isNumeric(PropertyDataType propertyDataType) {
        return PropertyDataType.DOUBLE.equals(propertyDataType) || PropertyDataType.INTEGER.equals(propertyDataType);
    }

    public static void checkNotDate(IOperator operator, PropertyDataType propertyDataType) {
        if (isDate(propertyDataType)) {
            throw buildException(operator, propertyDataType);
        }
    }

    public static IllegalArgumentException buildException(IOperator operator, PropertyDataType propertyDataType) {
        return new IllegalArgumentException(getUnsupportedOperatorMessage(operator, propertyDataType));
    }

    private static String getUnsupportedOperatorMessage(IOperator operator, PropertyDataType dataType) {
        return "Unsupported operator " + operator + " for data type " + dataType;
    }
}
