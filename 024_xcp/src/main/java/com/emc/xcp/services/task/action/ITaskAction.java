package com.emc.xcp.services.task.action;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

/**
 * Defines a contract between the implementation and the TaskActionService
 */
public interface ITaskAction
{
    /**
     * Throws TaskActionPreConditionException when the action does not apply to the task;
     * TaskActionsManager uses this to leave the action out of the applicable set.
     */
    public void evaluatePreCondition(IWorkflowTask taskObject) throws TaskActionPreConditionException;

    /**
     * Execute the task action.
     *
     * @param taskObject
     * @throws DfException
     */
    public void execute(IWorkflowTask taskObject) throws DfException;

    /**
     * An overloaded method of {@link #execute(IWorkflowTask)} to support the execution of the task action
     * based on the {@param workflowInput}
     *
     * @param taskObject
     * @param workflowInput
     * @throws DfException
     */
    public void execute(IWorkflowTask taskObject, Object workflowInput) throws DfException;

    /**
     * The returned id is the key under which the action appears in the applicable-actions map.
     */
    public String getActionId();
    
    /**
     * Validates the input supplied for the action.
     * 
     * @param taskObject
     * @param genericQueueActionDomain
     * @throws DfException
     */
	void validateActionflowInput(IWorkflowTask taskObject, Object genericQueueActionDomain) throws DfException;
}
