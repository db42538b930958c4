/*
 * Terminates a workflow. evaluatePreCondition accepts only a ProcessDO whose workflow, read from
 * the execution context under "workflow", is in runtime state 1 or 3. execute loads that workflow
 * again by id in a new session and aborts it. Repository failures become a generic validation
 * error while checking, or a DAO error carrying the object's type name while executing, and the
 * session is released in finally.
 */
package com.emc.xcp.rest.core.process.actions.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.documentum.rest.dfc.util.DfcSessions;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.actions.ExecutionContext;
import com.emc.xcp.rest.core.process.actions.ProcessAction;
import com.emc.xcp.rest.core.process.domain.ProcessDO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Terminate a Process
 */
@Component("terminate")
@ProcessAction(actionId = TerminateWorkflowAction.ACTION_ID)
public class TerminateWorkflowAction extends AbstractAction {
  private static final Logger logger = LoggerFactory.getLogger(HaltWorkflowAction.class);

  
  /**
   * Only if workflow is running or halted.
   */
  @Override
  public void evaluatePreCondition(BaseDO baseDO, ExecutionContext executionContext) {
    try {
      if (baseDO instanceof ProcessDO) {
        IDfWorkflow workflow = (IDfWorkflow) executionContext.getExecutionData().get("workflow");
        // Example: state 3 passes, and state 2 falls to the else branch and is refused.
        if (workflow.getRuntimeState() == 1 || workflow.getRuntimeState() == 3) {
          logger.debug("Workflow can be halted because it is running.");
        } else {
          logger.debug("Workflow cannot be terminated because it is neither running or halted.");
          throw new ValidationException("E_ECM_PROCESS_TERMINATE_WORKFLOW", messages.getMessage("E_ECM_PROCESS_TERMINATE_WORKFLOW"));
        }
      } else {
        // Any non-process object is refused, matching the registration of this action only as a
        // ProcessAction.
        throw new ValidationException("E_ECM_PROCESS_TERMINATE_WORKFLOW", messages.getMessage("E_ECM_PROCESS_TERMINATE_WORKFLOW"));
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
      // execute repeats neither the type check nor the state check, so the state rule holds only
      // when evaluatePreCondition has run first.
      IDfWorkflow workflow = (IDfWorkflow) session.getObject(new DfId(baseDO.getId()));
      // Terminates the workflow through abort on the freshly loaded object; a failure is
      // reported to the caller.
      workflow.abort();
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
    return TerminateWorkflowAction.ACTION_ID;
  }

  /**
   * "terminate" serves as the Spring bean name and the ProcessAction id.
   */
  final static String ACTION_ID = "terminate";

}
