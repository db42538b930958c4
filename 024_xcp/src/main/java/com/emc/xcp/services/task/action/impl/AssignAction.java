package com.emc.xcp.services.task.action.impl;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.domain.GenericQueueActionDomain;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import org.apache.log4j.Logger;

/**
 * This class handles the Assign Workflow action.
 * 
 * 
 */
public class AssignAction extends AbstractTaskAction {

	static final Logger LOGGER = Logger.getLogger(AssignAction.class);

	/**
	 * This method does the pre requisite validations before the assign
	 * workflow action is performed.
	 * 
	 * @throws TaskActionPreConditionException
	 */
	@Override
	public void evaluatePreCondition(IWorkflowTask task)
			throws TaskActionPreConditionException {

		try {
			// This is a workqueue task
			if (TaskUtils.isQueueTask(task)) {
				IWorkQueueTask workQueueTask = (IWorkQueueTask) task;
				LOGGER.debug("This is a workqueue task");
				// The performer is read from a freshly loaded workitem rather than from the task
				// wrapper.
				IDfWorkitem workItemObject = (IDfWorkitem) workQueueTask.getSession().getObject(task.getItemId());
				String performer = workItemObject.getPerformerName();
				LOGGER.debug("The performer of the task = " + performer);
				String currentUser = workQueueTask.getSession().getLoginUserName();
				LOGGER.debug("The current login user =  " + currentUser);

				// Assign Action can be performed only if the performer of the
				// task is a workqueue.
				// Here , performer of the task is not queue
				if (!WorkQueueUtil.isWorkQueue(
						workQueueTask.getSessionManager(), workQueueTask
								.getSession().getDocbaseName(), performer)) {
					LOGGER.debug("Task is assigned to user," + performer
							+ ".Assign action cannot be applied.");
					throw new TaskActionPreConditionException(
							messageSource.getMessage("E_ASSIGN_ERROR_1"));
				}
				// User has to be queue manager or queue admin to apply this
				// workflow action
				else if (!TaskUtils.userHasRole(workQueueTask.getSession(),
						"queue_admin",
						"queue_manager")) {
					LOGGER.debug("User ,"
								+ currentUser
								+ "is neither queue_manager nor queue_admin. "
								+ "Assign action cannot be applied.");
					throw new TaskActionPreConditionException(
							messageSource.getMessage("E_ASSIGN_ERROR_2",
									new String[] { currentUser }));
				}
			}
			// This is not a workqueue task
			else {
				LOGGER.debug(" Assign Action doesn't apply to non workqueue task");
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_ASSIGN_ERROR_3"));
			}
		} catch (DfException e) {
			LOGGER.error("Error encountered while evaluating precondition for Unassign Task Action");
			throw new TaskActionPreConditionException(
					messageSource.getMessage("E_PRECONDITION_EVALUATION"), e);
		}
	}

	/**
	 * This method assigns the task to the user specified.
	 * 
	 * @param task
	 * @param input
	 * @throws DfException
	 */
	@Override
	public void execute(IWorkflowTask task, Object input) throws DfException {
		// Input other than GenericQueueActionDomain is rejected with ERROR_6, the same error
		// validateActionflowInput gives.
		if (input instanceof GenericQueueActionDomain) {
			String userName = ((GenericQueueActionDomain) input).getUserName();
			LOGGER.debug("User to whom this task needs to be assigned : "
					+ userName);
			// Validate if the skill of the task and user match
			if (WorkQueueUtil.canAssignTask(task.getSession(), task.getItemId()
					.toString(), ((IWorkQueueTask) task).getOriginalWQName(),
					userName)) {
				LOGGER.debug(" Skill matched for the user and the task");
				((IWorkQueueTask) task).reassign(userName, false, false);
				LOGGER.debug(" Task is assigned to " + userName);
			} else {
				LOGGER.debug("Skill of the task and user dont match");
				throw new DfException(
						messageSource.getMessage("E_ASSIGN_ERROR_7",
								new String[] { userName }));
			}
		} else {
			throw new DfException(messageSource.getMessage("E_ASSIGN_ERROR_6"));
		}
	}

	/**
	 * This method validates whether the given user is a valid user Checks if
	 * the user belongs to the queue
	 * 
	 * @param task
	 * @param taskInput
	 * @throws DfException
	 */
	@Override
	public void validateActionflowInput(IWorkflowTask task, Object taskInput)
			throws DfException {
		if (taskInput instanceof GenericQueueActionDomain) {
			String userName = ((GenericQueueActionDomain) taskInput)
					.getUserName();
			// check that a user name is given
			if (StringUtils.isEmpty(userName)) {
				LOGGER.debug("Cannot find the user.");
				throw new DfException(
						messageSource.getMessage("E_ASSIGN_ERROR_4",
								new String[] { userName }));
			} else {
				// check if the user is a part of the queue to which this task
				// belongs to
				String queueName = ((IWorkQueueTask) task).getOriginalWQName();
				// if queue user doesn't belong to the queue, throw exception
				if (!WorkQueueUtil.isQueueUser(task.getSession(), queueName,
						userName)) {
					LOGGER.debug(" The user , " + userName
							+ "does not belong to queue, " + queueName);
					throw new DfException(
							messageSource.getMessage("E_ASSIGN_ERROR_5",
									new String[] { userName, queueName }));
				}
			}
		} else {
			throw new DfException(messageSource.getMessage("E_ASSIGN_ERROR_6"));
		}
	}
}
