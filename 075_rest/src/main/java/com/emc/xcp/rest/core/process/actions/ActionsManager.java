package com.emc.xcp.rest.core.process.actions;

import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.process.domain.ActionDO;
import com.emc.xcp.rest.core.process.domain.TaskDO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/**
 * ActionsManager class acts as the cntralized service for processing actions
 */
@Service
public class ActionsManager {

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * Shared logger instance.
     */
    public static final Logger logger =
            LoggerFactory.getLogger(ActionsManager.class);

    /**
     * Used to invoke the precondition for the listed actions and report back to the caller the applicable action.
     *
     * @param baseDO            BaseDO instance
     * @param executionContext  Execution Context
     *
     * @return                  List<ActionDO> representing the applicable actions for the entity
     */
    public List<ActionDO> getApplicableActions(BaseDO baseDO, ExecutionContext executionContext) {

        // Collects one ActionDO per action whose precondition passes; an empty list means no
        // action applies.
        List<ActionDO> applicableActions = new ArrayList<ActionDO>();

        Collection <Object> actions;

        // Tasks get the task action beans; any other entity is offered the process action beans.
        if (baseDO instanceof TaskDO) {
            actions = getTaskActions();
        } else {
            actions = getProcessActions();
        }

        Iterator actionsIternator = actions.iterator();

        // Every registered action is tried in turn, and a failing precondition only skips that
        // action.
        while (actionsIternator.hasNext()) {
            try {


                // Each bean found by the annotation lookup is assumed to implement IAction; one
                // that does not ends the whole call with a ClassCastException.
                IAction taskAction = (IAction) actionsIternator.next();

                // Signals "not applicable" by throwing ValidationException, which lands in the
                // catch below.
                taskAction.evaluatePreCondition(baseDO, executionContext);


                ActionDO actionDO = new ActionDO();
                // Only the action id is reported back, under the "action" property.
                actionDO.addProperty("action").setValue(taskAction.getActionId());

                applicableActions.add(actionDO);

                logger.debug("The task action, " + taskAction.getActionId() + " is added to the applicableActions list");

            }catch(ValidationException e) {

                // A failed precondition is expected here, so it is logged at debug level and the
                // loop goes on.
                logger.debug("The task action precondition does not apply  : " +e);
            }

        }

        return applicableActions;

    }

    /**
     * Gives the list Task Actions.
     *
     * @return    Collection of task actions
     */
    public Collection <Object> getTaskActions() {

        // Every bean annotated with TaskAction is treated as a task action, so a new action only
        // needs the annotation and a bean registration.
        Collection <Object> taskActions = applicationContext.getBeansWithAnnotation(TaskAction.class).values();
        logger.debug("num of task actions = " + taskActions.size());
        return taskActions;
    }

     /**
     * Gives the list of processActions
     *
     * @return        Collection of process actions.   
     */
    public Collection <Object> getProcessActions() {

        // Every bean annotated with ProcessAction is treated as a process action.
        Collection <Object> processActions = applicationContext.getBeansWithAnnotation(ProcessAction.class).values();
        logger.debug("num of process actions = " + processActions.size());
        return processActions;
    }

}
