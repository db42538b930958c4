package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.TaskAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * The bean name, the action id and getActionId must all stay "reassign".
 */
@Component("reassign")
@TaskAction(actionId = "reassign")
public class ReassignTaskAction extends AbstractAction {

	private static final Logger logger = LoggerFactory.getLogger(ReassignTaskAction.class);

	public ReassignTaskAction() {
	}

	@Override
	public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) throws ValidationException {

		try {
			// obtain IWorkflowTask from execution context
			IWorkflowTask workflowTask = (IWorkflowTask) executionContext.getExecutionData().get("workitem");
			// check if it is a workqueue task
			if (!TaskUtils.isQueueTask(workflowTask)) {
				logger.debug(" Reassign Action doesn't apply to non workqueue task");
				throw new ValidationException("E_ECM_PROCESS_NOT_WORKQUEUETASK",
						messages.getMessage("E_ECM_PROCESS_NOT_WORKQUEUETASK"));
			}
			// if it is a workqueue task cast the object to IWorkQueueTask
			IWorkQueueTask workQueueTask = (IWorkQueueTask) workflowTask;
			logger.debug("This is a workqueue task");
			// evaluate if the task is active or dormant
			// if the task is not in dormant state, throw validation error
			int runtimeState = workflowTask.getRuntimeState();
			// As with hold, only runtime states 0 and 1 may be reassigned.
			if (runtimeState > 1)
				throw new ValidationException("E_ECM_PROCESS_TASK_NOT_DORMANT_ACQUIRED",
						messages.getMessage("E_ECM_PROCESS_TASK_NOT_DORMANT_ACQUIRED",
								new String[] { this.getActionId() }));
			// get the current performer
			String performer = workQueueTask.getPerformerName();
			logger.debug("The performer of the task = " + performer);
			// get the user who logged in
			String currentUser = workQueueTask.getSession().getLoginUserName();
			logger.debug("The current login user =  " + currentUser);
			// check if the user is a queue manager or a queue admin
			if (!TaskUtils.userHasRole(workQueueTask.getSession(), "queue_admin", "queue_manager")) {
				logger.debug("User ," + currentUser
						+ "is neither queue_manager nor queue_admin. Reassign action cannot be applied.");
				throw new ValidationException("E_ECM_PROCESS_WRONG_ROLE",
						messages.getMessage("E_ECM_PROCESS_WRONG_ROLE"));
			}
			// check if the workflow task is currently assigned to a queue
			// If so, throw validation error
			if (WorkQueueUtil.isWorkQueue(workQueueTask.getSessionManager(), workQueueTask.getSession().getDocbaseName(),
					performer)) {
				logger.debug("The task is assigned to a queue," + performer + " , Reassign action cannot be applied.");
				throw new ValidationException("E_EMC_PROCESS_TASK_ASSIGNED_QUEUE",
						messages.getMessage("E_EMC_PROCESS_TASK_ASSIGNED_QUEUE"));

			}
			// if the user has a role and if the performer is a user, then this
			// action can be applied, go ahead and perform execution
		} catch (DfException e) {

			// A repository error is reported as a generic validation failure, and the cause is
			// dropped.
			throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR",
					messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
		}
	}

	@Override
	public void execute(BaseDO baseDO) {
		IDfSession session = null;
		try {
			// obtain IDfSession interface
			session = getSession();
			// obtain IWorkflowTask
			IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
			TaskDO taskDO = (TaskDO) baseDO;
			// retrieve the user in action DO
			PropertyDO assignee = taskDO.getActionDO().getProperty("user-name");
			// if the assignee is null throw exception
			if (assignee == null || assignee.getValue().isEmpty()) {
				TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_NO_ASSIGNEE"), taskDO);
			}
			// obtain the queue name
			String queueName = ((IWorkQueueTask) workflowTask).getOriginalWQName();
			String userName = assignee.getValue();
			// check that the selected user belongs to the queue
			if (!TaskUtils.isQueueUser(session, userName, queueName)) {
				logger.debug("queue name = " + queueName);
				logger.debug(" The user , " + userName + " does not belong to queue, " + queueName);
				TaskUtils.constructValidationMessage(
						messages.getMessage("E_ECM_PROCESS_WRONG_ROLE", new String[] { userName }), taskDO);
			}
			// WorkQueueUtil class API canAssignTask can be used to evaluate the
			// skill of the user
			if (WorkQueueUtil.canAssignTask(session, workflowTask.getItemId().toString(),
					((IWorkQueueTask) workflowTask).getOriginalWQName(), userName)) {
				logger.debug(" Skill matched for the user and the task");
				((IWorkQueueTask) workflowTask).reassign(userName, false, false);
				logger.debug(" Task is assigned to " + userName);
			} else {
				logger.debug("Skill of the task and user dont match");
				TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_SKILL_MISMATCH"), taskDO);

			}
			logger.debug(workflowTask.getItemId().toString() + " is assigned");

		} catch (com.emc.xcp.runtime.engine.handler.ValidationException e) {
			throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION",
					messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION", new Object[] { baseDO.getTypeName() }), e);
		} catch (DfException e) {
			throw new DaoException("E_ECM_PROCESS_TASK_ERROR",
					messages.getMessage("E_ECM_PROCESS_TASK_ERROR", new Object[] { baseDO.getTypeName() }), e);
		} finally {
			// The release runs even when getSession() failed, which passes a null session.
			DfcSessions.release(session);
		}

	}

	@Override
	public String getActionId() {
		return "reassign";
	}

}
