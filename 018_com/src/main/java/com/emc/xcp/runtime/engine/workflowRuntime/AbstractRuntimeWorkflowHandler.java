/*
 * Base for workflow handlers: it resolves performers for the destination activities a subclass
 * supplies and packs the result into typed data. init stores the session and workflow and loads
 * the process model through ActivityCache, so it must run before the performer, event-logging and
 * process-model accessor methods. m_workitem is read but not assigned in this class; whether a
 * subclass sets it decides which execution context is built. It also decides whether the current
 * activity is skipped during performer resolution.
 */
package com.emc.xcp.runtime.engine.workflowRuntime;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bpm.WorkflowHandler;
import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.PackageInfo;
import com.seldevia.bps.services.WorkItemExecutionContext;
import com.seldevia.bps.services.WorkflowExecutionContext;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import com.emc.xcp.runtime.engine.tracker.impl.ActivityCompletedOperation;
import com.emc.xcp.runtime.engine.tracker.impl.WorkflowCompletedOperation;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractRuntimeWorkflowHandler implements WorkflowHandler {
	
	/**
	 * The session in which the handler executes
	 */
	protected IDfSession m_session;
	/**
	 * The workflow for the handler
	 */
	protected IDfWorkflowEx m_workflow;
	/**
	 * The work item for the handler
	 */
	protected IDfWorkitemEx m_workitem;
	/**
	 * The execution context for the handler
	 */
	protected ExecutionContext m_executionContext;
        /**
         * Process model looked up in init from the workflow's process id; PerformerHandler reads
         * it through getProcessRuntime.
         */
        protected ProcessRuntime m_processRuntime;
	
	protected void init(IDfSession session, IDfWorkflowEx workflow) throws DfException {
		m_session = session;
		m_workflow = workflow;
                m_processRuntime = ActivityCache.INSTANCE.getProcessModel(
                        session, workflow.getProcessId());
	}
	
	/**
	 * Maps each non-empty destination name to its performer names. When a work item is set and a
	 * destination equals the work item's own activity name, that destination maps to an empty list
	 * instead of being resolved. A repeated name overwrites its earlier entry, and the HashMap
	 * keeps no key order.
	 */
	public final Map<String, List<String>> getDestActsWithPerformers() throws DfException{      
            Map<String, List<String>> retObj = new HashMap<String, List<String>>();
            List<String> destActs = this.getDestActs();
            for(String destAct: destActs) {
                if(StringUtil.isEmptyOrNull(destAct)) {
                    continue;
                }
                
                if(m_workitem != null) {
                    ActivityRuntime activityRuntime = ActivityCache.INSTANCE.getActivityModel(
                            m_session, m_workitem.getActDefId());
                    if(activityRuntime.getName().equals(destAct)){
                        retObj.put(destAct, new ArrayList<>(0));
                        continue;
                    }                
                }
                List<String> performers = PerformerHandler.
                            getPerformers(this, destAct);
                retObj.put(destAct, performers);
            }
            
            return retObj;
        }
        
	/**
	 * Flattens the map: each destination name is appended to dest_act, and its performers to
	 * dest_act_perf_i, where i is the destination's place in iteration order. For example, if
	 * A=[u1,u2] is iterated before B=[], the result is dest_act=[A,B] and dest_act_perf_0=[u1,u2],
	 * with no dest_act_perf_1 entry.
	 */
	public final ITypedData getTypedDataFromActsWithPerformersMap() throws DfException{
            ITypedData retObj = new DynamicallyTypedData();
            Map<String, List<String>> map = getDestActsWithPerformers();

            int i=0;
            for(String startAct: map.keySet()){
                retObj.appendString("dest_act", startAct);

                for(String performer: map.get(startAct)){
                    String argName = "dest_act_perf_" + i;
                    retObj.appendString(argName, performer);
                }
                i++;
            }
            return retObj;
        }
	
	/**
	 * Built once and then reused. Without a work item it is a workflow context with no packages
	 * and a null id string; with one it is a work item context. The assert only runs when
	 * assertions are enabled.
	 */
	public ExecutionContext getExecutionContext() throws DfException {
		assert (m_workflow != null);
		if (m_executionContext == null) {
			if (m_workitem == null) {
				m_executionContext = new WorkflowExecutionContext(
					m_workflow, new PackageInfo[] {}, m_session, DfId.DF_NULLID_STR);
			} else {
				m_executionContext = new WorkItemExecutionContext(m_workitem, m_session);
			}
		}
		return m_executionContext;
	}
	
	/**
	 * Logs the process and activity completed events
	 * 
	 * @throws DfException
	 */
	public void logProcessEvent(String eventName) throws DfException {
            try {
                DfLogger.debug(this, "Logging process event {0} for workflow {1} ",
                        new String[]{eventName, m_workflow.getObjectId().getId()}, null);

                // Both events are reported with the work item's id, so this method depends on
                // m_workitem being set even for the workflow-completed event.
                IDfId objectId = m_workitem.getObjectId();
                String namespace = m_processRuntime.getNamespace();
                String procSystemName = m_processRuntime.getName();
                // A null auto-method id marks a manual activity; any other id marks an automatic
                // one.
                String activityType = m_workitem.getAutoMethodId().equals(DfId.DF_NULLID) ? "Manual" : "Automatic";

                // Any other event name produces only the debug log line.
                if(eventName.equals("PROCESS_WORKFLOW_COMPLETED")){
                    WorkflowCompletedOperation operation = new WorkflowCompletedOperation(
                            objectId, namespace, procSystemName);
                    operation.handle(m_session);

                } else if(eventName.equals("PROCESS_ACT_COMPLETED")) {
                    ActivityRuntime activityRuntime = ActivityCache.INSTANCE.
                            getActivityModel(m_session, m_workitem.getActDefId());
                    ActivityCompletedOperation operation = new ActivityCompletedOperation(objectId, namespace, procSystemName,
                            m_workitem.getActDefId().getId(), activityRuntime.getName(), activityType,
                            m_workitem.getActSeqno());
                    operation.handle(m_session);
                }
            } catch(Exception e) {
                // Every failure, including runtime exceptions from the lookups above, is rethrown
                // as a DfException.
                throw new DfException(e);
            }
	}
	
	/**
	 * Supplies the destination activity names consumed by getDestActsWithPerformers, which skips
	 * null or empty entries.
	 */
	protected abstract List<String> getDestActs() throws DfException;
  
        public IDfSession getSession() {
            return m_session;
        }

        public ProcessRuntime getProcessRuntime() {
            return m_processRuntime;
        }

        public IDfWorkflowEx getWorkflow(){
            return m_workflow;
        }

    public IDfWorkitemEx getWorkitem() {
        return m_workitem;
    }

}
