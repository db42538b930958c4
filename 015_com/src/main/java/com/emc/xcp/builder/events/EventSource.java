package com.emc.xcp.builder.events;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.EventTriggerType;

import java.util.List;

/**
 * An event source provides a context tree of data available to handler for a given event.
 *
 */
public interface EventSource {
    
    /**
     * Return the list of event type supported by this event source
     * 
     * @param locator
     * @param dataModel
     */
    public List<EventTriggerType> getTriggerTypes(IArtifactLocator locator, DataModel dataModel);

    
    /**
     * Get the context tree for a given event type
     * 
     * @param locator
     * @param dataModel
     * @param triggerType
     * @param filters
     */
    public ContextNode getContextTree(IArtifactLocator locator, DataModel dataModel, EventTriggerType triggerType, ContextNodeFilter... filters);

}
