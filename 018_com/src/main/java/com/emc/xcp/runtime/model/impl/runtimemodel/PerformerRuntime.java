/*
 * Marker type for an activity's performer settings, implemented by ConditionalPerformerRuntime.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

public interface PerformerRuntime {
}
