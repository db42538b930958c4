/*
 * Maps the base controller's precondition, input-flow and execution hooks to the "reject" action
 * of the shared actions manager. Task-data validation and update are left to the base class.
 */
package com.emc.xcp.services.task.rs;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

/**
 * This represents reject task action
 * 
 * @param <T>
 */
public class AbstractRejectTaskActionController<T> extends
		AbstractBaseTaskActionController<T> {

	
	
	public AbstractRejectTaskActionController(Class<T> type) {
		super(type);
	
	}


	@Override
	protected void validateActionflowInput(IWorkflowTask task, Object taskInput)
			throws DfException {
		taskActionsManager.validateActionflowInput("reject", task, taskInput);		
	}

	@Override
	protected void validateTaskAction(IWorkflowTask task) throws DfException,
			TaskActionPreConditionException {
		taskActionsManager.evaluatePreCondition("reject",task);
		
	}

	@Override
	protected void executeAction(IWorkflowTask task, Object taskInput)
			throws DfException {
		// Called last in the base flow; taskInput is the TaskBean built from the request body.
		taskActionsManager.execute("reject",task, taskInput);
		
	}
}
