/*
 * Implements the "repeat" task action, which completes an acquired, repeatable task after naming
 * the users who must repeat it. evaluatePreCondition requires runtime state 1 and isRepeatable.
 * execute then works inside a transaction begun through dao: it reloads the task and validates the
 * submitted data. It checks the "user-name" repeaters and the sign-off password, sets the
 * repeaters, copies the TaskDO data onto the task, completes it and commits. Every caught
 * exception aborts the transaction before it is rethrown or wrapped in DaoException.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.TaskAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.common.WfUtil;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("repeat")
@TaskAction(actionId = "repeat")
public class RepeatTaskAction extends AbstractAction {

	private static final Logger logger = LoggerFactory.getLogger(RepeatTaskAction.class);

	@Override
	public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) throws ValidationException {
		try {
			IWorkflowTask workflowTask = (IWorkflowTask) executionContext.getExecutionData().get("workitem");
			int runtimeState = workflowTask.getRuntimeState();
			// the task can only be repeated when it is acquired
			if (runtimeState != 1)
				throw new ValidationException("E_ECM_PROCESS_TASK_NOT_ACQUIRED",
						messages.getMessage("E_ECM_PROCESS_TASK_NOT_ACQUIRED", new String[] { this.getActionId() }));

			// A task that is not repeatable is refused even when it is acquired.
			if (!workflowTask.isRepeatable()) {
				throw new ValidationException("E_ECM_PROCESS_NO_REPEAT",
						messages.getMessage("E_ECM_PROCESS_NO_REPEAT", new String[] { this.getActionId() }));
			}
		} catch (DfException e) {
			// A repository error during these checks becomes a generic validation error without
			// the original exception.
			throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR",
					messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));

		}

	}

	@Override
	public void execute(BaseDO baseDO) {
		try {
			// The session comes from the transaction, so the task load and every change below
			// belong to it and end in the commit or an abort.
			IDfSession session = dao.beginTransaction();
			IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), false);
			TaskDO taskDO = (TaskDO) baseDO;
			// validate the TaskDO object
			taskDataValidateService.validate(workflowTask, taskDO);

			// get the repeaters selected by the user to repeat this task
			PropertyDO repeaters = taskDO.getActionDO().getProperty("user-name");
			// Repeaters count as missing when the property is absent or its first value is empty.
			if (repeaters == null
					|| (repeaters.getValues() != null && ((String) repeaters.getValues().get(0)).isEmpty())) {
				TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_NO_REPEATERS"), taskDO);
			}
			// Sign-off works as in reject: a required but missing or empty password is reported,
			// otherwise it is set on the task.
			if (workflowTask.isSignOffRequired()) {
				PropertyDO signOffPassword = taskDO.getActionDO().getProperty("sign-off-password");
				if (signOffPassword == null || signOffPassword.getValue().isEmpty()) {
					TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_INVALID_SIGNOFFPWD"),
							taskDO);
				}
				workflowTask.setSignoffPassword(signOffPassword.getValue());
			}
			// All values of "user-name" are converted with WfUtil.dfList and set as the task's
			// repeaters, so two names give two repeaters.
			workflowTask.setTaskRepeaters(WfUtil.dfList(repeaters.getValues()));
			// update the task DO properties onto the workflow task
			taskDataUpdateService.updateTaskData(session, taskDO, workflowTask);
			// complete the task so that it is repeated
			workflowTask.completeTask();
			dao.commitTransaction();
			logger.debug("The task is repeated");
		} catch (com.emc.xcp.runtime.engine.handler.ValidationException e) {
			dao.abortTransaction();
			throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION",
					messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION", new Object[] { baseDO.getTypeName() }), e);
		} catch (DfException e) {
			dao.abortTransaction();
			throw new DaoException("E_ECM_PROCESS_TASK_ERROR",
					messages.getMessage("E_ECM_PROCESS_TASK_ERROR", new Object[] { baseDO.getTypeName() }), e);
		} catch (RuntimeException e) {
			dao.abortTransaction();
			throw e;
		}
	}

	@Override
	public String getActionId() {
		return "repeat";
	}

}
