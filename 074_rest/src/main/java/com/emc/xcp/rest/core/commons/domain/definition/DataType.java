/*
 * Maps data type names used in definitions to constants, each of which carries its lower-case
 * name.
 */
package com.emc.xcp.rest.core.commons.domain.definition;

import org.apache.commons.lang.StringUtils;

public enum DataType {
	STRING("string"),
	INT("integer"),
	FLOAT("float"),
	BOOLEAN("boolean"),
	DATE("date"),
	DATETIME("datetime"),
	HIERARCHICAL("hierarchical"),
	UNDEFINED("undefined");

	private final String value;

	private DataType(String value) {
		this.value = value;
	}

	/**
	 * Compares arg ignoring case with each value, so "Integer" gives INT. Null, empty or unknown
	 * input gives UNDEFINED rather than throwing.
	 */
	public static DataType getDataType(String arg) {
		// if no match found return undefined
		for (DataType d : DataType.values()) {
			if (StringUtils.equalsIgnoreCase(d.value, arg)) {
				return d;
			}
		}
		return UNDEFINED;
	}

    public String getValue() {
        return value;
    }
}
