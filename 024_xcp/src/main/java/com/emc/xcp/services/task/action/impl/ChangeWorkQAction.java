/*
 * Moves a work queue task from one work queue to another named in a GenericQueueActionDomain
 * input. evaluatePreCondition wraps any DfException in a TaskActionPreConditionException. It
 * requires a queue task whose current performer is a work queue and a login user with the
 * queue_admin role. validateActionflowInput rejects an empty or unknown target queue name. execute
 * checks the task against the target queue through canAssignTask and then reassigns it. Any other
 * input type is rejected with E_CHANGEWQ_ERROR_6.
 */
package com.emc.xcp.services.task.action.impl;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.domain.GenericQueueActionDomain;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class handles the Change Work Queue Workflow action.
 * 
 * 
 */
public class ChangeWorkQAction extends AbstractTaskAction {
	private static Log LOGGER = LogFactory.getLog(ChangeWorkQAction.class);

	/**
	 * This method does the pre requisite validations before the change work
	 * queue workflow action is performed.
	 * 
	 * @throws TaskActionPreConditionException
	 */
	@Override
	public void evaluatePreCondition(IWorkflowTask task)
			throws TaskActionPreConditionException {
		// Any DfException raised by the session or queue lookups below is rethrown as a
		// precondition failure carrying E_PRECONDITION_EVALUATION.
		try {
			// This is a workqueue task
			if (TaskUtils.isQueueTask(task)) {
				IWorkQueueTask workQueueTask = (IWorkQueueTask) task;
				LOGGER.debug("This is a workqueue task");
				String currentUser = workQueueTask.getSession().getLoginUserName();
				LOGGER.debug("The current login user =  " + currentUser);

				// Only queue_admin is checked here, and the work item is not loaded unless the
				// user has that role.
				if (!TaskUtils.userHasRole(workQueueTask.getSession(),
						"queue_admin")) {
					LOGGER.debug("User ,"
							+ currentUser
							+ "is neither queue_manager nor queue_admin. "
							+ "change work queue action cannot be applied.");
					throw new TaskActionPreConditionException(
							messageSource.getMessage("E_CHANGEWQ_ERROR_2",
									new String[] { currentUser }));
				}
				
				// The work item is read fresh from the session to get its current performer name.
				IDfWorkitem workItemObject = (IDfWorkitem) workQueueTask.getSession().getObject(task.getItemId());

				// The task must currently sit with a work queue rather than a user; otherwise
				// E_CHANGEWQ_ERROR_7 is thrown.
				if(!WorkQueueUtil.isWorkQueue(task.getSession(), workItemObject.getPerformerName())) {
					throw new TaskActionPreConditionException(
							messageSource.getMessage("E_CHANGEWQ_ERROR_7"));
				}
			} else {
				LOGGER.debug("change work queue Action doesn't apply to non workqueue task");
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_CHANGEWQ_ERROR_1"));
			}

		} catch (DfException e) {
			LOGGER.error("Error encountered while evaluating precondition for CHANGEWQ Task Action");
			throw new TaskActionPreConditionException(
					messageSource.getMessage("E_PRECONDITION_EVALUATION"), e);
		}
	}

	/**
	 * This method moves the task to the queue specified.
	 * 
	 * @param task
	 * @param input
	 * @throws DfException
	 */
	@Override
	public void execute(IWorkflowTask task, Object input) throws DfException {
		if (input instanceof GenericQueueActionDomain) {
			String assignedToQName = ((GenericQueueActionDomain) input).getQueueName();

			// Validate if the skill of the task and the queue match
			if (WorkQueueUtil.canAssignTask(task.getSession(), task.getItemId().getId(), null, assignedToQName)) {
				// canAssignTask receives null for the original queue name and the target queue
				// name in its last argument, which AssignAction uses for a user name.
				LOGGER.debug("Moving the task " + task.getItemId().getId() + " to queue " +	assignedToQName);
				
				((IWorkQueueTask) task).reassign(assignedToQName, false, false);
			} else {
				// On a failed skill check the queue name and task id go into the exception's
				// second constructor argument, not into the message lookup.
				LOGGER.error("Work queue " + assignedToQName + " skill set doesn't match with task "
						+ task.getItemId().getId() + " skill set");
				throw new DfException(messageSource.getMessage("E_CHANGEWQ_ERROR_5"),
						new String[] { assignedToQName, task.getItemId().getId() });
			}
		} else {
			throw new DfException(
					messageSource.getMessage("E_CHANGEWQ_ERROR_6"));
		}
	}
	
	/**
	 * This method validates whether the given work queue is a valid work queue name
	 * 
	 * @param task
	 * @param taskInput
	 * @throws DfException
	 */
	@Override
	public void validateActionflowInput(IWorkflowTask task, Object taskInput)
			throws DfException {
		if (taskInput instanceof GenericQueueActionDomain) {
			String assignedToQName = ((GenericQueueActionDomain) taskInput).getQueueName();

			// Check if the work queue name is valid queue name
			if(StringUtils.isEmpty(assignedToQName)) {
				// An empty name is caught before any repository lookup of the queue.
				LOGGER.error("Queue name is empty to move the task to queue.");
				throw new DfException(
						messageSource.getMessage("E_CHANGEWQ_ERROR_3",
								new String[] { assignedToQName }));
			} else {
				// A queue that cannot be found yields a null id, which is reported as
				// E_CHANGEWQ_ERROR_4.
				IDfId assignedToWorkQueueId = WorkQueueUtil.getWorkQueueId(task.getSession(), assignedToQName);
				if(DFCUtils.isNull(assignedToWorkQueueId)) {
					LOGGER.error("Work queue " + assignedToQName + " doesn't exist");
					throw new DfException(
							messageSource.getMessage("E_CHANGEWQ_ERROR_4",
									new String[] { assignedToQName }));
				}
			}
		} else {
			throw new DfException(
					messageSource.getMessage("E_CHANGEWQ_ERROR_6"));
		}
	}
}
