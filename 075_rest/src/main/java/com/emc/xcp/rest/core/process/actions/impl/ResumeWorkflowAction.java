/*
 * Resumes either a halted workflow or a paused task, and the type of the request object, ProcessDO
 * or TaskDO, decides which. evaluatePreCondition does not load anything itself. It reads the
 * already loaded object from the execution context's data under the key "workflow" or "workitem",
 * so whoever builds the context must put the matching object there first. It refuses anything not
 * in runtime state 3. execute then loads the object again by id in its own session, resumes it,
 * and releases that session in finally. DfException becomes a ValidationException while checking
 * and a DaoException while executing.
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

/**
 * Resume a halted workflow or a paused task.
 */
@Component("resume")
@ProcessAction(actionId = ResumeWorkflowAction.ACTION_ID)
@TaskAction(actionId = ResumeWorkflowAction.ACTION_ID)
public class ResumeWorkflowAction extends AbstractAction {
  private static final Logger logger = LoggerFactory.getLogger(HaltWorkflowAction.class);

  
  /**
   * Only if the workflow is halted or the task is paused (runtime state 3).
   */
  @Override
  public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) {
    try {
      if (baseDO instanceof ProcessDO) {
        IDfWorkflow workflow = (IDfWorkflow) executionContext.getExecutionData().get("workflow");
        if (workflow.getRuntimeState() != 3) {
          logger.debug("Workflow cannot be resumed because it is not halted.");
          throw new ValidationException("E_ECM_PROCESS_RESUME_WORKFLOW", messages.getMessage("E_ECM_PROCESS_RESUME_WORKFLOW"));
        }
        logger.debug("Workflow can be halted because it is running.");
      } else if (baseDO instanceof TaskDO) {
        IWorkflowTask workflowTask = (IWorkflowTask) executionContext.getExecutionData().get("workitem");
        if (workflowTask.getRuntimeState() != 3) {
          logger.debug("Task cannot be resumed because it is not paused.");
          throw new ValidationException("E_ECM_PROCESS_RESUME_TASK", messages.getMessage("E_ECM_PROCESS_RESUME_TASK"));
        }

        // Only a workflow supervisor, superuser or system admin (as TaskUtils decides) or the
        // task's own performer may resume it. The performer test is an exact, case-sensitive match
        // of the performer name against the session's login name.
        if (!(TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)
                || workflowTask.getPerformerName().equals(workflowTask.getSession().getLoginUserName()))) {
          throw new ValidationException("E_ECM_PROCESS_INVALID_PERFORMER",
                  messages.getMessage("E_ECM_PROCESS_INVALID_PERFORMER", new String[]{getActionId()}));
        }
        logger.debug("Task can be resumed because it is paused and user, " + workflowTask.getSession().getLoginUserName() + " has permissions");
      } else {
        // Any other BaseDO subtype is refused with the workflow message key, so only the two known
        // types reach execute through this check.
        throw new ValidationException("E_ECM_PROCESS_RESUME_WORKFLOW", messages.getMessage("E_ECM_PROCESS_RESUME_WORKFLOW"));
      }
    } catch (DfException e) {
      // A repository error during the checks is reported as a generic validation error, and the
      // DfException is not attached as the cause.
      throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR", messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
    }
  }

  @Override
  public void execute(BaseDO baseDO) {
    IDfSession session = null;

    try {
      session = getSession();
      // If baseDO is neither type, execute does nothing, but the session it took is still released
      // in finally.
      if (baseDO instanceof ProcessDO) {
        // The workflow is loaded again by id rather than taken from the context, so execute works
        // without the objects evaluatePreCondition used. resumeAll acts on the whole workflow.
        IDfWorkflow workflow = (IDfWorkflow) session.getObject(new DfId(baseDO.getId()));
        workflow.resumeAll();
        logger.debug("workflow resumed , check state,(running=1) --- " + workflow.getRuntimeState());
      } else if (baseDO instanceof TaskDO) {
        IDfWorkitem workitem = TaskUtils.getWorkitem(session,baseDO.getId());
        // fetch(null) reloads the workitem from the repository before resume is called on it.
        workitem.fetch(null);
        workitem.resume();
        logger.debug("task is resumed , check state,(dormant=1) --- " + workitem.getRuntimeState());
      }
    } catch (DfException e) {
      // Failures are reported, so the request ends as failed.
      throw new DaoException("E_ECM_PROCESS_TASK_ERROR", messages.getMessage("E_ECM_PROCESS_TASK_ERROR", new Object[]{baseDO.getTypeName()}), e);
    } finally {
      // The release runs whether the resume succeeded or threw.
      if (session != null) {
        DfcSessions.release(session);
      }
    }
  }

  @Override
  public String getActionId() {
    return ResumeWorkflowAction.ACTION_ID;
  }

  /**
   * "resume" serves as the Spring bean name, as the id in both the ProcessAction and TaskAction
   * annotations, and as the value getActionId returns.
   */
  final static String ACTION_ID = "resume";

}
