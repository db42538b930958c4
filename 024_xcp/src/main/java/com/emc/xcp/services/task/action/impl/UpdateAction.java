/*
 * Guards the update action on a workflow task, while execution itself only logs.
 * evaluatePreCondition accepts an acquired task that is not a failed automatic task, and only for
 * a caller who is a workflow supervisor, super user, sys admin or the task's performer. Any
 * DfException raised during these checks becomes a TaskActionPreConditionException.
 */
package com.emc.xcp.services.task.action.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import org.apache.log4j.Logger;

public class UpdateAction extends AbstractTaskAction {

	final static Logger LOGGER = Logger.getLogger(UpdateAction.class);

	@Override
	public void evaluatePreCondition(final IWorkflowTask workflowTask)
			throws TaskActionPreConditionException {
		try

		{
			// only an acquired task can be updated
			if (workflowTask.getRuntimeState() != 1) {
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UPDATE_TASK_ERROR_1"));
			}

			// This is checked after the acquired-state test, so each failing task gets the message
			// of the first rule it breaks.
			if (workflowTask.isFailedAutoTask()) {
				LOGGER.error("Task , "
						+ workflowTask.getItemId().toString()
						+ " is a failed automatic task, cannot be completed");
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UPDATE_TASK_ERROR_2"));

			}
			// A caller is rejected only when both tests fail. For example, with performer "alice"
			// and login "bob", a bob who is no supervisor or admin gets E_UPDATE_TASK_ERROR_3 with
			// "bob".
			if (!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)
					&& !workflowTask.getPerformerName().equals(
							workflowTask.getSession().getLoginUserName())) {
				LOGGER.debug("For, task = "
						+ workflowTask.getItemId().toString()
						+ ", performer '"
						+ workflowTask.getPerformerName()
						+ "' is neither wf supervisor, super user or sys admin nor he is the performer of task.");
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UPDATE_TASK_ERROR_3",
						new String[] {workflowTask.getSession()
								.getLoginUserName()}));
			} else {
				LOGGER.debug("For,task = "
						+ workflowTask.getItemId().toString()
						+ ", performer '"
						+ workflowTask.getPerformerName()
						+ "' is wf supervisor, super user or sys admin or he is performer of task.");
			}
		} catch (final DfException e) {
			LOGGER.error("Error encountered while evaluating precondition for Update Task Action");
			throw new TaskActionPreConditionException(this.messageSource.getMessage("E_PRECONDITION_EVALUATION"), e);
		}

	}

	@Override
	public void execute(final IWorkflowTask task) throws DfException {
		// No task state changes here; passing the precondition is this class's only effect.
		LOGGER.debug("Nothing to execute for Update Task Action ");
	}

}
