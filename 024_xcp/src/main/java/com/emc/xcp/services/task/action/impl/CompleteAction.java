/*
 * Completes a workflow task and decides which forward paths it takes. evaluatePreCondition
 * requires an active task that is not a failed automatic task, and a login user who is either the
 * performer or a workflow supervisor, super user or sys admin. validateActionflowInput checks the
 * chosen next paths and, when sign-off is required, the password. execute turns the chosen
 * activity names into port names, sets them and the password on the task, and then calls
 * completeTask. execute repeats none of the validation checks.
 */
package com.emc.xcp.services.task.action.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.documentum.utils.StringUtils;
import com.emc.xcp.services.common.utils.CommonUtils;
import com.emc.xcp.services.task.action.TaskActionPreConditionException;
import com.emc.xcp.services.task.domain.TaskBean;
import com.emc.xcp.services.task.util.TaskUtils;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import org.apache.log4j.Logger;

public class CompleteAction extends AbstractTaskAction {

    final static Logger LOGGER = Logger.getLogger(CompleteAction.class);
    
    @Override
    public void evaluatePreCondition(IWorkflowTask workflowTask)
    throws TaskActionPreConditionException {
        LOGGER.debug("Evaluate precondition for finish action");
        
        try {
            
            // Runtime state 1 = active
            if(workflowTask.getRuntimeState() != 1) {
                throw new TaskActionPreConditionException(
                        messageSource.getMessage("E_COMPLETE_TASK_ERROR_1"));
            }
            
            if(workflowTask.isFailedAutoTask()) {
                LOGGER.error("Task , " 
                             + workflowTask.getItemId().toString()
                             + " is a failed automatic task, cannot be completed");
                throw new TaskActionPreConditionException(
                        messageSource.getMessage("E_COMPLETE_TASK_ERROR_2"));
            }
            
            // Access is refused only when both tests fail. A performer whose name equals the login
            // user passes without any supervisor or admin role, and an admin passes even when not
            // the performer.
            if(!TaskUtils.isWorkflowSupervisorOrSuperUserOrSysAdmin(workflowTask)
            && !workflowTask.getPerformerName().equals(workflowTask.getSession().getLoginUserName())) {
                LOGGER.error("For, task = "    + workflowTask.getItemId().toString()
                             + ", performer '" + workflowTask.getPerformerName()
                             + "' is neither wf supervisor, super user or sys admin nor he is the performer of task."); 
                throw new TaskActionPreConditionException(
                        messageSource.getMessage("E_COMPLETE_TASK_ERROR_3", 
                         new String[] {workflowTask.getSession().getLoginUserName()}));
            }
            LOGGER.debug("For,task = "    + workflowTask.getItemId().toString()
                       + ", performer '" + workflowTask.getPerformerName()
                       + "' is wf supervisor, super user or sys admin or he is performer of task."); 
            
        } catch(DfException e) {
            // Any DfException raised while reading task state or the session becomes a
            // precondition failure, with the original exception kept as the cause.
            throw new TaskActionPreConditionException(
                    messageSource.getMessage("E_PRECONDITION_EVALUATION"),e);
        }
    }

    @Override
    public void execute(IWorkflowTask task, Object taskInput) throws DfException {
        
        // The input must be a TaskBean, so any other object fails here with a ClassCastException.
        TaskBean taskBean = (TaskBean)taskInput;
        
        // Task has manual transitions
        if(task.isManualTransition()){
            LOGGER.debug("The task has manual transitions");
            
            // Set the selected next path, if set 
            if(!CommonUtils.isEmpty(taskBean.getNextPaths())) {
                LOGGER.debug("set the next path by port names");
                // The selected activity names are matched against the task's forward activities,
                // and the port names for the matches are returned.
                IDfList selectedNextPortList = TaskUtils.getPortNamesOfSelectedActivities(
                        task.getNextForwardPortNames(), task.getNextForwardActivities(),
                        taskBean.getNextPaths());
                task.setNextActivitiesByPortNames(selectedNextPortList);
            }else{
                // Set the default path
                task.setNextActivitiesByPortNames(task.getNextForwardPortNames());
            }
        }
        
        // Task requires sign-off for completion
        if(task.isSignOffRequired()) {
            LOGGER.debug("The task needs sign-off for completion");
            // The password is set only when the task requires sign-off. The bean's value is passed
            // as given, with no check here.
            task.setSignoffPassword(taskBean.getSignOffPassword());
        }
        
        // Completion runs last, so the next ports and the password are already set on the task
        // when completeTask runs.
        task.completeTask();
        
        LOGGER.debug("Task completed successfully");
        
    }

    @Override
    public void validateActionflowInput(IWorkflowTask task, Object taskInput) throws DfException {
        
        TaskBean taskBean = (TaskBean)taskInput;
        
        if(task.isManualTransition()){
            
            // Check if Next paths are set
            if(!CommonUtils.isEmpty(taskBean.getNextPaths())) {
                
                if(task.isSequentialActivity()) {
                    
                    LOGGER.debug("Task " + task.getItemId().toString() + " is a sequential activity and has self reject links");
                    // The current activity's object_name is read so it can be compared with the
                    // chosen path names. For example, choosing [Review, Approve] while the current
                    // activity is Review fails with error 8, but [Review] alone passes.
                    String actName = task.getSession().getObject(task.getActivityId()).getString("object_name");
                    // The current activity must not be chosen together with other next activities
                    if(taskBean.getNextPaths().contains(actName) && (taskBean.getNextPaths().size() != 1)) 
                        throw new DfException(messageSource.getMessage("E_COMPLETE_TASK_ERROR_8", new String[] { task.getItemId().getId()}));   
                }
                
                // The count is checked before any ports are resolved. If the maximum is 2,
                // choosing three paths fails with error 6.
                if(taskBean.getNextPaths().size() > TaskUtils.getMaxSelectValue(task)) {
                    LOGGER.debug("Selected next paths exceeded max allowed.");
                    throw new DfException(messageSource.getMessage("E_COMPLETE_TASK_ERROR_6"));
                }
                
                //Get the list of port names for selected activities
                IDfList selectedNextPortList = 
                TaskUtils.getPortNamesOfSelectedActivities(task.getNextForwardPortNames(),
                        task.getNextForwardActivities(), taskBean.getNextPaths());
                
                // If selected list has count 0, throw error
                if(selectedNextPortList.getCount() == 0) {
                    throw new DfException(messageSource.getMessage("E_COMPLETE_TASK_ERROR_7",
                        new String[]{String.valueOf(taskBean.getNextPaths())}));
                }
            }  else {
                // check if default path exists
                IDfList nextPortList = task.getNextForwardPortNames();
                // This mirrors the default branch of execute. Zero forward ports, or two or more,
                // mean no single default path, so error 4 is raised.
                if(nextPortList.getCount() != 1) {
                    LOGGER.debug("No next paths selected");
                    throw new DfException(messageSource.getMessage("E_COMPLETE_TASK_ERROR_4"));
                }          
            }
        }
        if(task.isSignOffRequired()){
            String password = taskBean.getSignOffPassword();
            // A password is required only for sign-off tasks. When sign-off is not needed, a
            // missing password is allowed.
            if(StringUtils.isEmpty(password)){
                LOGGER.debug("The sign-off password is empty");
                throw new DfException(messageSource.getMessage("E_COMPLETE_TASK_ERROR_5"));
            }
        }  
    }
}
