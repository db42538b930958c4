package com.emc.xcp.services.datasource.domain.workqueue;

/**
 * Marker interface for representations of workqueue definitions.
 * 
 */
public interface WorkQueueDefinition {

}
