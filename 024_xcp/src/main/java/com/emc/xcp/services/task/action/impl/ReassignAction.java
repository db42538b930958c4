package com.emc.xcp.services.task.action.impl;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.domain.GenericQueueActionDomain;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import org.apache.log4j.Logger;

/**
 * Handler class for reassign task operation.
 */
public class ReassignAction extends AbstractTaskAction {
	
	/**
	 * Task action that moves a work queue task to a named user of its original queue.
	 */
	final static Logger LOGGER = Logger.getLogger(ReassignAction.class);

	/**
	 * Evaluate the precondition(s) for this action. This action is allowed if 
	 * 1. It is a task from workqueue and
	 * 2. Logged in user is either a queue manager or queue administrator and
	 * 3. Task is not assigned to a WQ.
	 * 
	 */
	@Override
	public void evaluatePreCondition(IWorkflowTask task) throws TaskActionPreConditionException {

		// Order matters: the cast to IWorkQueueTask below is made only after the queue-task check
		// has passed.
		try {
			
            // Check if this is a queue task
            if(!TaskUtils.isQueueTask(task)) {
            	LOGGER.debug(" Ressign Action doesn't apply to non workqueue task");
            	throw new TaskActionPreConditionException(
                        messageSource.getMessage("E_REASSIGN_ERROR_3"));
            }

            IWorkQueueTask workQueueTask = (IWorkQueueTask) task;
            
            // Check if user has queue manager or queue admin role
            LOGGER.debug("This is a workqueue task");
            
            String currentUser = workQueueTask.getSession().getLoginUserName();
            LOGGER.debug("The current login user =  " + currentUser);
            
            if(!(TaskUtils.userHasRole(workQueueTask.getSession(), "queue_admin", "queue_manager"))){
            	LOGGER.debug("User ," +  currentUser + "is neither queue_manager nor queue_admin. Assign action cannot be applied.");
            	throw new TaskActionPreConditionException(
                        messageSource.getMessage("E_REASSIGN_ERROR_2", new String[] {currentUser}));
			}

            // Check if the task is not assigned to a queue
            IDfWorkitem workItemObject = (IDfWorkitem) workQueueTask.getSession().getObject(task.getItemId());
            String performer = workItemObject.getPerformerName();
            
            LOGGER.debug("The performer of the task = " + performer);
            
            // A task still held by a queue has not been assigned yet, so it cannot be reassigned.
            if(WorkQueueUtil.isWorkQueue(workQueueTask.getSessionManager(), workQueueTask.getSession().getDocbaseName(), performer)) {
            	LOGGER.debug("Task is assigned to queue," + performer + ".Reassign action cannot be applied.");
            	throw new TaskActionPreConditionException(
                        messageSource.getMessage("E_REASSIGN_ERROR_1"));
            }

		} catch (DfException e) {
			LOGGER.error("Error encountered while evaluating precondition for reassign Task Action");
			throw new TaskActionPreConditionException(
					messageSource.getMessage("E_PRECONDITION_EVALUATION"),e);
		}
	}
	
	/**
	 * Reassign the task as part of reassign action.
	 */
	@Override
	public void execute(IWorkflowTask task, Object input)throws DfException {
		
		if(input instanceof GenericQueueActionDomain)	{
			String userName = ((GenericQueueActionDomain)input).getUserName();
			// Reassignment goes ahead only when WorkQueueUtil.canAssignTask approves this user for
			// the task and its original queue; otherwise E_REASSIGN_ERROR_7 is thrown.
			if(WorkQueueUtil.canAssignTask(task.getSession(), task.getItemId().toString(),
					((IWorkQueueTask)task).getOriginalWQName(), userName)) {
				
				LOGGER.debug(" Skill matched for the user and the task");
				((IWorkQueueTask)task).reassign(userName, false, false);
				LOGGER.debug(" Task is reassigned to "  + userName);
			}else { // Skill of user and that of task don't match
				LOGGER.debug("Skill of the task and user don't match");
				throw new DfException(
						messageSource.getMessage("E_REASSIGN_ERROR_7",
								new String[] { userName }));
			}
		}else { // Invalid input
			throw new DfException(
					messageSource.getMessage("E_REASSIGN_ERROR_6"));
		}
	}
	
	/**
	 * Validate the input given to the action.
	 */
	@Override
	public void validateActionflowInput(IWorkflowTask task, Object taskInput) throws DfException	{

		// Input must be a GenericQueueActionDomain with a non-empty user name who belongs to the
		// task's original queue.
		if(taskInput instanceof GenericQueueActionDomain)	{
			String userName = ((GenericQueueActionDomain)taskInput).getUserName();
			if(StringUtils.isEmpty(userName)) {
				LOGGER.debug("Cannot find the user to reassign the task.");
				throw new DfException(
						messageSource.getMessage("E_REASSIGN_ERROR_4",
								new String[] { userName }));
			} 
			// Casts the task to IWorkQueueTask without checking; the queue-task check is made only
			// in evaluatePreCondition.
			String queueName = ((IWorkQueueTask)task).getOriginalWQName();
			if(!WorkQueueUtil.isQueueUser(task.getSession(), queueName, userName)) {
				LOGGER.debug(" The user , "+ userName + "does not belong to queue, " + queueName);
				throw new DfException(
						messageSource.getMessage("E_REASSIGN_ERROR_5",
								new String[] { userName, queueName }));
			}
		}else {
			throw new DfException(
					messageSource.getMessage("E_REASSIGN_ERROR_6"));
		}
	}
}
