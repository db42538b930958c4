/*
 * Completes a workflow task that is in runtime state 1, and is registered as the "complete" task
 * action. evaluatePreCondition requires that state and, unless the user is a workflow supervisor,
 * superuser or system administrator, that the login user is the task's performer. execute runs
 * inside a dao transaction. It validates the submitted task data, sets the sign-off password when
 * one is required, chooses the next activities for manual transitions, writes the task data,
 * completes the task and commits. Each catch aborts the transaction before the exception
 * propagates, and runtime validation and repository errors are wrapped in DaoException.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.PropertyDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.TaskAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("complete")
@TaskAction(actionId = "complete")
public class CompleteTaskAction extends AbstractAction {

    private static final Logger logger = LoggerFactory.getLogger(CompleteTaskAction.class);

    @Override
    public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) throws ValidationException {
        try {
            IWorkflowTask task = (IWorkflowTask) executionContext.getExecutionData().get("workitem");
            int state=task.getRuntimeState();

            // Only state 1 passes. The error key treats every other state as not acquired, and the
            // action id fills in the message.
            if ( state!= 1) {
                throw new ValidationException("E_ECM_PROCESS_TASK_NOT_ACQUIRED",
                        messages.getMessage("E_ECM_PROCESS_TASK_NOT_ACQUIRED",new String[]{getActionId()}));
            }
            // Privileged users skip the performer check. Everyone else must be the performer,
            // matched by exact, case-sensitive String.equals on the login name.
            if (!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(task)) {
                if (!task.getPerformerName().equals(task.getSession().getLoginUserName())) {
                    throw new ValidationException("E_ECM_PROCESS_INVALID_PERFORMER",
                            messages.getMessage("E_ECM_PROCESS_INVALID_PERFORMER",new String[]{getActionId()}));
                }
            }
            logger.debug("This task can be completed.");
        } catch (DfException e) {
            throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR", messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
        }
    }

    @Override
    public void execute(BaseDO baseDO) {

        IDfSession session = null;
        try {
            // The transaction opened here ends either with commitTransaction at the end of the try
            // block or with abortTransaction in a catch. All of the work in between uses its
            // session.
            session = dao.beginTransaction();
            // The task is loaded again by the request object's id inside the transaction's
            // session, not taken from the execution context.
            IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
            TaskDO taskDO = (TaskDO) baseDO;

            // validate task data
            taskDataValidateService.validate(workflowTask, taskDO);

            //sign off password validation
            if (workflowTask.isSignOffRequired()) {
                // The password comes from the action's "sign-off-password" property and is set on
                // the task before completeTask runs.
                PropertyDO signOffPwdDO = taskDO.getActionDO().getProperty("sign-off-password");
                if (signOffPwdDO == null || signOffPwdDO.getValue().isEmpty()) {
                    TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_INVALID_SIGNOFFPWD"), taskDO);
                }
                workflowTask.setSignoffPassword(signOffPwdDO.getValue());
            }
            //next path validation
            if (workflowTask.isManualTransition()) {
                PropertyDO nextPathsProp = taskDO.getActionDO().getProperty("next-path");
                // A next path counts as not sent when the property is absent, its value list is
                // null, or its first value is empty. For example, if forward ports are
                // ["approve"], the count is 1 and that port is used; if they are
                // ["approve","reject"], the count is 2 and E_ECM_PROCESS_NEXTPATH_REQUIRED is
                // reported.
                if (nextPathsProp == null || nextPathsProp.getValues() == null || ((String) nextPathsProp.getValues().get(0)).isEmpty()) {
                    // if next path is not sent, check if there is only one next path.
                    // if there is only one next path then it is selected automatically.
                    IDfList nextPortList = workflowTask.getNextForwardPortNames();
                    if (nextPortList.getCount() != 1) {
                        logger.debug("No next paths selected");
                        TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_NEXTPATH_REQUIRED"), taskDO);
                    }
                    // The whole forward port list is passed, which is the single port when the
                    // count is 1.
                    workflowTask.setNextActivitiesByPortNames(nextPortList);
                } else {
                    // If the task is sequential, we don't allow 'self' next path be selected along with other next paths
                    if (workflowTask.isSequentialActivity()) {
                        logger.debug("Task " + workflowTask.getItemId().toString() + " is a sequential activity and has self reject links");
                        // The activity's object name is the value a caller sends in order to
                        // choose the activity itself.
                        String actName = session.getObject(workflowTask.getActivityId()).getString(CommonFields.OBJECT_NAME.getName());
                        // On a sequential activity, the caller may choose the activity itself only
                        // as the sole next path. Choosing itself plus any other path is rejected.
                        if (nextPathsProp.getValues().contains(actName) && nextPathsProp.getValues().size() != 1) {
                            // For example, the values [actName] pass, while [actName, "Review"]
                            // are rejected.
                            TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_SEQUENTIAL_PATH"), taskDO);
                        }
                    }

                    // With a maximum of 1 and two selected paths, E_ECM_PROCESS_MAX_COUNT_NEXTPATH
                    // is reported with "1" as its argument.
                    int maxNextPathCount = TaskUtils.getMaxSelectValue(workflowTask);
                    List<String> nextPaths = nextPathsProp.getValues();
                    //if we have next paths > maxNext path then throw validation exception
                    if (nextPaths.size() > maxNextPathCount) {
                        TaskUtils.constructValidationMessage(messages.getMessage("E_ECM_PROCESS_MAX_COUNT_NEXTPATH",new String[]{Integer.toString(maxNextPathCount)}), taskDO);
                    }

                    // The chosen path names are matched against the forward activities to obtain
                    // the port names that setNextActivitiesByPortNames expects.
                    IDfList selectedNextPortList = TaskUtils.getPortNamesOfSelectedActivities(workflowTask.getNextForwardPortNames(), workflowTask.getNextForwardActivities(), nextPaths);
                    workflowTask.setNextActivitiesByPortNames(selectedNextPortList);
                }
            }
            // user task data update
            taskDataUpdateService.updateTaskData(session, taskDO, workflowTask);
            // Completion follows the data update, so both happen in the same transaction and are
            // committed together.
            workflowTask.completeTask();
            dao.commitTransaction();
            logger.debug("This task is completed.");
        } catch (com.emc.xcp.runtime.engine.handler.ValidationException e) {
            // The transaction is aborted before the exception is wrapped, so no partial update is
            // committed.
            dao.abortTransaction();
            throw new DaoException("E_ECM_PROCESS_DATA_VALIDATION", messages.getMessage("E_ECM_PROCESS_DATA_VALIDATION",new Object[]{ baseDO.getTypeName()}), e);
        } catch (DfException e) {
            dao.abortTransaction();
            throw new DaoException("E_ECM_PROCESS_TASK_ERROR", messages.getMessage("E_ECM_PROCESS_TASK_ERROR",new Object[]{ baseDO.getTypeName()}), e);
        } catch (RuntimeException e) {
            // The transaction is aborted only when beginTransaction has returned a session, and
            // the original exception is then rethrown unchanged.
            if (session != null) {
                dao.abortTransaction();
            }
            throw e;
        }
    }

    @Override
    public String getActionId() {
        return "complete";
    }

}
