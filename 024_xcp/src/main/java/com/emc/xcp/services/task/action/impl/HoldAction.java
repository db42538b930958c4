package com.emc.xcp.services.task.action.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.utils.DFCUtils;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.domain.GenericQueueActionDomain;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Handler class for suspend/hold task operation.
 */
public class HoldAction extends AbstractTaskAction {

	static final Logger LOGGER = Logger.getLogger(HoldAction.class);

	/**
	 * Pattern for ISO 8601 timestamps with milliseconds and numeric zone offset.
	 */
	private static final String ISO8601_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

	/**
	 * Evaluate precondition for this action:
	 * 1. The task has to be DORMANT or ACTIVE.
	 * 2. For a queue task, the login user must be task performer or have the queue_manager or queue_admin role;
	 *    otherwise the login user must be task performer or wf supervisor, super user or have sys admin privilege. 
	 * 3. There must be no errors in precondition evaluation.
	 */
	@Override
	public void evaluatePreCondition(IWorkflowTask task) throws TaskActionPreConditionException {

		// Unlike complete or reject, hold also accepts dormant tasks, that is, state 0.
		try{
			// Runtime state 0 = dormant, 1 = active
			if((task.getRuntimeState() != 0)
					&&(task.getRuntimeState() != 1)) {
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_HOLD_ERROR_1",
								new String[] {
								String.valueOf(task.getRuntimeState())}));
			}else{
				LOGGER.debug("The task state is either dormant or active, task can be suspended/hold");
			}

			String currentUser = task.getSession().getLoginUserName();
			// Queue tasks are checked against queue roles; the workflow supervisor, super user and
			// sys admin check applies only to tasks that are not queue tasks.
			if (TaskUtils.isQueueTask(task)) {
				if (!(TaskUtils.userHasRole(task.getSession(), "queue_manager", "queue_admin"))
						&& (!task.getPerformerName().equals(currentUser))) {
					throw new TaskActionPreConditionException(
							messageSource.getMessage("E_HOLD_ERROR_2"));
				}
			} else if ((!task.getPerformerName().equals(currentUser)) 
					&& (!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(task))) {
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_HOLD_ERROR_3", new String[] { currentUser }));
			}

		}catch (DfException e) {
			LOGGER.error("Error encountered while evaluating precondition for hold Task Action");
			throw new TaskActionPreConditionException(
					messageSource.getMessage("E_PRECONDITION_EVALUATION"),e);
		}

	}

	/**
	 * Suspend the task as part of hold action.
	 */
	@Override
	public void execute(IWorkflowTask task, Object input) throws DfException {

		// Errors are grouped by field name, then by task id, in the shape ValidationException
		// expects.
		Map<String,List<String>> validationErrors = new HashMap<String,List<String>>();
		if(input instanceof GenericQueueActionDomain)	{
			Date holdUntil = ((GenericQueueActionDomain)input).getHoldUntil();
			long suspendInterval = getSuspendInterval(holdUntil);

			// A hold date in the past gives a negative interval and is rejected before any
			// workflow change.
			if (suspendInterval < 0) {
				List<String> msgList = new ArrayList<String>();
				msgList.add(messageSource.getMessage("E_HOLD_ERROR_6"));
				validationErrors.put("Hold until", msgList);

				if (!validationErrors.isEmpty()) {
					Map<String,Map<String,List<String>>> validationError = new HashMap<String,Map<String,List<String>>>();
					validationError.put(task.getItemId().getId(),validationErrors);
					throw new ValidationException(validationError);
				}
			}
			
			IDfSession session = task.getSession();
			IDfWorkitem workitem = (IDfWorkitem) session.getObject(task.getItemId());
			IDfWorkflow workflow = (IDfWorkflow) session.getObject(task.getWorkflowId());

			int actSeqno = workitem.getActSeqno();

			// An interval of 0, meaning no date, or a date less than a minute away, halts the
			// activity with no timeout.
			if (suspendInterval == 0) {
				LOGGER.debug("Hold this task indefinitely");
				workflow.halt(workitem.getActSeqno());
			} else {
				// The cast to int assumes the interval in minutes fits in an int.
				workflow.haltEx(actSeqno, (int) suspendInterval);
			}

			// Both objects are re-fetched so the in-memory workflow and workitem reflect the
			// halted state.
			workflow.fetch(null);
			workitem.fetch(null);
			return;
		}else{
			LOGGER.debug("Invalid input for hold action");
			throw new DfException(messageSource.getMessage("E_HOLD_ERROR_4"));
		}
	}

	/**
	 * Get the suspension interval.
	 * @param holdUntil date until which the task is held, may be null
	 * @return the interval in minutes; 0 if no hold date is given
	 * @throws DfException
	 */
	private long getSuspendInterval(Date holdUntil) throws DfException {
		
		// Holding forever is shown by 0 minutes, returned for null or null-date input.
		long suspendMinutes = 0;

		if(holdUntil == null) {
			return suspendMinutes;
		}

		if(DFCUtils.isNullDate(holdUntil))  {
			return suspendMinutes;
		}

		LOGGER.debug("Hold until ="  + holdUntil);
		Date now = new Date();
		LOGGER.debug("Current Date ="  + now);

		// Whole minutes, truncated toward zero; for example, 150000 ms ahead gives 2 and 30000 ms
		// gives 0.
		suspendMinutes = (holdUntil.getTime() - now.getTime())/(60*1000);

		LOGGER.debug(" This task will be suspended for " + suspendMinutes + " minutes");

		return suspendMinutes;
	}

}
