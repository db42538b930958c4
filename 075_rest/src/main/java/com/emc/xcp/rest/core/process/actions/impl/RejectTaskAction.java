/*
 * Implements the "reject" task action, which completes an acquired task along one or more of its
 * reject paths. evaluatePreCondition checks the task from the execution context. It must be in
 * runtime state 1, the login user must be its performer unless they are a workflow supervisor,
 * superuser or system admin, and it must have reject activities. execute works inside a
 * transaction begun through dao: it reloads the task, runs the data validation service and applies
 * the sign-off password. It picks the reject ports when the transition is manual, copies the
 * TaskDO data onto the task, completes it and commits. Each caught failure aborts the transaction
 * before it is rethrown or wrapped in DaoException.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.TaskAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("reject")
@TaskAction(actionId = "reject")
public class RejectTaskAction extends AbstractAction {

	private static final Logger logger = LoggerFactory.getLogger(RejectTaskAction.class);

	@Override
	public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) throws ValidationException {
		try {
			IWorkflowTask workflowTask = (IWorkflowTask) executionContext.getExecutionData().get("workitem");
			IDfSession session = workflowTask.getSession();
			int runtimeState = workflowTask.getRuntimeState();
			// Only runtime state 1 passes; the log message at the end of this method calls it
			// acquired.
			if (runtimeState != 1)
				throw new ValidationException("E_ECM_PROCESS_TASK_NOT_ACQUIRED",
						messages.getMessage("E_ECM_PROCESS_TASK_NOT_ACQUIRED", new String[] { this.getActionId() }));

			// Supervisors, superusers and system admins may reject on behalf of the performer;
			// everyone else must be the performer.
			if (!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)) {
				if (!workflowTask.getPerformerName().equals(session.getLoginUserName()))
					throw new ValidationException("E_ECM_PROCESS_INVALID_PERFORMER",
							messages.getMessage("E_ECM_PROCESS_INVALID_PERFORMER",
									new String[] { this.getActionId() }));
			}
			if (!workflowTask.hasRejectActivities()) {
				logger.debug("task " + workflowTask.getItemId().getId() + " doesn't have reject paths");
				throw new ValidationException("E_ECM_PROCESS_NO_REJECT_PATH",
						messages.getMessage("E_ECM_PROCESS_NO_REJECT_PATH"));
			}
			logger.debug("This task can be rejected as it is in acquired state.");
		} catch (DfException e) {
			throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR",
					messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));

		}

	}

	@Override
	public void execute(BaseDO baseDO) {
		IDfSession session = null;
		try {
			// All changes below happen inside a single transaction. It is committed only after
			// completeTask, and aborted on any failure.
			session = dao.beginTransaction();
			// The task is loaded through the transaction's session, so every change below belongs
			// to that transaction.
			IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), false);
			TaskDO taskDO = (TaskDO) baseDO;
			// validate the TaskDO object
			taskDataValidateService.validate(workflowTask, taskDO);
			// When sign-off is required, a missing or empty "sign-off-password" is reported
			// through the validation message helper; otherwise the password is set on the task.
			if (workflowTask.isSignOffRequired()) {
				PropertyDO signOffPassword = taskDO.getActionDO().getProperty("sign-off-password");
				if (signOffPassword == null || signOffPassword.getValue().isEmpty()) {
					TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_INVALID_SIGNOFFPWD"),
							taskDO);
				}
				workflowTask.setSignoffPassword(signOffPassword.getValue());
			}

			// retrieve user defined next-path property value from taskDO object
			if (workflowTask.isManualTransition()) {
				PropertyDO nextPathsProperty = taskDO.getActionDO().getProperty("next-path");
				// A selection counts as present only when the first value of "next-path" is
				// non-empty.
				if (nextPathsProperty != null && nextPathsProperty.getValues() != null
						&& !((String) nextPathsProperty.getValues().get(0)).isEmpty()) {
					// take care of self-reject paths
					// evaluate only if the task is a sequential activity with a
					// self-reject link
					if (workflowTask.isSequentialActivity() && workflowTask.hasSelfRejectLink()) {
						logger.debug("Task " + workflowTask.getItemId().toString()
								+ " is a sequential activity and has self reject links");
						String actName = session.getObject(workflowTask.getActivityId()).getString(CommonFields.OBJECT_NAME.getName());
						// A self-reject must be the only selected path: with the activity named
						// Review, ["Review"] passes but ["Review", "Approve"] gives the
						// sequential-path error.
						if (nextPathsProperty.getValues().contains(actName) && nextPathsProperty.getValues().size() != 1) {
							TaskUtils.constructValidationMessage(
									messages.getMessage("E_ECM_PROCESS_SEQUENTIAL_PATH"), taskDO);

						}

					}

					// determine the max number of next path values that can be
					// set
					int maxNextPathCount = TaskUtils.getMaxSelectValue(workflowTask);
					List<String> nextPaths = nextPathsProperty.getValues();
					// check if the next paths set by user is greater than max
					// selectable limit. If greater throw validation error
					if (nextPaths.size() > maxNextPathCount) {
						// Example: with a maximum of 2, selecting three paths gives the max-count
						// error carrying the number 2.
						TaskUtils.constructValidationMessage(
								messages.getMessage("E_ECM_PROCESS_MAX_COUNT_NEXTPATH",
										new String[] { Integer.toString(maxNextPathCount) }),
								taskDO);
					}
					// The selected names are matched against the task's reject port names and
					// reject activities, and the returned port list decides where the task goes
					// when completed.
					IDfList selectedNextPathList = TaskUtils.getPortNamesOfSelectedActivities(
							workflowTask.getNextRejectPortNames(), workflowTask.getNextRejectActivities(), nextPaths);
					workflowTask.setNextActivitiesByPortNames(selectedNextPathList);
				} else {
					// without a selected path the task must have exactly one
					// reject port, which is then set automatically
					IDfList rejectPortList = workflowTask.getNextRejectPortNames();
					// With no selection, the reject path is clear only when there is exactly one
					// reject port; 0 or 2 ports give the next-path-required error.
					if (rejectPortList.getCount() != 1) {
						logger.error("No reject paths selected");
						TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_NEXTPATH_REQUIRED"),
								taskDO);
					}
					workflowTask.setNextActivitiesByPortNames(workflowTask.getNextRejectPortNames());
				}
			}
			// update the task DO properties onto the workflow task
			taskDataUpdateService.updateTaskData(session, taskDO, workflowTask);
			// complete the task along the reject paths
			workflowTask.completeTask();
			dao.commitTransaction();
			logger.debug("This task is rejected.");
		} catch (com.emc.xcp.runtime.engine.handler.ValidationException e) {
			// Engine validation errors abort the transaction and come out as a data-validation
			// DaoException naming the task type.
			dao.abortTransaction();
			throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION",
					messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION", new Object[] { baseDO.getTypeName() }), e);
		} catch (DfException e) {
			dao.abortTransaction();
			throw new DaoException("E_ECM_PROCESS_TASK_ERROR",
					messages.getMessage("E_ECM_PROCESS_TASK_ERROR", new Object[] { baseDO.getTypeName() }), e);
		} catch (RuntimeException e) {
			// session stays null when beginTransaction itself fails, and then there is no
			// transaction to abort.
			if (session != null) {
				dao.abortTransaction();
			}
			throw e;
		}
	}

	@Override
	public String getActionId() {
		return "reject";
	}

}
