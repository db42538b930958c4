package com.emc.xcp.services.task.action.impl;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfQueueItem;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.core.rs.RoleService;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * This class represents the Acquire workflow task action
 * 
 * 
 */

public class AcquireAction extends AbstractTaskAction {

	static final Logger LOGGER = Logger.getLogger(AcquireAction.class);

	@Inject
	private RoleService roleService;

	/**
	 * This method does the pre requisite validations before the Acquire task is
	 * performed.
	 */
	@Override
	public void evaluatePreCondition(IWorkflowTask workflowTask)
			throws TaskActionPreConditionException {
		LOGGER.debug("Evaluate Precondition for Acquire Action");
		try {
			String performer = workflowTask.getPerformerName();
			// A task counts as a queue task only when it has an original queue name and its
			// current performer is itself a work queue; otherwise group ownership is checked
			// before falling back to the regular-task rules.
			if (isQueueTask(workflowTask)
					&& WorkQueueUtil.isWorkQueue(
							workflowTask.getSessionManager(), workflowTask
									.getSession().getDocbaseName(), performer)) {
				LOGGER.debug(workflowTask.getItemId().toString()
						+ " is a queue task.");
				evaluateGetTaskPreCondition(workflowTask);
			} else if (workflowTask.isGroupOwned()) {
				LOGGER.debug(workflowTask.getItemId().toString()
						+ " is a grouped task.");
				evaluateGroupTaskPreCondition(workflowTask);
			} else {
				LOGGER.debug(workflowTask.getItemId().toString()
						+ " is a regular task.");
				evaluateTaskPreCondition(workflowTask);
			}
		} catch (DfException e) {
			throw new TaskActionPreConditionException(
					messageSource.getMessage("E_PRECONDITION_EVALUATION"), e);
		}

	}

	/**
	 * The implementation of the execute method for Acquire workflow action
	 * 
	 * @param task
	 *            - the associated workflow task object
	 * @param input
	 *            - the user input for the workflow task
	 * @exception - throws
	 *                a general Documentum user exception in case a general
	 *                DFC/Database or Network errors , see the exception object
	 *                for detail
	 */
	@Override
	public void execute(IWorkflowTask task, Object input) throws DfException {
		// The input is ignored; acquiring needs nothing beyond the task itself.
		execute(task);
	}

	/**
	 * The implementation of the execute method for Acquire workflow action
	 * 
	 * @param task
	 *            - the associated workflow task object
	 * @exception - throws
	 *                a general Documentum user exception in case a general
	 *                DFC/Database or Network errors , see the exception object
	 *                for detail
	 */
	@Override
	public void execute(IWorkflowTask task) throws DfException {
		// Here a queue task takes the get-task path only while the login user is not already its
		// performer, so a task already reassigned to this user is simply acquired.
		if (isQueueTask(task)
				&& !task.getSession().getLoginUserName()
						.equals(task.getPerformerName())) {
			LOGGER.debug("Execute as a workqueue task");
			executeGetTaskAction(task);
		} else {
			LOGGER.debug("Execute as a non-workqueue task");
			executeAcquireTaskAction(task);
		}
	}

