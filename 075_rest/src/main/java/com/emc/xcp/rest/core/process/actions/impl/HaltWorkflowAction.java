/*
 * Halts either a whole running workflow or a single task, and is registered as the "halt" action
 * for both processes and tasks. evaluatePreCondition branches on the type of the request object. A
 * ProcessDO needs the workflow from the execution data to be in runtime state 1. A TaskDO needs
 * the workitem to be in state 0, and the user must be privileged or be the performer. Any other
 * type is rejected. execute loads the object by id in its own session, calls haltAll for a
 * workflow or pause for a workitem, and releases the session.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.ProcessAction;
import com.emc.xcp.rest.core.process.actions.TaskAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("halt")
@ProcessAction(actionId = "halt")
@TaskAction(actionId = "halt")
public class HaltWorkflowAction extends AbstractAction {
    private static final Logger logger = LoggerFactory.getLogger(HaltWorkflowAction.class);

    @Override
    public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) {
        try {
            // The execution data key depends on the request type: "workflow" for processes and
            // "workitem" for tasks.
            if (baseDO instanceof ProcessDO) {
                IDfWorkflow workflow = (IDfWorkflow) executionContext.getExecutionData().get("workflow");
                if (workflow.getRuntimeState() != 1) {
                    logger.debug("Workflow cannot be halted because it is not running.");
                    throw new ValidationException("E_ECM_PROCESS_HALT_WORKFLOW", messages.getMessage("E_ECM_PROCESS_HALT_WORKFLOW"));
                }
                logger.debug("Workflow can be halted because it is running.");
            } else if (baseDO instanceof TaskDO) {
                IWorkflowTask task = (IWorkflowTask) executionContext.getExecutionData().get("workitem");
                // A task must be in state 0, which the log calls dormant. This differs from
                // complete and delegate, which require state 1.
                if (task.getRuntimeState() != 0) {
                    logger.debug("Task cannot be halted because it is not dormant.");
                    throw new ValidationException("E_ECM_PROCESS_HALT_TASK", messages.getMessage("E_ECM_PROCESS_HALT_TASK"));
                }

                // Privileged users skip the check; anyone else must be the performer, matched by
                // exact name.
                if (!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(task)) {
                    if (!task.getPerformerName().equals(task.getSession().getLoginUserName())) {
                        throw new ValidationException("E_ECM_PROCESS_INVALID_PERFORMER",
                                messages.getMessage("E_ECM_PROCESS_INVALID_PERFORMER", new String[]{getActionId()}));
                    }
                }
                logger.debug("Task can be halted because it is dormant and user," + task.getSession().getLoginUserName() + " has permissions");
            } else {
                // Request types other than process and task reuse the workflow halt error key.
                throw new ValidationException("E_ECM_PROCESS_HALT_WORKFLOW", messages.getMessage("E_ECM_PROCESS_HALT_WORKFLOW"));
            }
        } catch (DfException e) {
            throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR", messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
        }
    }

    @Override
    public void execute(BaseDO baseDO) {

        IDfSession session = null;
        try {
            session = getSession();
            // A request of neither type does nothing here beyond obtaining and releasing the
            // session.
            if (baseDO instanceof ProcessDO) {
                // The id is loaded and cast directly, so it must name a workflow object.
                IDfWorkflow workflow = (IDfWorkflow) session.getObject(new DfId(baseDO.getId()));
                workflow.haltAll();
                logger.debug("workflow halted , check state,(halt=3) --- " + workflow.getRuntimeState());
            } else if (baseDO instanceof TaskDO) {
                IDfWorkitem workitem = TaskUtils.getWorkitem(session, baseDO.getId());
                // The workitem is fetched from the repository before pause runs.
                workitem.fetch(null);
                workitem.pause();
                logger.debug("task is halted , check state,(halt=3) --- " + workitem.getRuntimeState());
            }
        } catch (DfException e) {
            // Repository errors from both branches map to the task error key, with the request's
            // type name as the message argument.
            throw new DaoException("E_ECM_PROCESS_TASK_ERROR", messages.getMessage("E_ECM_PROCESS_TASK_ERROR",new Object[]{ baseDO.getTypeName()}), e);
        } finally {
            if(session != null) {
                DfcSessions.release(session);
            }
        }
    }

    @Override
    public String getActionId() {
        return "halt";
    }
}
