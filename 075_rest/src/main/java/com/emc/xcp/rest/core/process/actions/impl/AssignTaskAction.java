/*
 * Checks whether a work queue task may be handed to a named user, and then reassigns it.
 * evaluatePreCondition rejects, in turn, tasks that are not queue tasks, tasks beyond the dormant
 * or acquired states, tasks whose performer is no longer a work queue, and users without the
 * queue_admin or queue_manager role. Any repository error counts as a failed precondition, so
 * ActionsManager leaves "assign" out. execute reads the target user from the entity's action,
 * checks queue membership and skills, reassigns the task, and releases its own session.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.TaskAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * This annotation is how ActionsManager.getTaskActions finds the bean, and "assign" here agrees
 * with getActionId.
 */
@TaskAction(actionId = "assign")
@Component("assign")
/**
 * AssignTaskAction is a TaskAcionService that will evaluate the precondition and perform "assign" action
 * on a xcp process task
 */
public class AssignTaskAction extends AbstractAction {

    /**
     * Shared logger instance.
     */
    private static final Logger logger = LoggerFactory.getLogger(AssignTaskAction.class);


    /**
     * Used to invoke the precondition for the "assign" task action.
     *
     * @param baseDO            BaseDO instance
     * @param executionContext  Execution Context
     *
     * @throws ValidationException if the preconditon is not satisfied
     */
    @Override
    public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) throws ValidationException {

	   
	    try {
	        IWorkflowTask supportedWorkflowTask;
	        //Check that the input is a workqueue task
	        supportedWorkflowTask = (IWorkflowTask) executionContext.getExecutionData().get("workitem");

	        // Non-queue tasks are rejected first, so the IWorkQueueTask cast below is reached only
	        // for queue tasks.
	        if (!TaskUtils.isQueueTask(supportedWorkflowTask)) {

		     logger.debug(" Assign Action doesn't apply to non workqueue task");
		     throw new ValidationException("E_ECM_PROCESS_NOT_WORKQUEUETASK",
                                             messages.getMessage("E_ECM_PROCESS_NOT_WORKQUEUETASK"));

	        }

	        IWorkQueueTask workQueueTask = (IWorkQueueTask) supportedWorkflowTask;

	        logger.debug("This is a workqueue task");

	        //Check whether the task is in dormant/acquired state

	        int runtimeState = supportedWorkflowTask.getRuntimeState();

                // Only runtime states 0 and 1 pass. For example, a task with runtime state 2 is
                // rejected with the not-dormant-or-acquired message.
                if (runtimeState > 1) {

	             throw new ValidationException("E_ECM_PROCESS_TASK_NOT_DORMANT_ACQUIRED",
                                             messages.getMessage("E_ECM_PROCESS_TASK_NOT_DORMANT_ACQUIRED", new String[]{getActionId()}));

	         }

	        // The performer is read from the workitem object loaded by item id, not from the task
	        // wrapper.
	        IDfWorkitem workItemObject = (IDfWorkitem) workQueueTask.getSession().getObject(supportedWorkflowTask.getItemId());
	        String performer = workItemObject.getPerformerName();

	        logger.debug("The performer of the task = " + performer);

	        String currentUser = workQueueTask.getSession().getLoginUserName();

	        logger.debug("The current login user =  " + currentUser);

	        // Assignment applies only while a work queue is the performer. Once a named user holds
	        // the task, it is rejected.
	        if (!WorkQueueUtil.isWorkQueue(workQueueTask.getSessionManager(), workQueueTask.getSession().getDocbaseName(), performer)) {
		    logger.debug("Task is assigned to user," + performer + ".Assign action cannot be applied.");
            	    throw new ValidationException("E_ECM_PROCESS_TASK_NOT_IN_QUEUE",
                                             messages.getMessage("E_ECM_PROCESS_TASK_NOT_IN_QUEUE"));

	        }

                // Only queue_admin or queue_manager may assign, a narrower set than the three
                // roles acquire accepts.
                if (!TaskUtils.userHasRole(workQueueTask.getSession(), "queue_admin", "queue_manager")) {

		     logger.debug("User ," + currentUser + "is neither queue_manager nor queue_admin. Assign action cannot be applied.");
		     throw new ValidationException("E_ECM_PROCESS_WRONG_ROLE",
                                             messages.getMessage("E_ECM_PROCESS_WRONG_ROLE", new String[]{getActionId()}));

	        }

	    } catch (DfException e) {

	        // Repository errors become the generic validation error, so ActionsManager omits the
	        // action just as it does for an unmet precondition.
	        throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR",
                                             messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
	    }
    }

    @Override
    public void execute(BaseDO baseDO) {
	    IDfSession session= null;

	try {

            session= getSession();
            IWorkflowTask workflowTask = Task.getWorkflowTask(session,new DfId(baseDO.getId()),true);

	    // execute expects a TaskDO whose action carries the assignee under the "user-name"
	    // property.
	    TaskDO taskDO = (TaskDO) baseDO;

	    PropertyDO assignee = taskDO.getActionDO().getProperty("user-name");

            if (assignee == null || assignee.getValue().isEmpty()) {

	        TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_NO_ASSIGNEE"),
	                                             taskDO);
	    }

	    String queueName = ((IWorkQueueTask)workflowTask).getOriginalWQName();
	    String userName = assignee.getValue();

	    // The assignee must belong to the task's original work queue, and this is checked before
	    // skills are compared.
	    if (!TaskUtils.isQueueUser(session, userName, queueName)) {
	        logger.debug("queue name = " +queueName);
            	logger.debug(" The user , " + userName + " does not belong to queue, " + queueName);
		TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_NOT_QUEUEUSER", new String[]{userName}), taskDO);
	    }

	    // The skills are matched against the target user rather than the login user, and only a
	    // match leads to reassign.
	    if (WorkQueueUtil.canAssignTask(session, workflowTask.getItemId().toString(), ((IWorkQueueTask)workflowTask).getOriginalWQName(), userName)) {
		
		logger.debug(" Skill matched for the user and the task");
	        ((IWorkQueueTask)workflowTask).reassign(userName,false,false);
	        logger.debug(" Task is assigned to " + userName);
		    
	    } else {
		logger.debug("Skill of the task and user dont match");

		TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_SKILL_MISMATCH"), taskDO);
	    }

	    logger.debug(workflowTask.getItemId().toString() + " is assigned");

        } catch(com.emc.xcp.runtime.engine.handler.ValidationException e) {

            // Engine validation errors and DfException are each wrapped in a DaoException that
            // names the entity type and keeps the cause.
            throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION",
                                   messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION", new Object[]{baseDO.getTypeName()}),
                                   e
            );

        } catch (DfException e) {

            throw new DaoException("E_ECM_PROCESS_TASK_ERROR",
                                   messages.getMessage("E_ECM_PROCESS_TASK_ERROR", new Object[]{baseDO.getTypeName()}), e
            );

        } finally {
	    // The session is null if getSession failed, so only a session that was obtained is
	    // released.
	    if (session != null) {
	        DfcSessions.release(session);
	    }
	}

    }

     /**
     * Returns the actionID for this task action.
     *
     * @return  String the actionID
     */
    @Override
    public String getActionId() {

        return "assign";

    }

}
