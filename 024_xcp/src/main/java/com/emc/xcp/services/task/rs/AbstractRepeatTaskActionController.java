/*
 * Routes the base template's precondition, input-flow and execution hooks to the actions manager
 * under the action name "repeat". The class is abstract, so a concrete subclass supplies the
 * request type and the URL mapping.
 */
package com.emc.xcp.services.task.rs;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

/**
 * This represents repeat task action
 * 
 * @param <T>
 */
public abstract class AbstractRepeatTaskActionController<T>  extends
		AbstractBaseTaskActionController<T> {

	public AbstractRepeatTaskActionController(Class<T> type) {
		super(type);
	}

	@Override
	protected void validateTaskAction(IWorkflowTask task) throws DfException,
			TaskActionPreConditionException {
		taskActionsManager.evaluatePreCondition("repeat",task);
		
	}

	@Override
	protected void executeAction(IWorkflowTask task, Object taskInput)
			throws DfException {
		taskActionsManager.execute("repeat",task, taskInput);

	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.services.task.rs.AbstractBaseTaskActionController#validateActionflowInput(com.emc.xcp.services.workflow.inbox.IWorkflowTask, java.lang.Object)
	 */
	@Override
	protected void validateActionflowInput(IWorkflowTask task, Object taskInput)
			throws DfException {
		// The input checked here is the TaskBean that the base flow builds from the request. This
		// check runs before the task data is validated.
		taskActionsManager.validateActionflowInput("repeat",task, taskInput);
		
	}

}
