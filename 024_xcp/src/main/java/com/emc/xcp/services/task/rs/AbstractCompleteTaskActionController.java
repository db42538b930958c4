/*
 * Ties the base task-action template to the action name "complete": the precondition, input-flow
 * and execution hooks each call the shared actions manager under that name. Task-data validation
 * and update stay with the base class.
 */
package com.emc.xcp.services.task.rs;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

/**
 * This represents complete task action
 * 
 * @param <T>
 */
public abstract class AbstractCompleteTaskActionController<T> extends AbstractBaseTaskActionController<T> {

	public AbstractCompleteTaskActionController(Class<T> type) {
		super(type);
	}

	@Override
	protected void validateTaskAction(IWorkflowTask task) throws DfException, TaskActionPreConditionException {
		taskActionsManager.evaluatePreCondition(
				"complete", task);
	}

	@Override
	protected void executeAction(IWorkflowTask task, Object taskInput) throws DfException {
		// Called last in the base flow, after task data has been validated and written. taskInput
		// here is the TaskBean that the base class built from the request body.
		taskActionsManager.execute(
				"complete", task,
				taskInput);
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.services.task.rs.AbstractBaseTaskActionController#validateActionflowInput(com.emc.xcp.services.workflow.inbox.IWorkflowTask, java.lang.Object)
	 */
	@Override
	protected void validateActionflowInput(IWorkflowTask task, Object taskInput) throws DfException {
		taskActionsManager.validateActionflowInput(
				"complete", task,
				taskInput);
		
	}
}
