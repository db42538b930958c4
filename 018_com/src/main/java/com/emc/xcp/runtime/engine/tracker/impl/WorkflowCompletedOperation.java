package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.engine.handler.Util;
import com.emc.xcp.runtime.engine.tracker.Operation;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.RuntimeModel;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents completion of a {@link com.seldevia.fc.client.IDfWorkflow}.
 */
public class WorkflowCompletedOperation implements Operation {

    /**
     * The workflow id, used as the root for data providers.
     */
    private IDfId objectId;
    private String namespace;
    private String processSystemName;

    public WorkflowCompletedOperation(IDfId objectId, String namespace, String processSystemName) throws Exception {
        this.objectId = objectId;
        this.namespace = namespace;
        this.processSystemName = processSystemName;
    }

    private List<EventConfigRuntime> getEventConfigs(RuntimeModel dataTypeRuntimeModel) {
        // Only configs for workflow completion are returned, with no attribute filter.
        return dataTypeRuntimeModel.getActionableEventConfigs(OperationType.PROCESS_WORKFLOW_COMPLETED);
    }

    /**
     * Entry point to handling external changes at object.
     * By default, this implementation gets relevant ECs and fires events on all available data objects.
     *
     * @param session
     * @throws java.lang.Exception
     */
    public void handle(IDfSession session) throws Exception {
        fireEvents(session, objectId);
    }

    /**
     * Create or populate necessary data providers and call the Event Actions configured for the EventConfig.
     *
     * @param session
     * @throws Exception
     */

    private void fireEvents(IDfSession session, IDfId workflowId) throws Exception {
        // The process model is found by namespace and system name, not from the workflow object.
        ProcessRuntime processRuntimeModel = RuntimeModelFactory.getProcessRuntimeModel(session, namespace, processSystemName);
        List<EventConfigRuntime> pertinentEvents = getEventConfigs(processRuntimeModel);
        // With no matching configs, no providers are built and nothing runs.
        if (!pertinentEvents.isEmpty()) {

            Map<ContextNode, Set<String>> dataNodesMap = Util.getContextNodeToDataNodesMapFromEventConfig(pertinentEvents);

            // There is no secondary object here, so the null id is passed in its place.
            List<DataProvider> dataProviders = DataProviderUtils.createDataProviders(session, dataNodesMap, workflowId, DfId.DF_NULLID);
            // Run all event actions on each EC

            Utils.executeEventActions(processRuntimeModel.getNamespace(), processRuntimeModel.getName(), session, pertinentEvents, dataProviders);

        }
    }
}
