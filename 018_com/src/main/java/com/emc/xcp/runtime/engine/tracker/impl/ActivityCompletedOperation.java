package com.emc.xcp.runtime.engine.tracker.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.engine.handler.Util;
import com.emc.xcp.runtime.engine.tracker.Operation;
import com.emc.xcp.runtime.engine.tracker.Utils;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;
import com.emc.xcp.runtime.service.ServiceContext;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This Operation class handles the TaskActivityCompleted event on Activity Execution.
 *
 */
public class ActivityCompletedOperation implements Operation {

    private IDfId objectId;

    private String namespace;

    private String processSystemName;

    private String activityId;

    private String activityName;

    private String activityType;

    private String activitySeqNo;


    /**
     * constructor
     *
     * @param objectId - workitem ID
     * @param namespace - namespace of the currently executing process
     * @param processSystemName - System name of the currently executing process
     * @param activityId - Activity Symbol Id of the currently executing Activity
     * @param activityName - Activity name of the currently executing Activity
     * @param activityType - Activity type of the currently executing Activity
     * @param actSeqNo - Activity sequence number of the currently executing Activity
     * @throws Exception in case of errors
     */
    public ActivityCompletedOperation(IDfId objectId, String namespace, String processSystemName,
                                      String activityId, String activityName, String activityType,
                                      int actSeqNo) throws Exception {


        this.objectId = objectId;
        this.namespace = namespace;
        this.processSystemName = processSystemName;
        this.activityId = activityId;
        this.activityName = activityName;
        this.activityType = activityType;
        // Stored as a string because it is only used as a log argument and a service context
        // value; for example 3 becomes "3".
        this.activitySeqNo = Integer.toString(actSeqNo);
    }


    /**
     * returns list of event config runtime models associated with an activity
     *
     * @param activityRuntime activity runtime model
     * @return List of EventConfigRuntime for activity
     */
    private List<EventConfigRuntime> getEventConfigs(ActivityRuntime activityRuntime) {
        return activityRuntime.getEventConfigs(OperationType.PROCESS_ACTIVITY_COMPLETED);
    }

    /**
     * handle method
     *
     * @param session - IDfSession with permission to query the object
     * @throws Exception in case of errors
     */
    public void handle(IDfSession session) throws Exception {
        // The workitem id given at construction is the object the events are fired for.
        fireEvents(session, objectId);

    }

    /**
     * Evaluate if actions need to be invoked for the event and if so invoke them.
     *
     * @param session
     * @param workitemId
     * @throws Exception
     */
    private void fireEvents(IDfSession session, IDfId workitemId) throws Exception {

        DfLogger.debug(this, "Firing Activity Completed event for workitem {0} ", new String[]{workitemId.getId()}, null);

        // The runtime model is loaded by namespace and system name, while the activity is then
        // looked up by its display name, not by its symbol id.
        ProcessRuntime processRuntimeModel = RuntimeModelFactory.getProcessRuntimeModel(session, namespace, processSystemName);
        ActivityRuntime activityRuntime = processRuntimeModel.getActivity(activityName);
        // Only event configs registered for PROCESS_ACTIVITY_COMPLETED are considered, so configs
        // for other operation types on this activity never fire here.
        List<EventConfigRuntime> pertinentEvents = getEventConfigs(activityRuntime);

        // With no matching configs, no data providers are built and no context is set, so the
        // model lookup is the only cost.
        if (!pertinentEvents.isEmpty()) {

            //Map all data nodes configured in the pertinent events of the attachment to the underlying runtime object associated
            //with the context model node so that the required data can be provided to the custom Java object at runtime.
            Map<ContextNode, Set<String>> dataNodesMap = Util.getContextNodeToDataNodesMapFromEventConfig(pertinentEvents);

            // The workitem is the primary object; DF_NULLID is passed because an activity
            // completion has no secondary object.
            List<DataProvider> dataProviders = DataProviderUtils.createDataProviders(session, dataNodesMap, workitemId, DfId.DF_NULLID);

            ServiceContext serviceContext = new ServiceContext();

            DfLogger.debug(this, "activity_id: {0}, activity_name: {1}, activity_type: {2}, activity_seqno: {3}", new String[]{activityId, activityName, activityType, activitySeqNo}, null);

            // These four keys are the activity details that event actions can read from the
            // service context; renaming a key hides that value from them.
            serviceContext.putContext("activity_id", activityId);
            serviceContext.putContext("activity_name", activityName);
            serviceContext.putContext("activity_type", activityType);
            serviceContext.putContext("activity_seqno", activitySeqNo);

            // Namespace and name come from the loaded runtime model rather than from the
            // constructor arguments, so actions see the names the model reports.
            Utils.executeEventActions(serviceContext, processRuntimeModel.getNamespace(), processRuntimeModel.getName(), session, pertinentEvents, dataProviders);

        }

    }

}
