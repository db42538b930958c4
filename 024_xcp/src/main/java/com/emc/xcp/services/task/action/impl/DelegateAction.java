package com.emc.xcp.services.task.action.impl;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.common.utils.CommonUtils;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.domain.TaskBean;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Task action to delegate a task.
 */
public class DelegateAction extends AbstractTaskAction {
    
    /**
     * Task action that hands the task to another user and completes it in the same step.
     */
    private static Log LOGGER = LogFactory.getLog(DelegateAction.class);
    
    /**
     * Evaluate the precondition(s) for this action. This action is allowed if 
     * 1. Task is active and
     * 2. Task is not a failed auto activity and
     * 3. Login user is wf supervisor, super user or sys admin, or the task is
     *    delegable and performed by the login user.
     */
    @Override
    public void evaluatePreCondition(IWorkflowTask workflowTask)
    throws TaskActionPreConditionException {
        LOGGER.debug("Evaluate precondition for repeat action");
        
        try {
            
            // Runtime state 1 = active
            if(workflowTask.getRuntimeState() != 1) {
                throw new TaskActionPreConditionException(
                        messageSource.getMessage("E_DELEGATE_TASK_ERROR_1"));
            }
            
            if(workflowTask.isFailedAutoTask()) {
                LOGGER.debug("Task , " 
                             + workflowTask.getItemId().toString()
                             + " is a failed automatic task, cannot be delegated");
                throw new TaskActionPreConditionException(
                        messageSource.getMessage("E_DELEGATE_TASK_ERROR_2"));
            }
            
            // Users other than supervisors, super users or sys admins need both a delegable task
            // and to be its performer.
            if (!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)
            	&& (!workflowTask.isDelegable()
                || !workflowTask.getPerformerName().equals(workflowTask.getSession().getLoginUserName()))) {
                
                LOGGER.debug("The task = " + workflowTask.getItemId().toString() + " is not delegable");
                LOGGER.debug("For, task = "    + workflowTask.getItemId().toString()
                             + ", performer '" + workflowTask.getPerformerName()
                             + "' is neither wf supervisor, super user or sys admin nor he is the performer of task."); 
                
                throw new TaskActionPreConditionException(
                        messageSource.getMessage("E_DELEGATE_TASK_ERROR_3", 
                            new String[] {workflowTask.getSession().getLoginUserName()}));
            }
            LOGGER.debug("The task = " + workflowTask.getItemId().toString() + " is delegable");
            LOGGER.debug("For,task = "    + workflowTask.getItemId().toString()
                       + ", performer '" + workflowTask.getPerformerName()
                       + "' is wf supervisor, super user or sys admin or he is performer of task."); 
        } catch(DfException e) {
            throw new TaskActionPreConditionException(
                    messageSource.getMessage("E_PRECONDITION_EVALUATION"),e);
        }
    }
    
    /**
     * Delegate the task to the first repeater and complete it.
     */
    @Override
    public void execute(IWorkflowTask task, Object domain) throws DfException {
    	// Only the first repeater is used; validateActionflowInput makes sure the list holds
    	// exactly one entry.
    	task.setDelegateUser(((TaskBean) domain).getRepeaters().get(0));
        task.completeTask();
    }
    
    /**
     * Check that exactly one user to delegate the task to is given.
     */
    @Override
    public void validateActionflowInput(IWorkflowTask task, Object taskInput) throws DfException {

    	//Check that we have at least one repeater
        if(CommonUtils.isEmpty(((TaskBean) taskInput).getRepeaters())){
            // Zero repeaters and more than one repeater both produce the same error key.
            throw new DfException(messageSource.getMessage("E_DELEGATE_TASK_ERROR_4"));
        }        
        //Check that we have only one repeater to delegate to
        if(((TaskBean) taskInput).getRepeaters().size() > 1){
            throw new DfException(messageSource.getMessage("E_DELEGATE_TASK_ERROR_4"));
        }
    }
}
