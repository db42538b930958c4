/*
 * Finds and runs task actions in two ways. getApplicableActions walks the injected list and keeps
 * each action whose precondition does not throw. evaluatePreCondition, validateActionflowInput and
 * both execute methods instead look up the bean by id in the Spring ApplicationContext on every
 * call. So a bean id used by TaskActionService must exist in the context, whether or not it is in
 * the list.
 */
package com.emc.xcp.services.task.action;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.services.task.domain.view.TaskAction;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.log4j.Logger;
import org.springframework.context.ApplicationContext;

/**
 * The task actions manager class discovers all the applicable task actions for a given work item.
 */
public class TaskActionsManager
{

    /**
     * Stays null until setTaskActions is called; getApplicableActions iterates it directly.
     */
    private List<ITaskAction> taskActions;
    
    @Inject
    private ApplicationContext applicationContext;

    static final Logger LOGGER = Logger.getLogger(TaskActionsManager.class);

    /**
     * The result is keyed by getActionId. If two actions report the same id, the later one in the
     * list replaces the earlier entry.
     */
    public Map<String, TaskAction> getApplicableActions(IWorkflowTask workflowTask) throws DfException {
        Map<String, TaskAction> applicableActions = new HashMap<String, TaskAction>();
        TaskAction taskActionBean;
        
        for(ITaskAction taskAction : taskActions)
        {
            try {
                    // Only TaskActionPreConditionException marks an action as not applicable; any
                    // other exception ends the whole scan.
                    taskAction.evaluatePreCondition(workflowTask);
                    taskActionBean = new TaskAction();
                    // Every entry gets the same id, the work item's queue item id, so the action
                    // itself is identified only by the map key.
                    taskActionBean.setId(workflowTask.getQueueItemId().getId());
                    applicableActions.put(taskAction.getActionId(),taskActionBean);
                    LOGGER.debug("The task action, " + taskAction.getActionId() + " is added to the " +
                            "applicableActions map");
            } catch (TaskActionPreConditionException e) {
                    LOGGER.debug("The task action precondition does not apply  : " + e);
            }
        }
        return applicableActions;
    }
    
    public void evaluatePreCondition(String actionId, IWorkflowTask workflowTask) throws TaskActionPreConditionException {
        // Looked up by bean name. An unknown name makes Spring throw
        // NoSuchBeanDefinitionException, and a bean of another type fails the cast.
        ITaskAction taskAction = (ITaskAction) applicationContext.getBean(actionId);
        taskAction.evaluatePreCondition(workflowTask);
    }

    public void execute(String actionId, IWorkflowTask workflowTask) throws DfException {
        ITaskAction taskAction = (ITaskAction) applicationContext.getBean(actionId);
        // Calls the single-argument execute, with no input passed to the action.
        taskAction.execute(workflowTask);
    }
    
    public void execute(String actionId, IWorkflowTask workflowTask, Object workflowInput) throws DfException {
        ITaskAction taskAction = (ITaskAction) applicationContext.getBean(actionId);
        // This overload is the one TaskActionService uses, passing its domain object, which may be
        // null, as workflowInput.
        taskAction.execute(workflowTask, workflowInput);
    }

    public List<ITaskAction> getTaskActions() {
        return taskActions;
    }

    public void setTaskActions(List<ITaskAction> taskActions) {
        // Replaces the list that getApplicableActions scans; the context lookups by id are not
        // affected.
        this.taskActions = taskActions;
    }
    
    /**
     * Validates the input for the task action bean with the given id.
     * 
     * @param actionId
     * @param task
     * @param taskInput 
     */
    public void validateActionflowInput(String actionId, IWorkflowTask task, Object taskInput) throws DfException
    {	
    	// Resolved separately from execute, so the two calls get the same instance only if the
    	// bean is a singleton.
    	ITaskAction taskAction = (ITaskAction) applicationContext.getBean(actionId);
    	taskAction.validateActionflowInput(task, taskInput);
    }
    
    
}