	/**
	 * Method which validates the precondition for acquiring the work while the
	 * task is assigned to a queue.
	 * 
	 * @param workflowTask
	 *            - the associated workflow task object
	 * @exception - throws
	 *                a general Documentum user exception in case a general
	 *                DFC/Database or Network errors, see the exception object
	 *                for detail
	 * @throws TaskActionPreConditionException
	 */
	private void evaluateGetTaskPreCondition(IWorkflowTask workflowTask)
			throws TaskActionPreConditionException, DfException {
		IWorkQueueTask qTask = (IWorkQueueTask) workflowTask;
		String wqName = qTask.getOriginalWQName();
		String performerName = qTask.getPerformerName();
		IDfSession session = qTask.getSession();

		LOGGER.debug("Inside evaluateGetTaskPreCondition");

		// Check if the queue name is not null and non empty and the performer
		// name is the same. If yes, then validate the below things.
		if (wqName != null && !wqName.isEmpty() && performerName.equals(wqName)) {
			LOGGER.debug(workflowTask.getItemId().toString()
					+ " has wq name '" + wqName + "' and performer name '"
					+ performerName + "'");
			// validate if the current user has queue_admin or queue_manager or
			// queue_advance_processor role and belongs to the queue
			String highestQUserRole = roleService
					.getHighestQRoleOfUser(workflowTask.getSession()
							.getLoginUserName());

			// checking if the current user has none of the queue roles
			// queue_admin, queue_manager or queue_advance_processor or there is
			// no queue user entry for the wq_name and current user
			if (!(highestQUserRole.equals("queue_admin")
					|| highestQUserRole.equals("queue_manager") || highestQUserRole
						.equals("queue_advance_processor"))
					|| !WorkQueueUtil.isQueueUser(session, wqName,
							session.getLoginUserName())) {
				LOGGER.debug(workflowTask.getItemId().toString()
						+ " performer '" + session.getLoginUserName()
						+ "' is not queue_advance_processor or not part of the wq '"
						+ wqName + "'");
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_ACQUIRE_TASK_ERROR_2",
								new String[] { session.getLoginUserName(),
										wqName }));
			} else {
				LOGGER.debug(workflowTask.getItemId().toString()
						+ " performer '" + session.getLoginUserName()
						+ "' has queue_advance_processor role and part of the wq '"
						+ wqName + "'");
			}
		} else {
			throw new TaskActionPreConditionException(
					messageSource.getMessage("E_ACQUIRE_TASK_ERROR_1",
							new String[] { performerName }));
		}
	}

	/**
	 * Method which validates the precondition for acquiring the work
	 * 
	 * @param workflowTask
	 * @exception - throws
	 *                a general Documentum user exception in case a general
	 *                DFC/Database or Network errors, see the exception object
	 *                for detail
	 * @throws TaskActionPreConditionException
	 */
	private void evaluateTaskPreCondition(IWorkflowTask workflowTask)
			throws TaskActionPreConditionException, DfException {
		int state = workflowTask.getTaskState();
		LOGGER.debug("Inside evaluateTaskPreCondition");
		String performer = workflowTask.getPerformerName();
		// Only a task in state 0 (dormant) can be acquired; any other state fails with ERROR_4.
		if (state == 0) {
			LOGGER.debug(workflowTask.getItemId().toString()
					+ " is in dormant state");
			// Check if either the user is the supervisor(superuser or
			// sysadmin) or the user is the assignee (i.e. the
			// performer of the task), if yes then you
			// can acquire the task
			if (TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)
					|| performer.equals(workflowTask.getSession()
							.getLoginUserName())) {
				LOGGER.debug(workflowTask.getItemId().toString()
						+ " performer '" + performer
						+ "' is wf supervisor, super user or sys admin or he is performer of task.");
			} else {
				// if none of these conditions satisfy, throw exception
				LOGGER.error(workflowTask.getItemId().toString()
						+ " performer '"
						+ performer
						+ "' is neither wf supervisor, super user or sys admin nor he is the performer of task.");
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_ACQUIRE_TASK_ERROR_3",
								new String[] { workflowTask.getSession()
										.getLoginUserName() }));
			}
		} else {
			throw new TaskActionPreConditionException(
					messageSource.getMessage("E_ACQUIRE_TASK_ERROR_4"));
		}
	}

	/**
	 * Method which validates the precondition for acquiring the group task
	 * 
	 * @param workflowTask
	 * @exception - throws
	 *                a general Documentum user exception in case a general
	 *                DFC/Database or Network errors, see the exception object
	 *                for detail
	 */
	private void evaluateGroupTaskPreCondition(IWorkflowTask workflowTask)
			throws DfException {
		// Get the corresponding IDfQueueItem object
		IDfQueueItem qitem = (IDfQueueItem) workflowTask.getSession()
				.getObject(workflowTask.getQueueItemId());
		qitem.fetch(null);

		// A deleted queue item means another user already took the group task; the live queue item
		// of the workitem supplies that user's name for the error.
		if (qitem.isDeleteFlag()) {
			// qitem has been deleted, try to find the workitem itself.
			IDfWorkitem witem = qitem.getWorkitem();
			witem.fetch(null);

			IDfQueueItem qitem2 = (IDfQueueItem) workflowTask.getSession()
					.getObject(witem.getQueueItemId());
			String currentUserName = qitem2.getName();
			throw new DfException(
					messageSource.getMessage("E_ACQUIRE_TASK_ERROR_6",
							new String[] { currentUserName }));
		}
	}

	/**
	 * Method which does the acquire task action from a queue task
	 * 
	 * @param task
	 * @throws DfException
	 */
	private void executeGetTaskAction(IWorkflowTask task) throws DfException {

		LOGGER.debug("Inside executeGetTaskAction");
		IWorkQueueTask qTask = (IWorkQueueTask) task;
		IDfSession session = qTask.getSession();
		String userName = session.getLoginUserName();
		LOGGER.debug("evaluateGetTaskPreCondition is done.");
		try {

			// A skill mismatch also raises DfException, which the catch below wraps into ERROR_5,
			// so callers always see ERROR_5 with the original as cause.
			if (WorkQueueUtil.canAssignTask(session, task.getItemId()
					.toString(), qTask.getOriginalWQName(), userName)) {
				LOGGER.debug(task.getItemId().toString() + " can be acquired by "
						+ "'" + userName + "'");
				// reassign the task to the current user, then acquire it
				qTask.reassign(userName, true, false);
				qTask.acquire();
				LOGGER.debug(task.getItemId().toString() + " acquired by "
						+ "'" + userName + "'");
			} else {
				LOGGER.debug("Skill of the task and user don't match");
				throw new DfException(
						messageSource.getMessage("E_ACQUIRE_TASK_ERROR_7",
								new String[] { userName }));
			}
		} catch (DfException exp) {
			LOGGER.debug("Error while acquiring task "
					+ task.getItemId().toString() + ".", exp);
			throw new DfException(messageSource.getMessage(
					"E_ACQUIRE_TASK_ERROR_5", new String[] { qTask.getItemId()
							.toString() }), exp);
		}
	}

	/**
	 * This methods acquires the non-workqueue task.
	 * 
	 * @param task
	 * 
	 * @throws DfException
	 */
	private void executeAcquireTaskAction(IWorkflowTask task)
			throws DfException {
		LOGGER.debug("Inside executeAcquireTaskAction");
		// execute the action
		LOGGER.debug("executeAcquireTaskAction is done.");
		task.acquire();
		LOGGER.debug(task.getItemId().toString() + " acquired by "
				+ "'" + task.getSession().getLoginUserName());
	}

	/**
	 * This method checks weather the task is a queue task returns true else
	 * returns false
	 * 
	 * @param task
	 *            object
	 * @return
	 * @throws DfException
	 */
	private boolean isQueueTask(IWorkflowTask task) throws DfException {
		// The cast assumes every task passed in implements IWorkQueueTask; any other type throws
		// ClassCastException.
		IWorkQueueTask qTask = (IWorkQueueTask) task;
		String wqName = qTask.getOriginalWQName();
		// True for any non-empty original queue name, whoever the current performer is.
		if (wqName != null && !StringUtils.isEmpty(wqName)) {
			return true;
		}
		return false;
	}
}
