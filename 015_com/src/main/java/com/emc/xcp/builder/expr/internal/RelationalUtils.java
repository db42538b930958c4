package com.emc.xcp.builder.expr.internal;

import com.emc.xcp.model.types.ValueType;

import java.util.EnumSet;

/**
 * Type rules for relational and logical operators: which value types an operator accepts, and
 * whether two operand types may be compared.
 */
public abstract class RelationalUtils {
	/**
	 * An unrecognised operator, including null, gets an empty set; == and != accept every
	 * ValueType.
	 */
	public static EnumSet<ValueType> getAllowedValueType(String rel_log_oper) {
		EnumSet<ValueType> allowedValueType = EnumSet.noneOf(ValueType.class);
		if ("==".equals(rel_log_oper) || "!=".equals(rel_log_oper)) {
			allowedValueType = EnumSet.allOf(ValueType.class);
		} else if (">".equals(rel_log_oper) || ">=".equals(rel_log_oper)
				|| "<".equals(rel_log_oper) || "<=".equals(rel_log_oper)) {
			allowedValueType = EnumSet.of(ValueType.INTEGER, ValueType.FLOAT);
		} else if ("AND".equals(rel_log_oper) || "OR".equals(rel_log_oper)) {
			allowedValueType = EnumSet.of(ValueType.BOOLEAN);
		}
		return allowedValueType;
	}

	public static boolean isValidRelationalOperatorsValueType(
			ValueType fromValueType, ValueType toValueType) {
		// INTEGER against FLOAT passes through the numeric branch, while STRING against INTEGER
		// fails either way round, since a non-numeric type must match exactly.
		if (fromValueType == toValueType) {
			return true;
		} else if (isNumericType(fromValueType)) {
			return isNumericType(toValueType);
		}
		return false;
	}

	private static boolean isNumericType(ValueType valueType) {
		return (valueType == ValueType.INTEGER || valueType == ValueType.FLOAT);
	}
}
