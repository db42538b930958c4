package com.emc.xcp.external.xplore.model;

import com.emc.xcp.model.types.ValueType;

/**
 * Value kinds a full-text index subpath can hold; one per indexable attribute value type.
 */
public enum IndexDataType {
    STRING, INTEGER, FLOAT, DATETIME, BOOLEAN;

    /**
     * The index kind of an attribute value type; a type that cannot be indexed is rejected.
     */
    public static IndexDataType valueOf(ValueType valueType) {
        // Matches by name, so a value type named unlike these constants throws
        // IllegalArgumentException.
        return valueOf(valueType.getName());
    }
}
