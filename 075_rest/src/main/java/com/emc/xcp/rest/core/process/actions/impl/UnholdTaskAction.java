/*
 * Lifts the hold on a task. evaluatePreCondition loads the task in its own session and accepts
 * only runtime states 4, 5 or 6. It then checks the caller: a queue task needs a queue_manager, a
 * queue_admin or the performer, and any other task needs the performer or a workflow supervisor,
 * superuser or system admin. execute loads the task again in a fresh session and calls unsuspend
 * on it. Sessions are released in finally, and DfException becomes a validation or DAO error.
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
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * unhold a paused task 
 */
@Component("unhold")
@TaskAction(actionId = UnholdTaskAction.ACTION_ID)

public class UnholdTaskAction extends AbstractAction {
  private static final Logger logger = LoggerFactory.getLogger(UnholdTaskAction.class);

  @Override
  public void evaluatePreCondition(BaseDO baseDO,ExecutionContext executionContext) throws ValidationException {
    IDfSession session = null;
    try {
      session = getSession();
      IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
      int runtimeState = workflowTask.getRuntimeState(); 
      logger.debug("the runtime state of task ," + baseDO.getId() + " is " + runtimeState);
      // Example: state 5 goes on to the role checks, while state 1 throws
      // E_ECM_PROCESS_WRONG_STATE with "unhold" as the message argument.
      if ( runtimeState != 4 && runtimeState != 5 
           && runtimeState != 6 ) {
        logger.debug("The task state is ");
        throw new ValidationException("E_ECM_PROCESS_WRONG_STATE", messages.getMessage("E_ECM_PROCESS_WRONG_STATE", new String[]{getActionId()}));
              
      } else {
        logger.debug("The task state is paused, task can be resumed.");
      }

      String currentUser = workflowTask.getSession().getLoginUserName();
      if (TaskUtils.isQueueTask(workflowTask)) {
        // For queue tasks, the performer test is an exact match of the performer name against the
        // session's login name.
        if (TaskUtils.userHasRole(workflowTask.getSession(), "queue_manager", "queue_admin") || 
             workflowTask.getPerformerName().equals(currentUser)) {
          // allowed to unhold
        } else {        
          logger.debug("The user " + currentUser +" is not a queue manager or admin");
          throw new ValidationException("E_ECM_PROCESS_WRONG_ROLE", messages.getMessage("E_ECM_PROCESS_WRONG_ROLE", new String[]{getActionId()}));
        }        
      } else {
        // For non-queue tasks, the performer is accepted in the same way, or a workflow
        // supervisor, superuser or system admin as judged by TaskUtils.
        if (workflowTask.getPerformerName().equals(currentUser) ||
             TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask) ) {
          // allowed to unhold
        } else {
          logger.debug("The user " + currentUser + " is not the performer or workflowsupervisor or superuser or system admin");
          throw new ValidationException("E_ECM_PROCESS_WRONG_ROLE", messages.getMessage("E_ECM_PROCESS_WRONG_ROLE", new String[]{getActionId()}));
        }
      }      
    } catch (DfException e) {
      // Any repository error during loading or role lookup becomes a generic validation error
      // without its cause.
      throw new ValidationException("E_ECM_PROCESS_VALIDATION_ERROR", messages.getMessage("E_ECM_PROCESS_VALIDATION_ERROR"));
    } finally {
      if (session != null) {
        DfcSessions.release(session);
      }
    }
  }
  

  @Override
  public void execute(BaseDO baseDO) {
    IDfSession session = null;
    try {
      session = getSession();
      IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
      // unsuspend is reached through the IWorkQueueTask view for every task, whichever branch of
      // the check it passed.
      IWorkQueueTask workQueueTask = (IWorkQueueTask) workflowTask;
      workQueueTask.unsuspend();
    } catch (DfException e) {
      throw new DaoException("E_ECM_PROCESS_TASK_ERROR", messages.getMessage("E_ECM_PROCESS_TASK_ERROR", new Object[]{baseDO.getTypeName()}), e);
    } finally {
      if (session != null) {
        DfcSessions.release(session);
      }
    }
  }

  @Override
  public String getActionId() {
    return UnholdTaskAction.ACTION_ID;
  }
  

  /**
   * "unhold" serves as the Spring bean name and the TaskAction id.
   */
  final static String ACTION_ID = "unhold";

}
