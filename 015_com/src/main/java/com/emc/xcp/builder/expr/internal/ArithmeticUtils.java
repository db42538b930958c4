package com.emc.xcp.builder.expr.internal;

import com.emc.xcp.builder.expr.ValueReturnType;
import com.emc.xcp.model.types.ValueType;

import java.util.EnumSet;
import java.util.List;

/**
 * Utility class for arithmetic operator type validations.
 * 
 */
public abstract class ArithmeticUtils {
	/**
	 * Whether the specified operator is binary arithmetic operator?
	 * 
	 * @param operator
	 * @return true if it is binary arithmetic operator
	 */
	public static boolean isBinaryOperator(String operator) {
		// Only the five arithmetic symbols count; "+" and "-" are also unary, so both checks can
		// be true.
		boolean isBinaryOperator = false;
		if ("*".equals(operator) || "/".equals(operator)
				|| "%".equals(operator) || "+".equals(operator)
				|| "-".equals(operator)) {
			isBinaryOperator = true;
		}
		return isBinaryOperator;
	}

	/**
	 * Whether the specified operator is unary arithmetic operator?
	 * 
	 * @param operator
	 * @return true if it is unary arithmetic operator
	 */
	public static boolean isUnaryOperator(String operator) {
		boolean isUnaryOperator = false;
		if ("+".equals(operator) || "-".equals(operator)
				|| "NOT".equals(operator)) {
			isUnaryOperator = true;
		}
		return isUnaryOperator;
	}

	/**
	 * "NOT" is not binary per isBinaryOperator, yet still maps to BOOLEAN here; unknown operators
	 * yield an empty set, which matches nothing.
	 */
	public static EnumSet<ValueType> getSupportTypesForBinaryOperator(
			String operator) {
		if ("+".equals(operator)) {
			return EnumSet
					.of(ValueType.INTEGER, ValueType.FLOAT, ValueType.STRING);
		} else if ("-".equals(operator) || "*".equals(operator)
				|| "/".equals(operator) || "%".equals(operator)) {
			return EnumSet.of(ValueType.INTEGER, ValueType.FLOAT);
		} else if ("NOT".equals(operator)) {
			return EnumSet.of(ValueType.BOOLEAN);
		}
		return EnumSet.noneOf(ValueType.class);
	}

	public static EnumSet<ValueType> getSupportTypesForUnaryOperator(
			String operator) {
		if ("+".equals(operator) || "-".equals(operator)) {
			return EnumSet.of(ValueType.INTEGER, ValueType.FLOAT);
		} else if ("NOT".equals(operator)) {
			return EnumSet.of(ValueType.BOOLEAN);
		}
		return EnumSet.noneOf(ValueType.class);
	}

	/**
	 * Checking if the expected value types are compatible with the actual value
	 * type.
	 * 
	 * @param expectedValueTypes
	 * @param actualValueTypes
	 * @return true if any one of the actual value types is contained in the
	 *         expected value types; false otherwise
	 */
	public static boolean isTypeCompatible(
			EnumSet<ValueType> expectedValueTypes,
			EnumSet<ValueType> actualValueTypes) {
		// An empty actual set always gives false.
		for (ValueType valueType : actualValueTypes) {
			if (expectedValueTypes.contains(valueType)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checking if the expected value types are compatible with the actual value
	 * type.
	 * 
	 * @param expectedValueReturnType
	 * @param actualValueTypes
	 * @return true if the actual value type equals any of the expected value
	 *         return types, or is an integer where a float with the same
	 *         repeating flag is expected; false otherwise
	 */
	public static boolean isTypeCompatible(
			List<ValueReturnType> expectedValueReturnType,
			ValueReturnType actualValueTypes) {
		// Exact match first, so a repeating INTEGER matches only a repeating INTEGER entry.
		for (ValueReturnType valueType : expectedValueReturnType) {
			if (actualValueTypes.equals(valueType)) {
				return true;
			}
		}
		
		ValueType actualType = actualValueTypes.getValueType();
		
		// Integer widens to float with the same repeating flag: a single INTEGER is accepted only
		// where a single FLOAT is expected.
		if (actualType == ValueType.INTEGER) {
			if (expectedValueReturnType.contains(new ValueReturnType(
					ValueType.FLOAT, actualValueTypes.isRepeating()))) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isTypeCompatible(EnumSet<ValueType> expectedType,
			ValueType actualType) {
		// same type
		if (expectedType.contains(actualType)) {
			return true;
		}

		// if one of them is ANY
		if (expectedType.contains(ValueType.ANY) || actualType == ValueType.ANY) {
			return true;
		}

		// Integer can be cast to float
		if (actualType == ValueType.INTEGER
				&& expectedType.contains(ValueType.FLOAT)) {
			return true;
		}

		return false;
	}

	public static boolean isTypeCompatible(ValueType expectedType,
			ValueType actualType) {
		// same type
		if (expectedType == actualType) {
			return true;
		}

		// if one of them is ANY
		if (expectedType == ValueType.ANY || actualType == ValueType.ANY) {
			return true;
		}

		// Integer can be cast to float
		if (actualType == ValueType.INTEGER && expectedType == ValueType.FLOAT) {
			return true;
		}

		return false;
	}
	
	/**
	 * Result type assumes operands already passed the operator's type check; for example INTEGER *
	 * FLOAT gives FLOAT, "a" + 1 gives STRING.
	 */
	public static ValueType getBinaryOperationValueType(String operator,
			ValueType operand1ValueType, ValueType operand2ValueType) {
		// Same types keep their type, so INTEGER / INTEGER stays INTEGER.
		if (operand1ValueType == operand2ValueType) {
			return operand1ValueType;
		}
		
		// string + (int|float) ==> string
		if ("+".equals(operator) && (
				operand1ValueType == ValueType.STRING ||
				operand2ValueType == ValueType.STRING)) {
			return ValueType.STRING;
		}
		
		// Any other mixed pair falls through to FLOAT, including non-numeric pairs.
		return ValueType.FLOAT;
	}
}
