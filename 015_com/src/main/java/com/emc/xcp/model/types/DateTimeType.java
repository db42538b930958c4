/*
 * Marker type for date-time attributes; adds no members to PrimitiveAttributeDataType.
 */
package com.emc.xcp.model.types;

public interface DateTimeType extends PrimitiveAttributeDataType {
}
