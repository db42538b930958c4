/*
 * Fills the three action hooks of the base task-action template for delegation. Each hook forwards
 * to the shared actions manager with the action name "delegate"; task-data validation and update
 * run unchanged from the base class.
 */
package com.emc.xcp.services.task.rs;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

/**
 * This represents delegate task action
 * 
 * @param <T>
 */
public class AbstractDelegateTaskActionController<T> extends
		AbstractBaseTaskActionController<T> {

	public AbstractDelegateTaskActionController(Class<T> type) {
		super(type);
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.services.task.rs.AbstractBaseTaskActionController#validateActionflowInput(com.emc.xcp.services.workflow.inbox.IWorkflowTask, java.lang.Object)
	 */
	@Override
	protected void validateActionflowInput(IWorkflowTask task, Object taskInput)
			throws DfException {
		taskActionsManager.validateActionflowInput("delegate",task, taskInput);
		
	}

	@Override
	protected void validateTaskAction(IWorkflowTask task) throws DfException,
			TaskActionPreConditionException {
		// Runs before the request body is parsed into a TaskBean, so a failing precondition ends
		// the request before any task data is validated or written.
		taskActionsManager.evaluatePreCondition("delegate",task);
	}

	@Override
	protected void executeAction(IWorkflowTask task, Object taskInput)
			throws DfException {
		taskActionsManager.execute("delegate",task, taskInput);

	}

}
