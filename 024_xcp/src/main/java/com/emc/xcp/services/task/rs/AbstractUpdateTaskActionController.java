/*
 * Handles the "update" task action: the precondition check and the execution go through the
 * actions manager under that name, and both input checks are overridden to do nothing. In the base
 * flow a request therefore loads the task, builds a TaskBean and writes its data just before
 * execution, with no validation of task data or input flow in between.
 */
package com.emc.xcp.services.task.rs;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.domain.TaskBean;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

/**
 * This represents update task action
 * 
 * @param <T>
 */
public class AbstractUpdateTaskActionController<T> extends AbstractBaseTaskActionController<T> {

	public AbstractUpdateTaskActionController(Class<T> type) {
		super(type);
		
	}

	@Override
	protected void validateTaskAction(IWorkflowTask task) throws DfException, TaskActionPreConditionException {
		taskActionsManager.evaluatePreCondition(
				"update", task);
	}

	@Override
	protected void executeAction(IWorkflowTask task, Object taskInput) throws DfException {
		// Unlike the other actions, only the action name and the task are passed. The request data
		// reaches the task earlier, through the base updateTaskData step.
		taskActionsManager.execute(
				"update", task);
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.services.task.rs.AbstractBaseTaskActionController#validateTaskData(com.seldevia.fc.client.IDfSession, com.emc.xcp.services.workflow.inbox.IWorkflowTask, com.emc.xcp.services.task.domain.TaskBean)
	 */
	@Override
	protected void validateTaskData(IDfSession session,
			IWorkflowTask workflowTask, TaskBean taskBean) throws DfException {
		//Do nothing
	}

	/* (non-Javadoc)
	 * @see com.emc.xcp.services.task.rs.AbstractBaseTaskActionController#validateActionflowInput(com.emc.xcp.services.workflow.inbox.IWorkflowTask, java.lang.Object)
	 */
	@Override
	protected void validateActionflowInput(IWorkflowTask task, Object taskInput) {
		//Validation is not required for the update task action
		
	}


	
}
