package com.emc.xcp.builder.expr.internal;

import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.model.types.ValueType;

import java.util.EnumSet;
import java.util.List;

/**
 * Static helpers that classify operator strings and decide type compatibility for expression
 * validation; operators are compared by exact string, so "not" or " +" match nothing.
 */
public abstract class ArithmeticUtils {
    // Utility method to check if an operator is binary operator.
    public static boolean isBinaryOperator(String operator) {
        if ("*".equals(operator) ||
            "/".equals(operator) ||
            "%".equals(operator) ||
            "+".equals(operator) ||
            "-".equals(operator)) {
            return true;
        }
        return false;
    }

    // Utility method to check if an operator is unary operator.
    public static boolean isUnaryOperator(String operator) {
        if ("+".equals(operator) ||
            "-".equals(operator) ||
            "NOT".equals(operator)) {
            return true;
        }
        return false;
    }

    // Utility method to get supported value types of a binary operator.
    public static EnumSet<ValueType> getSupportTypesForBinaryOperator(String operator) {
        EnumSet<ValueType> validTypes = EnumSet.noneOf(ValueType.class);
        // "+" also allows STRING, because adding to a string concatenates; every other arithmetic
        // operator accepts only INTEGER and FLOAT.
        if ("+".equals(operator)) {
            validTypes = EnumSet.of(ValueType.INTEGER, ValueType.FLOAT, ValueType.STRING);
        } else if ("-".equals(operator) ||
                   "*".equals(operator) ||
                   "/".equals(operator) ||
                   "%".equals(operator)) {
            validTypes = EnumSet.of(ValueType.INTEGER, ValueType.FLOAT);
        } else if ("NOT".equals(operator)) {
            validTypes = EnumSet.of(ValueType.BOOLEAN);
        }
        return validTypes;
    }

    // Utility method to get supported value types of a unary operator.
    public static EnumSet<ValueType> getSupportTypesForUnaryOperator(String operator) {
        EnumSet<ValueType> validTypes = EnumSet.noneOf(ValueType.class);
        if ("+".equals(operator) || "-".equals(operator)) {
            validTypes = EnumSet.of(ValueType.INTEGER, ValueType.FLOAT);
        } else if ("NOT".equals(operator)) {
            validTypes = EnumSet.of(ValueType.BOOLEAN);
        }        
        return validTypes;
    }

    // Utility method to check if any of the value types specified as an input is contained in a set of
    // valid value types.
    public static boolean isTypeCompatible(EnumSet<ValueType> expectedValueTypes,
                                           EnumSet<ValueType> actualValueTypes) {

        // True as soon as one actual type is expected; an empty actual set always gives false.
        for (ValueType valueType : actualValueTypes) {
            if (expectedValueTypes.contains(valueType))
                return true;
        }

        return false;
    }

    // Utility method to check if a return type is compatible with a set of supported return types.
    public static boolean isTypeCompatible(List<ValueReturnType> expectedValueReturnType,
                                           ValueReturnType actualValueTypes) {
        for (ValueReturnType valueType : expectedValueReturnType) {
            if (actualValueTypes.equals(valueType)) {
                return true;
            }
        }
        // An integer is accepted where a float with the same repeating flag is expected.
        if (actualValueTypes.getValueType() == ValueType.INTEGER &&
            expectedValueReturnType.contains(new ValueReturnType(ValueType.FLOAT,
                                                                 actualValueTypes.isRepeating()))) {
            return true;
        }
        return false;
    }

    // Utility method to check if an EnumSet of valid types is compatible with a value type.
    public static boolean isTypeCompatible(EnumSet<ValueType> expectedType,
                                           ValueType actualType) {
        if (expectedType.contains(actualType)) {
            return true;
        } else if (expectedType.contains(ValueType.ANY) || actualType == ValueType.ANY) {
            return true;
        }

        // An integer value is accepted where a float value is expected.
        if (actualType == ValueType.INTEGER && expectedType.contains(ValueType.FLOAT)) {
            return true;
        }

        return false;
    }

    // Utility method to check if two value types are compatible.
    public static boolean isTypeCompatible(ValueType expectedType,
                                           ValueType actualType) {
        if (expectedType == actualType) {
            return true;
        } else if (expectedType == ValueType.ANY || actualType == ValueType.ANY) {
            return true;
        }

        if (actualType == ValueType.INTEGER && expectedType == ValueType.FLOAT) {
            return true;
        }

        return false;
    }

    // Utility method to get the ValueType of an arithmetic or logical operation's
    // result value, depending on the value types of the operands and the operator.
    public static ValueType getBinaryOperationValueType(String operator,
                                                        ValueType operand1ValueType,
                                                        ValueType operand2ValueType) {
        if (operand1ValueType == operand2ValueType) {
            return operand1ValueType;
        } else if ("+".equals(operator) &&
                   (operand1ValueType == ValueType.STRING ||
                    operand2ValueType == ValueType.STRING)) {
            return ValueType.STRING;
        }
        // Any other mixed pair falls back to FLOAT, e.g. INTEGER + FLOAT gives FLOAT, and so does
        // BOOLEAN - INTEGER, since compatibility is checked elsewhere.
        return ValueType.FLOAT;
    }
}
