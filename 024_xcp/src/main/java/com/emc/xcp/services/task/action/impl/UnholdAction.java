/*
 * Releases a held task. evaluatePreCondition first requires runtime state 4, 5 or 6, then applies
 * a permission check that depends on the kind of task. For a work-queue task, the caller must hold
 * queue_manager or queue_admin or be the performer. For any other task, the caller must be the
 * performer or a workflow supervisor, super user or sys admin. execute calls unsuspend through the
 * IWorkQueueTask interface, and the two-argument form ignores its input.
 */
package com.emc.xcp.services.task.action.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;

import org.apache.log4j.Logger;

public class UnholdAction extends AbstractTaskAction {
	final static Logger LOGGER = Logger.getLogger(UnholdAction.class);

	@Override
	public void evaluatePreCondition(final IWorkflowTask task)
			throws TaskActionPreConditionException {
		try {
			// runtime states 4, 5 and 6 are the held states
			if (task.getRuntimeState() == 4
					|| task.getRuntimeState() == 5
					|| task.getRuntimeState() == 6) {
				LOGGER.debug("The task state is paused, task can be resumed.");
			} else {
				LOGGER.debug("The task state is not paused, task cannot be resumed.");
				// The current state is put into the message; for example, a task in state 2 is
				// rejected with "2" as the argument of E_UNHOLD_ERROR_1.
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UNHOLD_ERROR_1",
						new String[] {String.valueOf(task.getRuntimeState())}));
							
			}
			final String currentUser = task.getSession().getLoginUserName();
			if (TaskUtils.isQueueTask(task)) {
				LOGGER.debug("The task is a workqueue task.");
				// Either a queue role or being the performer is enough; only a caller with neither
				// is rejected.
				if (!TaskUtils.userHasRole(task.getSession(), "queue_manager",
						"queue_admin")
						&& !task.getPerformerName().equals(currentUser)) {
					LOGGER.debug("The task is a queue task and user,"
							+ currentUser
							+ " is neither a queue_manager nor a queue_admin nor a performer.");
					throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UNHOLD_ERROR_2",
							new String[] {currentUser}));
										
				}
			} else {
				// Outside queues, the performer test comes first, and the supervisor or admin
				// lookup only decides when the caller is not the performer.
				if (!task.getPerformerName().equals(currentUser)
						&& !TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(task)) {
					LOGGER.debug("The user , " + currentUser
							+ " doesn't have sufficient privileges to perform this action.");
					throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UNHOLD_ERROR_3",
							new String[] {currentUser}));
										
				}
			}
		} catch (final DfException e) {
			// Any DfException from the state, session or role lookups ends up as a precondition
			// failure, with the cause kept.
			LOGGER.error("Error encountered while evaluating precondition for Unhold Task Action");
			throw new TaskActionPreConditionException(this.messageSource.getMessage("E_PRECONDITION_EVALUATION"), e);
		}

	}

	@Override
	public void execute(final IWorkflowTask task) throws DfException {
		((IWorkQueueTask) task).unsuspend();
	}

	@Override
	public void execute(final IWorkflowTask task, final Object input)
			throws DfException {
		execute(task);

	}

}
