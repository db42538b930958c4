/*
 * Holds the runtime view of a process model. Its name and URN come from the wrapped Process. The
 * activities, namespace, root context node and workflow-completed event config are gathered by the
 * nested builder and handed to the private constructor in build(). Callers look up activities by
 * name and ask for event configs by operation type, and only PROCESS_WORKFLOW_COMPLETED yields
 * any.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.runtime.model.OperationType;
import com.emc.xcp.runtime.model.RuntimeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProcessRuntime implements RuntimeModel {
    private Process processModel;
    private List<ActivityRuntime> activities;
    private String namespace;
    private ContextNode rootContextNode = null;
    private List<EventConfigRuntime> workflowCompletedEventConfigs = new ArrayList<>();
    
    private ProcessRuntime(ProcessRuntimeBuilder builder){
        this.processModel = builder.processModel;
        this.namespace = builder.namespace;
        // The builder's own list is stored, not copied, so activities added to the builder after
        // build() also appear in this runtime.
        this.activities = builder.activityRuntimes;
        this.rootContextNode = builder.processContextNode;
        // A config with no event actions is dropped, so the list holds at most one config, and
        // only when that config has something to run.
        if (builder.workflowCompletedEventConfig != null && !builder.workflowCompletedEventConfig.getEventActions().isEmpty()){
            this.workflowCompletedEventConfigs.add(builder.workflowCompletedEventConfig);
        }
    }
    public ActivityRuntime getActivity(String getName){
        // Names are compared with equals, so the lookup is case-sensitive and the first match in
        // insertion order wins.
        for (ActivityRuntime activityRuntime : activities) {
            if (activityRuntime.getName().equals(getName)){
                return activityRuntime;
            }
        }
        // An unknown name fails here instead of returning null.
        throw new IllegalStateException("Unable to find activity: " + getName + " in process " + getName());
    }

    public String getName(){
        return this.processModel.getName();
    }

    public String getDocbaseTypeName(){
        // The bare process name serves as the docbase type name, with no namespace prefix.
        return getName();
    }
    
    public Process getProcessModel(){
        return this.processModel;
    }

    public String getNamespace(){
        return this.namespace;
    }

    public List<ActivityRuntime> getActivities(){
        return Collections.unmodifiableList(activities);
    }
    
    /**
     * The session is not used; the node fixed at build time is returned.
     */
    public ContextNode getContextNode(IDfSession session) {
        return rootContextNode;
    }

    public List<EventConfigRuntime> getActionableEventConfigs(OperationType operationType) {
        if (operationType == OperationType.PROCESS_WORKFLOW_COMPLETED) {
            // Returns the internal list itself, not a copy or an unmodifiable view.
            return workflowCompletedEventConfigs;
        }
        return Collections.emptyList();
    }

    public static class ProcessRuntimeBuilder {
        private Process processModel;
        private String namespace;
        private List<ActivityRuntime>  activityRuntimes = new ArrayList<ActivityRuntime>();
        private ContextNode processContextNode;
        private EventConfigRuntime workflowCompletedEventConfig;
        
        public ProcessRuntimeBuilder(Process processModel, String namespace, ContextNode processContextNode){
            this.processModel = processModel;
            this.namespace = namespace;
            this.processContextNode = processContextNode;
        }

        public ProcessRuntimeBuilder addActivity (ActivityRuntime activityRuntime){
            activityRuntimes.add(activityRuntime);
            return this;
        }

        public ProcessRuntime build(){
            return new ProcessRuntime(this); 
        }

        /**
         * Replaces any earlier config, so only the last one set before build() is kept.
         */
        public void addWorkflowCompletedEventConfig(EventConfigRuntime eventConfigRuntime){
            this.workflowCompletedEventConfig = eventConfigRuntime;
        }
    }

    @Override
    public String getURN() {
        return processModel.getUrn();
    }
}
