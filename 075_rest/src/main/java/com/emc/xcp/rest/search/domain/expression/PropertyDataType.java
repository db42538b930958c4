package com.emc.xcp.rest.search.domain.expression;

/**
 * Enum that defines the data type of the value of a property expression.
 *
 */
public enum PropertyDataType {
    /**
     * The index values do not follow declaration order; for example, STRING is 2 and BOOLEAN is 0.
     * Code that uses getIndex must not use ordinal.
     */
    STRING(2), BOOLEAN(0), DATE(4), INTEGER(1), OBJECT_ID(3), DOUBLE(5), UNDEFINED(6);
    
    private int index;

    PropertyDataType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
