package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.engine.handler.Util;
import com.emc.xcp.runtime.engine.tracker.ObjectOperation;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationParticipant;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reflects changes that can happen at relations.
 */
public abstract class RelationalOperation extends ObjectOperation {

    /**
     * The parent and child ids are the roots that events for each side of the relation are fired
     * on.
     */
    private IDfId parentId;
    private IDfId childId;
    private String relationName;

    @Deprecated
    protected RelationalOperation(IDfId relationObjectId, String relationName, IDfId parentObjectId, IDfId childId) throws Exception {
        super(relationObjectId);
        this.parentId = parentObjectId;
        this.childId = childId;
        this.relationName = relationName;
    }

    protected RelationalOperation(IDfRelation relationObject, String relationName, IDfId parentObjectId, IDfId childId) throws Exception {
        super(relationObject);
        this.parentId = parentObjectId;
        this.childId = childId;
        this.relationName = relationName;
    }

    /**
     * Entry point to handling external changes at relations.
     * By default, this implementation takes both 'ends' of the relation and
     * gets relevant ECs and fires events on available data objects.
     *
     * @param session
     * @throws java.lang.Exception
     */
    public void handle(IDfSession session) throws Exception {
        DfLogger.debug(this, "Handling changes for Relation: {0}", new String[]{getObjectId().toString()}, null);
        // The model is looked up by relation name, which must match a deployed relation type.
        RelationRuntime relationRuntime = Utils.getRelationRuntimeModel(session, relationName);
        RelationParticipant parentParticipant = relationRuntime.getParentParticipant();
        RelationParticipant childParticipant = relationRuntime.getChildParticipant();
        // Parent side is handled before the child side; each side fires only when it has matching
        // event configs.
        List<EventConfigRuntime> eventConfigRuntimes = getEventConfigs(parentParticipant);
         if (!eventConfigRuntimes.isEmpty()) {
             DfLogger.debug(this, "Handling changes Parent: {0}", new String[]{relationRuntime.getParentParticipant().getDataTypeRuntime().getName()}, null);
             fireEvent(session, parentParticipant, parentId ,eventConfigRuntimes);
         }
        eventConfigRuntimes = getEventConfigs(childParticipant);
        if (!eventConfigRuntimes.isEmpty()) {
            DfLogger.debug(this, "Handling changes Child: {0}", new String[]{relationRuntime.getChildParticipant().getDataTypeRuntime().getName()}, null);
            fireEvent(session, childParticipant, childId, eventConfigRuntimes);
        }
    }

    /**
     * Get the event configurations registered for the intended change type for the data object type.
     *
     * @param relationParticipant
     * @return
     * @throws Exception
     */
    protected List<EventConfigRuntime> getEventConfigs(RelationParticipant relationParticipant) throws Exception {
        // The base operation matches event configs by operation type alone, with no attribute
        // names.
        return relationParticipant.getActionableEventConfigs(getOperationType(), Collections.emptyList());
    }

    /**
     * Create or populate necessary data providers and call the Event Actions configured for the EventConfig.
     *
     * @param session
     * @param relationParticipant
     * @param rootDataObjectId
     * @param eventConfigRuntimes
     * @throws Exception
     */

    private void fireEvent(IDfSession session, RelationParticipant relationParticipant, IDfId rootDataObjectId, List<EventConfigRuntime> eventConfigRuntimes) throws Exception {
        // Groups the data nodes needed by all configs per context node so providers are built once
        // per side.
        Map<ContextNode, Set<String>> dataNodesMap = Util.getContextNodeToDataNodesMapFromEventConfig(eventConfigRuntimes);
        // The relation's own id is passed along with the root object id so providers can also
        // reach the relation.
        List<DataProvider> dataProviders = DataProviderUtils.createDataProviders(session, dataNodesMap, rootDataObjectId, getObjectId());
        Utils.executeEventActions(relationParticipant.getDataTypeRuntime().getNamespace(), relationParticipant.getDataTypeRuntime().getName(), session, eventConfigRuntimes, dataProviders);
    }
}
