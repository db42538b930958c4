/*
 * Updates the data of an acquired task. evaluatePreCondition loads the task in a separate session
 * and requires runtime state 1, plus a caller who is either the performer or a workflow
 * supervisor, superuser or system admin. execute opens a transaction through dao, loads the task
 * again in that transaction's session, and passes the TaskDO and the task to
 * taskDataUpdateService. It commits only if the update returns, and it aborts the transaction on
 * failure. execute has no finally block that calls DfcSessions.release, and it ends with either
 * commit or abort.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.TaskAction;
import com.emc.xcp.rest.core.process.commons.TaskUtils;
import com.emc.xcp.rest.core.process.domain.TaskDO;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Update Task
 */
@Component("edit")
@TaskAction(actionId = UpdateTaskAction.ACTION_ID)
public class UpdateTaskAction extends AbstractAction {
  private static final Logger logger = LoggerFactory.getLogger(UpdateTaskAction.class);

  /**
   * Only an acquired task, by its performer or a supervisor.
   */
  @Override
  public void evaluatePreCondition(BaseDO baseDO,ExecutionContext executionContext) throws ValidationException {
    IDfSession session = null;
    try {
      session = getSession();
      IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
      int runtimeState = workflowTask.getRuntimeState();
      // Only state 1 passes. For example, state 0 or 3 throws E_ECM_PROCESS_TASK_NOT_ACQUIRED with
      // "edit" as the argument.
      if (runtimeState != 1) {
        throw new ValidationException("E_ECM_PROCESS_TASK_NOT_ACQUIRED", messages.getMessage("E_ECM_PROCESS_TASK_NOT_ACQUIRED", new String[]{getActionId()}));
      }

      // The performer is compared with the login name of the session opened here, as an exact
      // string match.
      if (!(TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)
    		  || workflowTask.getPerformerName().equals(session.getLoginUserName()))) {
        throw new ValidationException("E_ECM_PROCESS_INVALID_PERFORMER",
                                      messages.getMessage("E_ECM_PROCESS_INVALID_PERFORMER", new String[]{getActionId()}));
      }
      logger.debug("This task can be updated.");

    } catch (DfException e) {
      throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR", messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
    } finally {
      if (session != null) {
        DfcSessions.release(session);
      }
    }
  }
  

  @Override
  public void execute(BaseDO baseDO) {
    // always run in tx
    IDfSession session = null;

    try {
      session = dao.beginTransaction();
      IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
 
      // The cast needs the request object to be a TaskDO, which fits the registration of this
      // action only as a TaskAction.
      TaskDO taskDO = (TaskDO) baseDO;
      taskDataUpdateService.updateTaskData(session, taskDO, workflowTask);

      // Commit is reached only after updateTaskData returns. Any exception skips it and lands in
      // one of the abort branches.
      dao.commitTransaction();
      
      logger.debug("This task is updated.");
    } catch (DfException e) {
      // A DfException aborts the transaction before it is reported; other runtime exceptions also
      // abort it before being rethrown.
      dao.abortTransaction();
      throw new DaoException("E_ECM_PROCESS_TASK_ERROR", messages.getMessage("E_ECM_PROCESS_TASK_ERROR", new Object[]{baseDO.getTypeName()}), e);
    } catch (RuntimeException e) {
      // Abort runs only if beginTransaction returned a session, so a failure inside
      // beginTransaction itself is rethrown without an abort.
      if (session != null) {
        dao.abortTransaction();
      }
      throw e;
    }
  }

  @Override
  public String getActionId() {
    return UpdateTaskAction.ACTION_ID;
  }
  

  /**
   * "edit" serves as the Spring bean name and the TaskAction id, and getActionId returns it for
   * the error messages above.
   */
  final static String ACTION_ID = "edit";

}
