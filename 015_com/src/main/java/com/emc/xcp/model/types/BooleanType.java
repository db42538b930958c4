/*
 * Marker type for boolean attributes; adds no members to PrimitiveAttributeDataType.
 */
package com.emc.xcp.model.types;

public interface BooleanType extends PrimitiveAttributeDataType {
}
