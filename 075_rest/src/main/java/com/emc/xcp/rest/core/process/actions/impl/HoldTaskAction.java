/*
 * Implements the "hold" task action, registered as a Spring component, which halts the workflow
 * activity behind a task either indefinitely or for a number of minutes. evaluatePreCondition
 * checks the task stored under "workitem" in the execution context: it rejects runtime states
 * above 1 and any user outside the allowed ones. execute then loads the task again through its own
 * session, reads the optional "hold-until" property and turns it into whole minutes with
 * getSuspendInterval. It then halts the workflow at the work item's activity sequence number.
 * Repository errors become ValidationException in the check and DaoException in execute, and
 * execute releases its session on every path.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.TaskAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;

import java.text.ParseException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("hold")
@TaskAction(actionId = "hold")
public class HoldTaskAction extends AbstractAction {

	private static final Logger logger = LoggerFactory.getLogger(HoldTaskAction.class);

	public HoldTaskAction() {
	}

	@Override
	public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) throws ValidationException {
		try {
			IWorkflowTask workflowTask = (IWorkflowTask) executionContext.getExecutionData().get("workitem");
			int runtimeState = workflowTask.getRuntimeState();
			// States 0 and 1 pass, which the following log message calls dormant and active; any
			// higher state is rejected, with the action id in the message.
			if (runtimeState > 1)
				throw new ValidationException("E_ECM_PROCESS_WRONG_STATE",
						messages.getMessage("E_ECM_PROCESS_WRONG_STATE", new String[] { this.getActionId() }));
			logger.debug("The task state is either dormant or active, task can be suspended/hold");

			// check if the user is the performer
			String currentUser = workflowTask.getSession().getLoginUserName();
			// A queue task may be held by its performer or by any user with queue_manager or
			// queue_admin; anyone else gets the role error.
			if (TaskUtils.isQueueTask(workflowTask)) {
				// check if the current user belongs to queue_manager or
				// queue_admin

				if (!TaskUtils.userHasRole(workflowTask.getSession(), "queue_manager", "queue_admin")
						&& !workflowTask.getPerformerName().equals(currentUser)) {
					logger.debug("The user " + currentUser + " is not a queue manager or admin");
					throw new ValidationException("E_ECM_PROCESS_WRONG_ROLE",
							messages.getMessage("E_ECM_PROCESS_WRONG_ROLE", new String[] { this.getActionId() }));
				}
			} else {
				// For other tasks, a user who is not the performer must be a workflow supervisor,
				// superuser or system admin.
				if (!workflowTask.getPerformerName().equals(currentUser)) {
					if (!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)) {
						logger.debug("The user " + currentUser
								+ " is not the performer or workflowsupervisor or superuser or system admin");
						throw new ValidationException("E_ECM_PROCESS_WRONG_ROLE",
								messages.getMessage("E_ECM_PROCESS_WRONG_ROLE", new String[] { this.getActionId() }));
					}
				}

			}
		} catch (DfException e) {
			// A repository error during these checks becomes a generic validation error, and the
			// DfException itself is not attached.
			throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR",
					messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
		}
	}

	@Override
	public void execute(BaseDO baseDO) {
		// This stays null until getSession returns, so the finally block releases only a session
		// that was actually obtained.
		IDfSession session = null;
		try {
			// obtain IDfSession interface
			session = getSession();
			// obtain IWorkflowTask
			IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
			TaskDO taskDO = (TaskDO) baseDO;
			// retrieve the hold-until date
			PropertyDO suspendUntil = taskDO.getActionDO().getProperty("hold-until");
			// retrieve the time between the user specified date and the current
			// date
			long suspendInterval = getSuspendInterval(suspendUntil);
			// if the suspendInterval is negative means the date specified by
			// the user is older than current, throw error
			if (suspendInterval < 0) {
				TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_INVALID_DATE"), taskDO);
			}
			// The work item and its workflow are loaded by id through the same session; the halt
			// is applied to the workflow and addressed by the work item's activity sequence
			// number.
			IDfWorkitem workitem = (IDfWorkitem) session.getObject(workflowTask.getItemId());
			IDfWorkflow workflow = (IDfWorkflow) session.getObject(workflowTask.getWorkflowId());
			int actSeqno = workitem.getActSeqno();
			// An interval of 0 means no date was given, or it lies less than a minute ahead.
			// In each case the task is held with no end time.
			if (suspendInterval == 0) {
				logger.debug("Hold this task indefinitely");
				workflow.halt(workitem.getActSeqno());
			} else {
				// Example: a hold-until 90 minutes ahead gives suspendInterval 90, so the activity
				// is halted for 90 minutes.
				workflow.haltEx(actSeqno, (int) suspendInterval);
			}
			workflow.fetch(null);
			workitem.fetch(null);
		} catch (com.emc.xcp.runtime.engine.handler.ValidationException e) {
			throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION",
					messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION", new Object[] { baseDO.getTypeName() }), e);
		} catch (DfException e) {
			throw new DaoException("E_ECM_PROCESS_TASK_ERROR",
					messages.getMessage("E_ECM_PROCESS_TASK_ERROR", new Object[] { baseDO.getTypeName() }), e);
		} finally {
			if (session != null) {
				DfcSessions.release(session);
			}
		}
	}

	@Override
	public String getActionId() {
		return "hold";
	}

	private long getSuspendInterval(PropertyDO holdUntilStr) throws DfException {

		long suspendMinutes = 0l;
		// A missing property or an empty value leaves suspendMinutes at 0, which execute treats as
		// an indefinite hold.
		if (holdUntilStr != null && !holdUntilStr.getValue().isEmpty()) {

			Date holdUntil = null;
			try {
				// A date that cannot be parsed gives -1, which execute rejects as an invalid date.
				holdUntil = Utils.stringToDate(holdUntilStr.getValue());
			} catch (ParseException e) {

				e.printStackTrace();
				return -1l;
			}
			logger.debug("Hold until =" + holdUntil);
			Date now = new Date();
			logger.debug("Current Date =" + now);
			if (holdUntil != null) {
				// These are whole minutes between now and the target, truncated toward zero by
				// long division: 150000 ms ahead gives 2, 59999 ms ahead gives 0, 59999 ms in the
				// past also gives 0, and 60000 ms in the past gives -1.
				suspendMinutes = ((holdUntil.getTime() - now.getTime()) / 60000);
			}
			logger.debug(" This task will be suspended for " + suspendMinutes + " minutes");
		}
		return suspendMinutes;
	}

}
