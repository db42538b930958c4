package com.emc.xcp.services.task.action.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.documentum.utils.StringUtils;
import com.emc.xcp.services.common.utils.CommonUtils;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.domain.TaskBean;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handler class for rejecting a task.
 */
public class RejectAction extends AbstractTaskAction {	
	
	/**
	 * Task action that completes a task along its reject paths rather than its forward paths.
	 */
	private static Log LOGGER = LogFactory.getLog(RejectAction.class);
	
	/**
	 * Preconditions on the task to be rejected:
	 * 1. The task should be in an active state.
	 * 2. The task should not be a failed automatic activity. 
	 * 3. The task should be performed by either super user, wf supervisor or sys admin or 
	 *    task performer.
	 * 4. The task should have reject paths defined.
	 */
	@Override
	public void evaluatePreCondition(IWorkflowTask workflowTask) throws TaskActionPreConditionException {

		LOGGER.debug("Evaluate precondition for Reject action");

		try {
			// Runtime state 1 = active
			if(workflowTask.getRuntimeState() != 1) {
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_REJECT_TASK_ERROR_1", new String[] {workflowTask.getItemId().getId()}));
			}

			if(workflowTask.isFailedAutoTask()) {
				LOGGER.debug("Task , " 
						+ workflowTask.getItemId().toString()
						+ " is a failed automatic task, cannot be rejected");
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_REJECT_TASK_ERROR_2"));
			}

			if(!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)
					&& !workflowTask.getPerformerName().equals(workflowTask.getSession().getLoginUserName())) {
				LOGGER.debug("For, task = "    + workflowTask.getItemId().toString()
						+ ", performer '" + workflowTask.getPerformerName()
						+ "' is neither wf supervisor, super user or sys admin nor he is the performer of task."); 
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_REJECT_TASK_ERROR_3", 
								new String [] { workflowTask.getSession().getLoginUserName()}));
			}
			LOGGER.debug("For,task = "    + workflowTask.getItemId().toString()
					+ ", performer '" + workflowTask.getPerformerName()
					+ "' is wf supervisor, super user or sys admin or he is performer of task."); 

			// A task with no reject activities cannot be rejected, even by a supervisor.
			if(!workflowTask.hasRejectActivities()) {
				LOGGER.debug("task " + workflowTask.getItemId().getId() + " doesn't have reject paths");
				throw new TaskActionPreConditionException(
						messageSource.getMessage("E_REJECT_TASK_ERROR_4",
								new String[] { workflowTask.getItemId().getId() }));
			}	
			LOGGER.debug("task " + workflowTask.getItemId().getId() + " has reject paths");
		} catch(DfException e) {
			throw new TaskActionPreConditionException(
					messageSource.getMessage("E_PRECONDITION_EVALUATION"),e);
		}
	}

	/**
	 * Perform the task rejection operation as part of the action.
	 */
	@Override
	public void execute(IWorkflowTask task, Object input) throws DfException {

		TaskBean taskBean = (TaskBean) input;

		List<String> rejectPathList = taskBean.getNextPaths();

		// Set the selected next path, if set 
		if (!CommonUtils.isEmpty(rejectPathList)) {
			LOGGER.debug("set the next path by port names");
			// Same flow as completion, but the ports come from the reject side of the activity.
			IDfList selectRejectPorts = TaskUtils.getPortNamesOfSelectedActivities(
					task.getNextRejectPortNames(), task.getNextRejectActivities(),
					rejectPathList);
			task.setNextActivitiesByPortNames(selectRejectPorts);
		} else { // Set the default path 
			// With no selection, all reject ports are set; validation allows this only when
			// exactly one exists.
			task.setNextActivitiesByPortNames(task.getNextRejectPortNames());
		}

		// Task requires sign-off for rejection
		if (task.isSignOffRequired()) {
			LOGGER.debug("The task needs sign-off for reject");
			task.setSignoffPassword(taskBean.getSignOffPassword());
		}

		task.completeTask();

		LOGGER.debug("Task has been rejected without any errors");
	}

	/**
	 * Validate the input given with respect to supplied reject paths and sign-off password
	 * if needed.
	 */
	@Override
	public void validateActionflowInput(IWorkflowTask task, Object taskInput) throws DfException {

		TaskBean taskBean = (TaskBean) taskInput;

		List<String> rejectPathList = taskBean.getNextPaths();
		LOGGER.debug("Selected reject paths " + rejectPathList);
		// Check if Next paths are set
		if(!CommonUtils.isEmpty(rejectPathList)) {
			
			// The self-reject check applies only when the sequential activity actually has a self
			// reject link.
			if(task.isSequentialActivity() && task.hasSelfRejectLink()) {
				LOGGER.debug("Task " + task.getItemId().toString() + " is a sequential activity and has self reject links");
				String actName = task.getSession().getObject(task.getActivityId()).getString("object_name");
				// The current activity must not be chosen together with other reject activities
				if(rejectPathList.contains(actName) && (rejectPathList.size() != 1)) 
					throw new DfException(messageSource.getMessage("E_REJECT_TASK_ERROR_8", new String[] { task.getItemId().getId()}));   
			}
			
			// The maximum selection value is shared with forward completion through
			// TaskUtils.getMaxSelectValue.
			if(rejectPathList.size() > TaskUtils.getMaxSelectValue(task)) {
				LOGGER.error("Selected reject paths exceeded max allowed.");
				throw new DfException(messageSource.getMessage("E_REJECT_TASK_ERROR_5"));
			}
			//Get the list of port names for selected activities
			IDfList selectRejectPorts = TaskUtils.getPortNamesOfSelectedActivities(
					task.getNextRejectPortNames(), task.getNextRejectActivities(),
					rejectPathList);

			// If rejectPortList has count 0, throw error
			if(selectRejectPorts.getCount() == 0) {
				LOGGER.error("Selected rejected paths " +  rejectPathList + " are not defined for task");
				throw new DfException(messageSource.getMessage("E_REJECT_TASK_ERROR_9",
						new String[]{String.valueOf(rejectPathList)}));
			}
		}  else {
			// check if default path exists
			IDfList rejectPortList = task.getNextRejectPortNames();
			if(rejectPortList.getCount() != 1) {
				LOGGER.error("No reject paths selected");
				throw new DfException(messageSource.getMessage("E_REJECT_TASK_ERROR_6"));
			}	
		}

		// Sign-off is checked after path validation, so path errors are reported first.
		if(task.isSignOffRequired() && StringUtils.isEmpty(taskBean.getSignOffPassword())) {
			LOGGER.error("The task sign-off password is empty");
			throw new DfException(messageSource.getMessage("E_REJECT_TASK_ERROR_7"));
		}
	}
}
