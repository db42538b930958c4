/*
 * Lets a user hand a work-queue task back to its queue. evaluatePreCondition admits only queue
 * tasks whose performer is a user rather than a queue. The caller must hold queue_manager or
 * queue_admin, or hold queue_advance_processor or queue_processor while also being the task's
 * performer. execute reassigns the task to its original work queue name, and the two-argument form
 * ignores its input and delegates.
 */
package com.emc.xcp.services.task.action.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import org.apache.log4j.Logger;

public class UnassignAction extends AbstractTaskAction {

	final static Logger LOGGER = Logger.getLogger(UnassignAction.class);

	@Override
	public void evaluatePreCondition(final IWorkflowTask task)
			throws TaskActionPreConditionException {
		try {
			// check if workqueue task
			if (!TaskUtils.isQueueTask(task)) {
				LOGGER.debug(" Unassign Action doesn't apply to non workqueue task");
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UNASSIGN_ERROR_3"));
			}
			final IWorkQueueTask workQueueTask = (IWorkQueueTask) task;
			LOGGER.debug("This is a workqueue task");
			final String performer = workQueueTask.getPerformerName();
			LOGGER.debug("The performer of the task = " + performer);
			final String currentUser = workQueueTask.getSession()
					.getLoginUserName();
			LOGGER.debug("The current login user =  " + currentUser);
			// When the performer name is itself a work queue, the task is still sitting in a queue
			// and there is no user to take it from, so it is refused.
			if (WorkQueueUtil.isWorkQueue(workQueueTask.getSessionManager(),
					workQueueTask.getSession().getDocbaseName(), performer)) {
				LOGGER.debug("The task is assigned to a queue,"
						+ performer
						+ " , Unassign action cannot be applied.");
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UNASSIGN_ERROR_1"));
			}
			// Roles are tested in order: queue_manager or queue_admin passes whoever the performer
			// is, while the processor roles pass only for the performer. For example, a
			// queue_processor "bob" on a task performed by "alice" gets E_UNASSIGN_ERROR_2 with
			// "bob".
			if (TaskUtils.userHasRole(workQueueTask.getSession(),
					"queue_manager", "queue_admin")) {
				LOGGER.debug("The current user, " + currentUser
						+ " is a queue_manager or queue_admin.");
				// user has correct role
			} else if (TaskUtils.userHasRole(workQueueTask.getSession(),
					"queue_advance_processor", "queue_processor")) {
				LOGGER.debug("The current user, " + currentUser
						+ " is a queue_advance_processor or queue_processor.");
				if (performer.equals(currentUser)) {
					// user has correct role and is the performer
				} else {
					LOGGER.debug("The current user, "
							+ currentUser
							+ " is not performer of the task, cannot unassign.");
					throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UNASSIGN_ERROR_2",
							new String[] {currentUser}));
				}

			} else {
				LOGGER.debug("The current user, " + currentUser
						+ " doesnt not belong to any of the queue roles.");
				throw new TaskActionPreConditionException(this.messageSource.getMessage("E_UNASSIGN_ERROR_2",
						new String[] {currentUser}));

			}
			LOGGER.debug("Unassign action preconditions successful");
		} catch (final DfException e) {
			LOGGER.error("Error encountered while evaluating precondition for Unassign Task Action");
			// Failures while reading the session, roles or queue names become precondition
			// failures, with the DfException kept as the cause.
			throw new TaskActionPreConditionException(this.messageSource.getMessage("E_PRECONDITION_EVALUATION"), e);

		}

	}

	@Override
	public void execute(final IWorkflowTask task) throws DfException {
		final IWorkQueueTask workQueueTask = (IWorkQueueTask) task;
		// The task goes back to the name returned by getOriginalWQName, with both boolean flags
		// passed as false.
		workQueueTask.reassign(workQueueTask.getOriginalWQName(), false, false);
	}

	@Override
	public void execute(final IWorkflowTask task, final Object input)
			throws DfException {
		execute(task);
	}

}
