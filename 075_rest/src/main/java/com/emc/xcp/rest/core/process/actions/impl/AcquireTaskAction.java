/*
 * Checks whether the current user may acquire a task, and then acquires it. evaluatePreCondition
 * reads the task from the execution context and requires the dormant state. It then runs one of
 * three checks: role and queue membership for a task held by a work queue, prior acceptance for a
 * group task, or performer or privileged user otherwise. ActionsManager treats a
 * ValidationException from these checks as "not applicable" and leaves the action out. execute
 * opens its own session, loads the task by the entity id, acquires it directly or after a skill
 * match, and releases the session in every case.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfQueueItem;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.TaskAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * ActionsManager.getTaskActions finds this bean by this annotation, so without it "acquire" is
 * never offered.
 */
@TaskAction(actionId = "acquire")
@Component("acquire")
/**
 * AcquireTaskAction is a TaskAcionService that will evaluate the precondition and perform "acquire" action 
 * on a xcp process task 
 */
public class AcquireTaskAction extends AbstractAction {

    /**
     * Shared logger instance.
     */
    private static final Logger logger = LoggerFactory.getLogger(AcquireTaskAction.class);


    /**
     * Used to invoke the precondition for the "acquire" task action.
     *
     * @param baseDO            BaseDO instance
     * @param executionContext  Execution Context
     *
     * @throws ValidationException if the preconditon is not satisfied 
     */
    @Override
    public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) throws ValidationException {

           IWorkflowTask workflowTask;

            try {
                // The execution data must hold an IWorkflowTask under "workitem". A missing or
                // wrongly typed entry raises an unchecked exception that the DfException handler
                // below does not catch.
                workflowTask = (IWorkflowTask) executionContext.getExecutionData().get("workitem");

                int state = workflowTask.getTaskState();

		// 0 is the dormant task state
		if(state != 0) {

                    TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_ACQUIRE_TASK"),
                                                         baseDO
                            );

	        }

		logger.debug(workflowTask.getItemId().toString() + " is in dormant state");

		// The branches are checked in order. A queue task whose performer is still a work queue
		// takes the role check even if it is also group-owned. A queue task already held by a
		// named user is not a work queue, so it falls through to the group or performer checks.
		if (TaskUtils.isQueueTask(workflowTask) &&
			WorkQueueUtil.isWorkQueue(workflowTask.getSessionManager(), 
								      workflowTask.getSession().getDocbaseName(),
								      workflowTask.getPerformerName())) {
		    
		    //User must have at least the queue_advance_processor role and be part of the work queue
		    evaluateGetTaskPreCondition(workflowTask, baseDO);
		    
		} else if (workflowTask.isGroupOwned()) {
		    
		    logger.debug(workflowTask.getItemId().toString() + " is a grouped task.");
		    //A group task cannot be acquired once another member has accepted it
		    evaluateGroupTaskPreCondition(workflowTask, baseDO);
		    
	    	} else {
		    
		    // Plain tasks: passes for the task's own performer or for a user TaskUtils counts as
		    // supervisor, superuser or sysadmin.
		    evaluateTaskPrecondition(workflowTask, baseDO);
	    	}

            } catch (DfException e) {

        	// Any repository error during the checks becomes the generic validation error, so
        	// ActionsManager omits the action exactly as for an unmet precondition.
        	throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR",
                                          messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR")
                );

            }

    }

    /**
     * Check whether a group task is the first accepted.
     *
     * @param workflowTask      workflowTask object
     * @param baseDO		BaseDO
     *
     * @throws ValidationException if the preconditon is not satisfied 
     */

    private void evaluateGroupTaskPreCondition(IWorkflowTask workflowTask, BaseDO baseDO) throws DfException {
			IDfQueueItem qitem = (IDfQueueItem)workflowTask.getSession().getObject(workflowTask.getQueueItemId());
			qitem.fetch(null);
			
			// A set delete flag on this member's queue item is taken to mean another group member
			// has accepted the task.
			if(qitem.isDeleteFlag()){
				
				IDfWorkitem witem = qitem.getWorkitem();
				witem.fetch(null);
				// Follows the workitem to its current queue item, whose name is reported in the
				// message as the user who holds the task.
				IDfQueueItem qitem2 = (IDfQueueItem)workflowTask.getSession().getObject(witem.getQueueItemId());
				String currentUserName = qitem2.getName();
				throw new ValidationException("E_ECM_PROCESS_ACCEPTED_GROUP_TASK",
                       								   messages.getMessage("E_ECM_PROCESS_ACCEPTED_GROUP_TASK", new String[]{currentUserName}));
			}
		
    }

    /**
     * Executes the 'acquire' task action.
     *
     * @param baseDO        BaseDO instance
     *
     *
     */
    @Override
    public void execute(BaseDO baseDO) {
	IDfSession session= null;

        try {
              // The session comes from the inherited getSession and is released in the finally
              // block even when loading or acquiring fails.
              session = getSession();
              IWorkflowTask workflowTask = Task.getWorkflowTask(session,new DfId(baseDO.getId()),true);

		// When the login user is already the performer, the task is acquired directly. Otherwise a
		// queue task must pass the skill check in executeGetTaskAction first.
		if (TaskUtils.isQueueTask(workflowTask) &&
		        !workflowTask.getSession().getLoginUserName().equals(workflowTask.getPerformerName())) {
	            executeGetTaskAction(workflowTask, baseDO);
	        } else {
	            workflowTask.acquire();
	        }

		logger.debug(workflowTask.getItemId().toString() + " is in acquired state");

        } catch(com.emc.xcp.runtime.engine.handler.ValidationException e) {                                                                                                                                 

            // Both the workflow engine's ValidationException and DfException are wrapped in a
            // DaoException that names the entity type and keeps the cause.
            throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION",
                                   messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION", new Object[]{baseDO.getTypeName()}),
                                   e
            );
        } catch (DfException e) {

            throw new DaoException("E_ECM_PROCESS_TASK_ERROR",
                                   messages.getMessage("E_ECM_PROCESS_TASK_ERROR", new Object[]{baseDO.getTypeName()}), e
            );
        } finally {
	    // The session stays null if getSession throws, so it is released only when it was
	    // obtained.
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

        // Must match the annotation's actionId. ActionsManager writes this value into the "action"
        // property of each applicable ActionDO.
        return "acquire";

    }

    private void evaluateTaskPrecondition(IWorkflowTask workflowTask, BaseDO baseDO) throws DfException {

		// Both tests must fail before the invalid-performer message is built: a privileged user
		// passes whoever the performer is.
		if (!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)
                && !workflowTask.getPerformerName().equals(workflowTask.getSession().getLoginUserName())) {

			TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_INVALID_PERFORMER", new String[]{getActionId()}),
					                         baseDO
                    );
		}

    }

    private void evaluateGetTaskPreCondition(IWorkflowTask workflowTask, BaseDO baseDO) throws ValidationException,DfException {
	
	// The cast relies on the caller having confirmed with TaskUtils.isQueueTask that this is a
	// queue task.
	IWorkQueueTask qTask = (IWorkQueueTask) workflowTask;
	String wqName = qTask.getOriginalWQName();
	IDfSession session = qTask.getSession();
		
	logger.debug("Inside evaluateGetTaskPreCondition");

	// Requires one of the three queue roles and membership of the task's original work queue.
	// Missing either one leads to the wrong-role message.
	if (!TaskUtils.userHasRole(workflowTask.getSession(), "queue_admin", "queue_advance_processor", "queue_manager") ||
		!TaskUtils.isQueueUser(session, session.getLoginUserName(), wqName)) {

		logger.debug(workflowTask.getItemId().toString() + " performer '" + session.getLoginUserName() + "' is queue_processor or not part of the wq '" + wqName + "'");

		TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_WRONG_ROLE", new String[]{getActionId()}),
					         baseDO
            	);

	} else {
		logger.debug(workflowTask.getItemId().toString() + " performer '" + session.getLoginUserName() + "' atleast queue_advance_processor role and part of the wq '" + wqName + "'");
	}

    }

    private void executeGetTaskAction(IWorkflowTask task, BaseDO baseDO) throws DfException {

		IWorkQueueTask workqueueTask = (IWorkQueueTask) task;
		IDfSession session = workqueueTask.getSession();
		String userName = session.getLoginUserName();
		
		// The skill check takes the item id, the original work queue name and the login user. On a
		// match the task is acquired, and otherwise the skill-mismatch message is built.
		if (WorkQueueUtil.canAssignTask(session, workqueueTask.getItemId().toString(), workqueueTask.getOriginalWQName(), userName)) {
		
			logger.debug(task.getItemId().toString() + " can be acquired by '" + userName + "'");
			workqueueTask.acquire();
			logger.debug(task.getItemId().toString() + " acquired by '" + userName + "'");
		
		} else {
		    
			logger.debug("Skill of the task and user don't match");

			TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_SKILL_MISMATCH"), baseDO);
		}

    }

}
