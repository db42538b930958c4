/*
 * Delegates an acquired, non-queue task to one other user, and is registered as the "delegate"
 * task action. evaluatePreCondition requires runtime state 1 and rejects queue tasks. A user who
 * is not a supervisor, superuser or system administrator must also be the performer of a delegable
 * task. execute runs inside a dao transaction. It validates the task data, reads the single
 * delegatee from the "user-name" property, sets it as the delegate user, writes the task data,
 * completes the task and commits. Every catch aborts the transaction before rethrowing.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("delegate")
@TaskAction(actionId = "delegate")
public class DelegateTaskAction extends AbstractAction{

    private static final Logger logger = LoggerFactory.getLogger(DelegateTaskAction.class);

    @Override
    public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) throws ValidationException {
        try {
            IWorkflowTask task = (IWorkflowTask) executionContext.getExecutionData().get("workitem");

            int state=task.getRuntimeState();

            if ( state!= 1) {
                throw new ValidationException("E_ECM_PROCESS_TASK_NOT_ACQUIRED",
                        messages.getMessage("E_ECM_PROCESS_TASK_NOT_ACQUIRED",new String[]{getActionId()}));
            }
            // Only workflow supervisor, super user, system admin or the performer of a delegable task can delegate it
            if (! TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(task)) {
                // A non-privileged user fails if the task is not delegable or if that user is not
                // the performer.
                if (!task.isDelegable() || !task.getPerformerName().equals(task.getSession().getLoginUserName())) {
                    throw new ValidationException("E_ECM_PROCESS_INVALID_PERFORMER",
                            messages.getMessage("E_ECM_PROCESS_INVALID_PERFORMER",new String[]{getActionId()}));
                }
            }

            // The queue check applies to privileged users as well.
            if (TaskUtils.isQueueTask(task)) {
                throw new ValidationException("E_ECM_PROCESS_TASK_NO_DELEGATE_QUEUE",
                        messages.getMessage("E_ECM_PROCESS_TASK_NO_DELEGATE_QUEUE",new String[]{getActionId()}));
            }
            logger.debug("This task can be delegated.");
        } catch (DfException e) {
            throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR", messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
        }
    }

    @Override
    public void execute(BaseDO baseDO) {

        IDfSession session = null;
        try {
            session = dao.beginTransaction();
            // The task is loaded again by the request object's id inside the transaction's
            // session.
            IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
            TaskDO taskDO = (TaskDO) baseDO;

            // validate task data
            taskDataValidateService.validate(workflowTask, taskDO);

            PropertyDO delegateeUserName = taskDO.getActionDO().getProperty("user-name");
            // The delegatee may arrive as a single value or as a list. A missing property, an
            // empty single value, or an empty first list entry all report
            // E_ECM_PROCESS_NO_DELEGATEE.
            if (delegateeUserName == null || (delegateeUserName.getValue() != null && delegateeUserName.getValue().isEmpty()) ||
                    (delegateeUserName.getValues() != null && ((String) delegateeUserName.getValues().get(0)).isEmpty())) {
                TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_NO_DELEGATEE"), taskDO);
            }

            // A list with more than one name, for example ["u1","u2"], reports
            // E_ECM_PROCESS_NO_MULTI_DELEGATEE.
            if (delegateeUserName.getValues() != null && delegateeUserName.getValues().size() > 1) {
                TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_NO_MULTI_DELEGATEE"), taskDO);
            }
            // When the list is present, its first entry is used in preference to the single value.
            String userName = delegateeUserName.getValues() != null ? (String) delegateeUserName.getValues().get(0) : delegateeUserName.getValue();
            workflowTask.setDelegateUser(userName);

            // user task data update
            taskDataUpdateService.updateTaskData(session, taskDO, workflowTask);
            // The delegation is carried out by completing this workitem after setDelegateUser,
            // with the updated task data in the same transaction.
            workflowTask.completeTask();
            dao.commitTransaction();
        } catch (com.emc.xcp.runtime.engine.handler.ValidationException e) {
            dao.abortTransaction();
            throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION", messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION",new Object[]{ baseDO.getTypeName()}), e);
        } catch (DfException e) {
            dao.abortTransaction();
            throw new DaoException("E_ECM_PROCESS_TASK_ERROR", messages.getMessage("E_ECM_PROCESS_TASK_ERROR",new Object[]{ baseDO.getTypeName()}), e);
        } catch (RuntimeException e) {
            // Any other runtime error also aborts the transaction, and the exception is rethrown
            // unchanged.
            dao.abortTransaction();
            throw e;
        }

    }

    @Override
    public String getActionId() {
        return "delegate";
    }

}
