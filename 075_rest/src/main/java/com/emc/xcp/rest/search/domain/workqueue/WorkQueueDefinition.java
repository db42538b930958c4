/*
 * Marker type with no members, implemented by work-queue definition classes such as
 * ParamNameQueueDefinition.
 */
package com.emc.xcp.rest.search.domain.workqueue;

public interface WorkQueueDefinition {
}
