/*
 * Marker type with no methods, handed through tree building to providers.
 */
package com.emc.xcp.builder.context;

public interface ContextNodeFilter
{
}
