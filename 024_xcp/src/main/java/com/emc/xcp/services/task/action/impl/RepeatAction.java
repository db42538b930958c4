/*
 * Implements the repeat action on a workflow task in three methods. evaluatePreCondition decides
 * whether the task may be repeated at all. validateActionflowInput checks the TaskBean input, and
 * execute writes the repeaters and an optional sign-off password onto the task and then completes
 * it. Both input methods read the task's sign-off flag, and all error text comes from the
 * inherited messageSource.
 */
package com.emc.xcp.services.task.action.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.utils.StringUtils;
import com.emc.xcp.services.common.utils.CommonUtils;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.domain.TaskBean;
import com.emc.xcp.services.workflow.common.WfUtil;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import org.apache.log4j.Logger;

public class RepeatAction extends AbstractTaskAction {

	final static Logger LOGGER = Logger.getLogger(RepeatAction.class);

	@Override
	public void evaluatePreCondition(final IWorkflowTask workflowTask)
			throws TaskActionPreConditionException {
		LOGGER.debug("Evaluate precondition for repeat action");
		try {

			// only an acquired task can be repeated
			if (workflowTask.getRuntimeState() != 1) {
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_REPEAT_TASK_ERROR_1"));
			}

			// This is tested after the state check, so an acquired task that is a failed automatic
			// task is still rejected, with its own message.
			if (workflowTask.isFailedAutoTask()) {
				LOGGER.debug("Task , "
						+ workflowTask.getItemId().toString()
						+ " is a failed automatic task, cannot be repeated");
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_REPEAT_TASK_ERROR_2"));
			}
			if (!workflowTask.isRepeatable()) {
				LOGGER.debug("The task = "
						+ workflowTask.getItemId().toString()
						+ " is not repeatable");
				LOGGER.debug("For, task = "
						+ workflowTask.getItemId().toString()
						+ ", performer '"
						+ workflowTask.getPerformerName()
						+ "' is neither wf supervisor, super user or sys admin nor he is the performer of task"
						+ " OR the task is already repeated. ");
				// The argument for E_REPEAT_TASK_ERROR_3 is the caller's login user name, not the
				// performer name logged above.
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_REPEAT_TASK_ERROR_3",new String[] {workflowTask
								.getSession().getLoginUserName()}));
			} else {
				LOGGER.debug("The task = "
						+ workflowTask.getItemId().toString()
						+ " is repeatable");
				LOGGER.debug("For,task = "
						+ workflowTask.getItemId().toString()
						+ ", performer '"
						+ workflowTask.getPerformerName()
						+ "' is wf supervisor, super user or sys admin or he is performer of task.");
			}
		} catch (final DfException e) {
			// Any DfException raised while querying the task is rethrown as a precondition
			// failure, with the original kept as the cause.
			throw new TaskActionPreConditionException(this.messageSource.getMessage("E_PRECONDITION_EVALUATION"), e);
		}

	}

	@Override
	public void execute(final IWorkflowTask workflowTask, final Object inputBean)
			throws DfException {
		final TaskBean taskBean = (TaskBean) inputBean;
		// Repeaters and the sign-off password are stored on the task before completeTask, the call
		// that finishes it; the bean's repeaters are converted with WfUtil.dfList first.
		workflowTask.setTaskRepeaters(WfUtil.dfList(taskBean.getRepeaters()));
		// The password is copied only when the task demands sign-off; otherwise any password in
		// the bean is ignored.
		if (workflowTask.isSignOffRequired()) {
			workflowTask.setSignoffPassword(taskBean.getSignOffPassword());
		}
		workflowTask.completeTask();
	}

	@Override
	public void validateActionflowInput(final IWorkflowTask task,
			final Object taskInput) throws DfException {
		final TaskBean taskBean = (TaskBean) taskInput;
		// An empty repeater list is refused with a plain DfException rather than a precondition
		// exception, because this checks the input, not the task.
		if (CommonUtils.isEmpty(taskBean.getRepeaters())) {
			throw new DfException(this.messageSource.getMessage("E_REPEAT_TASK_ERROR_4"));
		}

		// The password is required only for sign-off tasks, matching the condition execute uses to
		// copy it.
		if (task.isSignOffRequired()) {
			if (StringUtils.isEmpty(taskBean.getSignOffPassword())) {
				throw new DfException(this.messageSource.getMessage("E_REPEAT_TASK_ERROR_5"));
			}
		}

	}
}
