/*
 * Gives a work queue task held by a user back to the work queue it came from. evaluatePreCondition
 * loads the task in its own session and refuses it unless all of these hold: it is a queue task,
 * its runtime state is 1 or lower, its performer is not a work queue, and the caller's queue role
 * allows the change. execute loads the task again in a new session and reassigns it to the queue
 * named by getOriginalWQName. Each method releases its session in finally, and DfException is
 * wrapped as a validation or DAO error.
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
import com.emc.xcp.services.workflow.queue.WorkQueueUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * unassign a work queue task, reassigning it to its original work queue.
 */
@Component("unassign")
@TaskAction(actionId = UnassignTaskAction.ACTION_ID)


public class UnassignTaskAction extends AbstractAction {

  @Override
  public void evaluatePreCondition(BaseDO baseDO,ExecutionContext executionContext) throws ValidationException {
    IDfSession session = null;
    try {
      session = getSession();
      IWorkflowTask workflowTask = Task.getWorkflowTask(session, new DfId(baseDO.getId()), true);
      if (!TaskUtils.isQueueTask(workflowTask)) {
        logger.debug(" Unassign Action doesn't apply to non workqueue task");
        throw new ValidationException("E_ECM_PROCESS_NOT_WORKQUEUETASK", messages.getMessage("E_ECM_PROCESS_NOT_WORKQUEUETASK"));
      }
      int runtimeState = workflowTask.getRuntimeState(); 
      // Every state above 1 is rejected, and the action id is passed as the message argument. For
      // example, state 0 or 1 passes and state 2 throws.
      if (runtimeState > 1) {
          throw new ValidationException("E_ECM_PROCESS_TASK_NOT_DORMANT_ACQUIRED", messages.getMessage("E_ECM_PROCESS_TASK_NOT_DORMANT_ACQUIRED", new String[]{getActionId()}));
      }
 
      // The cast comes only after isQueueTask returned true, so it relies on every queue task
      // object implementing IWorkQueueTask.
      IWorkQueueTask workQueueTask = (IWorkQueueTask) workflowTask;
      logger.debug("This is a workqueue task");
      String performer = workQueueTask.getPerformerName();
      logger.debug("The performer of the task = " + performer);
      // A task whose performer name is a work queue in the current repository is still sitting in
      // a queue, and it is refused.
      if (WorkQueueUtil.isWorkQueue(workQueueTask.getSessionManager(), workQueueTask.getSession().getDocbaseName() ,performer)){
        logger.debug("The task is assigned to a queue,"+ performer +" , Unassign action cannot be applied.");
        throw new ValidationException("E_EMC_PROCESS_TASK_ASSIGNED_QUEUE", messages.getMessage("E_EMC_PROCESS_TASK_ASSIGNED_QUEUE"));
      }
      String currentUser = workQueueTask.getSession().getLoginUserName();
      logger.debug("The current login user =  " + currentUser);
      // queue_admin or queue_manager may unassign any user's task, while queue_advance_processor
      // or queue_processor may unassign only a task whose performer exactly matches their login
      // name. Because the manager test comes first, a user who holds roles of both kinds is
      // treated as a manager.
      if (TaskUtils.userHasRole(workQueueTask.getSession(), "queue_admin", "queue_manager")) {
         logger.debug("The current user, " + currentUser + " is a queue_manager or queue_admin.");
      } else if (TaskUtils.userHasRole(workQueueTask.getSession(), "queue_advance_processor", "queue_processor")) {
        logger.debug("The current user, " + currentUser + " is a queue_advance_processor or queue_processor.");
        if (!performer.equals(currentUser)) {
          logger.debug("The current user, " + currentUser + " is not performer of the task, cannot unassign.");
          throw new ValidationException("E_ECM_PROCESS_WRONG_ROLE", messages.getMessage("E_ECM_PROCESS_WRONG_ROLE"));
        }
      } else {
        logger.debug("The current user, " + currentUser + " doesnt not belong to any of the queue roles.");
        throw new ValidationException("E_ECM_PROCESS_WRONG_ROLE", messages.getMessage("E_ECM_PROCESS_WRONG_ROLE"));      
      }
     
    } catch (DfException e) {
      // Repository errors during the checks lose their cause and surface as a generic validation
      // error.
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
      // execute repeats no checks. A non-queue task that never went through evaluatePreCondition
      // fails at this cast with an unwrapped ClassCastException.
      IWorkQueueTask workQueueTask = (IWorkQueueTask) workflowTask;
      // The target queue name is read from the task itself. The two false flags are passed as they
      // stand.
      workQueueTask.reassign(workQueueTask.getOriginalWQName(), false, false);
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
    return UnassignTaskAction.ACTION_ID;
  }
  

  /**
   * "unassign" serves as the Spring bean name and the TaskAction id.
   */
  final static String ACTION_ID = "unassign";
  private static final Logger logger = LoggerFactory.getLogger(AssignTaskAction.class);

}
