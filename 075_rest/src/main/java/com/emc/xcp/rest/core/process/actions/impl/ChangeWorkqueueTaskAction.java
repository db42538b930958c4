/*
 * Moves a workqueue task to a different named work queue, and is registered as the
 * "changeworkqueue" task action. evaluatePreCondition checks the workitem held in the execution
 * context. It rejects tasks that are not queue tasks, users without the queue_admin role, and
 * tasks whose current performer is not a work queue. execute reloads the task by the request
 * object's id and reads the target queue from the action's "queue-name" property. It checks that
 * the queue exists and accepts the task, then reassigns the task to it. The session obtained in
 * execute is released in the finally block whenever one was obtained.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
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
 * The bean name and the TaskAction id are the same string that getActionId returns, and the three
 * must stay equal.
 */
@Component("changeworkqueue")
@TaskAction(actionId = "changeworkqueue")

public class ChangeWorkqueueTaskAction extends AbstractAction {


    private static final Logger logger = LoggerFactory.getLogger(ChangeWorkqueueTaskAction.class);

    @Override
    public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) throws ValidationException {

        try {
            // The workitem is taken from the execution data under the key "workitem" and cast, so
            // the caller must have stored an IWorkflowTask there.
            IWorkflowTask task = (IWorkflowTask) executionContext.getExecutionData().get("workitem");

            if (!TaskUtils.isQueueTask(task)) {
                logger.debug(" Changeworkqueue Action doesn't apply to non workqueue task");
                throw new ValidationException("E_ECM_PROCESS_NOT_WORKQUEUETASK", messages.getMessage("E_ECM_PROCESS_NOT_WORKQUEUETASK"));
            }

            // This cast relies on the isQueueTask check above having passed.
            IWorkQueueTask queueTask= (IWorkQueueTask)task;

            logger.debug("This is a workqueue task");

            String performer = queueTask.getPerformerName();
            logger.debug("The performer of the task = " + performer);

            String currentUser = queueTask.getSession().getLoginUserName();
            logger.debug("The current login user =  " + currentUser);

            // The role is checked against the task's own session, which belongs to the login user
            // logged just above.
            if (! TaskUtils.userHasRole(queueTask.getSession(), "queue_admin")) {
                logger.debug("User ," + currentUser + "is not queue_admin. Changeworkqueue action cannot be applied.");
                throw new ValidationException("E_ECM_PROCESS_WRONG_ROLE", messages.getMessage("E_ECM_PROCESS_WRONG_ROLE"));
            }

            // The task's current performer must itself be a work queue, so the performer name is
            // looked up as a queue name in the session's docbase.
            if (! WorkQueueUtil.isWorkQueue(queueTask.getSessionManager(), queueTask.getSession().getDocbaseName(), performer)) {
                logger.debug("The task is not assigned to a queue," + performer + " , Changeworkqueue action cannot be applied.");
                throw new ValidationException("E_EMC_PROCESS_TASK_NOT_ASSIGNED_QUEUE", messages.getMessage("E_EMC_PROCESS_TASK_NOT_ASSIGNED_QUEUE"));
            }

        } catch (DfException e) {
            // Any repository error raised during these checks surfaces as one generic validation
            // error key.
            throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR", messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
        }
    }

    @Override
    public void execute(BaseDO baseDO) {

        // Declared outside the try block so that the finally block can release it.
        IDfSession session = null;
        String newQueueName;

        try {
            session = getSession();
            // The task is loaded again by the request object's id in this method's own session,
            // not taken from the execution context.
            IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
            TaskDO taskDO = (TaskDO) baseDO;

            // The target queue name comes from the "queue-name" property on the action part of the
            // request.
            PropertyDO queuePropDO = taskDO.getActionDO().getProperty("queue-name");

            // An absent property or an empty name is reported through constructValidationMessage
            // with E_ECM_PROCESS_NO_QUEUENAME.
            if (queuePropDO == null || queuePropDO.getValue().isEmpty()) {
                TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_NO_QUEUENAME"), taskDO);
            }

            newQueueName=queuePropDO.getValue();

                    // Both a null result and the null id count as a queue that does not exist.
                    IDfId assgined_to_workQueueId = WorkQueueUtil.getWorkQueueId(workflowTask.getSession(), newQueueName);
           if ( (assgined_to_workQueueId==null) || DfId.DF_NULLID.equals(assgined_to_workQueueId) )  {
             logger.error("Work queue " + newQueueName + " doesn't exist");
               TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_QUEUE_NO_EXISTS"), taskDO);
                    }


            // canAssignTask receives the item id, a null third argument and the new queue name.
            // Per the log in the else branch, a false result is treated as a skill set mismatch
            // between the queue and the task.
            if ( WorkQueueUtil.canAssignTask(session, workflowTask.getItemId().getId(), null, newQueueName )) {
                logger.debug("Moving the task " + workflowTask.getItemId().getId() + " to queue " + newQueueName);
                IWorkQueueTask workQueueTask = (IWorkQueueTask) workflowTask;


                workQueueTask.reassign(newQueueName, false, false);
            } else {
                logger.error("Work queue "+ newQueueName +" skill set doesn't match with task " + taskDO.getId() + " skill set");
                TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_SKILL_MISMATCH"), taskDO);
            }
                     logger.debug(workflowTask.getItemId().toString() + " is assigned");


        } catch (com.emc.xcp.runtime.engine.handler.ValidationException e) {
            throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION", messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION",new Object[]{ baseDO.getTypeName()}), e);
        } catch (DfException e) {
            throw new DaoException("E_ECM_PROCESS_TASK_ERROR", messages.getMessage("E_ECM_PROCESS_TASK_ERROR",new Object[]{ baseDO.getTypeName()}), e);
        } finally {
            if(session != null) {
                // Returns the session obtained from getSession, whichever way the try block ended.
                DfcSessions.release(session);
            }
        }
    }

    @Override
    public String getActionId() {
        // Must match the @Component and @TaskAction ids above.
        return "changeworkqueue";
    }
}
