/*
 * Holds named objects for an action run in one HashMap. The two create methods look up a task or a
 * workflow through the given session by the domain object's id, and store it under a fixed key.
 * getExecutionData hands out the map itself, not a copy, so later puts are visible to anyone
 * already holding it.
 */
package com.emc.xcp.rest.core.process.actions;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;

import java.util.HashMap;
import java.util.Map;

public class ExecutionContext {

    private Map<String,Object> executionData;

    public ExecutionContext(){
        executionData = new HashMap<String, Object>();
    }

    /**
     * HashMap keeps one value per key, so reusing a name replaces the earlier object.
     */
    public void setExecutionData(String name,Object executionObject){
        executionData.put(name,executionObject);
    }

    public void createWorkitemExecutionContext(TaskDO taskDO,IDfSession session) throws DfException {
        IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(taskDO.getId()), true);
        // Kept under "workitem"; a second call replaces the previous task.
        executionData.put("workitem",workflowTask);
    }

    public void createWorkflowExecutionContext(ProcessDO processDO,IDfSession session) throws DfException {

        IDfWorkflow workflow = (IDfWorkflow)session.getObject(new DfId(processDO.getId()));
        executionData.put("workflow",workflow);
    }

    public Map<String,Object> getExecutionData(){
        return executionData;
    }

}
