package com.emc.xcp.services.datasource.domain.expression;

/**
 * PropertyDataType defines data types that can be used by properties
 *
 */
public enum PropertyDataType {
	/**
	 * The index does not follow declaration order; BOOLEAN is 0 and STRING is 2, so code that
	 * relies on getIndex must not use ordinal().
	 */
	STRING(2), /* Property is a String */
    BOOLEAN(0), /* Property is a boolean */
    DATE(4), /* Property is a date */
    INTEGER(1), /* Property is an integer */
    OBJECT_ID(3), /* Property is an object id */
    DOUBLE(5), /* Property is a double */
    UNDEFINED(6); /* Property is undefined/unknown type */

	private int index;

	private PropertyDataType(final int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
