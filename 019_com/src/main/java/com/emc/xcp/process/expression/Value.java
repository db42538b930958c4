/*
 * Holds a literal operand with its numeric data type. The type decides whether toString quotes the
 * text.
 */
package com.emc.xcp.process.expression;

import com.seldevia.bps.utils.StringUtils;

public class Value implements ExpressionNode {

	private int dataType;
	private String value;

	/**
	 * Shared public instance, typed the same as the default in the builders.
	 */
	public static Value EMPTY_VALUE = new Value(2, "");

	public Value(int dataType, String value) {
		this.dataType = dataType;
		this.value = value;
	}

	public int getDataType() {
		return dataType;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		String strValue = value;
		// string, id and time values are quoted
		if (dataType == 2 || dataType == 3
				|| dataType == 4) {
			// An empty quoted value renders as two quote marks.
			if (StringUtils.isEmpty(strValue)) {
				return "\"\"";
			} else {
				return "\"" + strValue + "\"";
			}
		} else {
			// Other types are returned unquoted, exactly as stored.
			return strValue;
		}
	}
}
