/*
 * Configures the action flow for rejecting a task. internalInit reads from the task's activity
 * whether sign-off is required, how many activities may be selected, and how many rejected-flow
 * activities connect to it. setViewStates uses these values to pick at most one page URN and
 * create a single view state from it. The sign-off password and path attributes are excluded from
 * the flow inputs, and the view state's sign-off password and path input mappings are set when
 * those apply. When no view state is added, the action state becomes the flow's initial state.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.process.dataservices.TaskContractDataServiceFactory;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import java.util.ArrayList;
import java.util.List;

public class RejectTaskActionFlowHandler extends AbstractTaskActionFlowHandler implements IActionFlowHandler {
    /**
     * These flags keep their defaults (false and 0) when there is no task contract, so
     * setViewStates then picks no page.
     */
    private boolean signOffRequired;
    private boolean hasMultipleRejectActivities;
    private int noOfSelectableActivities;
    private boolean hasRejectPaths;
    
    @Override
    protected boolean isApplicable() {
        return true;
    }
    
    @Override
    public void internalInit() {
        super.internalInit();

        if (getTaskContract() != null) {
            Activity activity = TaskContractModelUtils.getActivity(getTaskContract());

            this.signOffRequired = ModelUtils.isSignOffRequired(activity);
            noOfSelectableActivities = ModelUtils.getMaxNumOfSelectableActivities(activity);
            
            List<Activity> activities = ModelUtils.getConnectedActivities(activity,  FlowType.REJECTED);
            // One rejected-flow activity sets only hasRejectPaths; two or more also set
            // hasMultipleRejectActivities, which drives the page choice.
            if (activities != null && activities.size() > 0) {
                hasRejectPaths = true;
                if (activities.size() > 1) {
                    hasMultipleRejectActivities = true;
                }
            }
                    
        } 
    }
    
    @Override
    protected List<String> getActionFlowExcludeInputElementNames() {
       // A new list is built on each call.
       ArrayList<String> outputProperties = new ArrayList<String>();
       outputProperties.add(TaskContractDataServiceFactory.SIGNOFF_PASSWORD_ATTRIBUTE_NAME);
       outputProperties.add(TaskContractDataServiceFactory.PATH_ATTRIBUTE_NAME);
       return outputProperties;
    }
    
    @Override
    protected List<ViewState> setViewStates(ActionState actionState, EndState cancelState) {
        String urn = null;
        // With sign-off and several reject activities, the choice depends on
        // noOfSelectableActivities. For example, no sign-off, three reject activities and two
        // selectable activities give REJECT_PATH_MULTI_STEP_PAGE_URN.
        if (signOffRequired && hasMultipleRejectActivities) {
            if (noOfSelectableActivities > 1) {
                urn = SIGNOFF_WITH_REJECT_ACTIVITY_MULTI_STEP_PAGE_URN;
            } else {
                urn = SIGNOFF_WITH_REJECT_ACTIVITY_STEP_PAGE_URN;
            }
        } else if (signOffRequired) {
            urn = ONLY_SIGNOFF_STEP_PAGE_URN;
        } else if (hasMultipleRejectActivities) {
            if (noOfSelectableActivities > 1) {
                urn = REJECT_PATH_MULTI_STEP_PAGE_URN;
            } else {
                urn = REJECT_PATH_STEP_PAGE_URN;
            }
        }
        
        List<ViewState> viewStates = new ArrayList<ViewState>();
        boolean hasUI = false;
        
        if (urn != null) {
            ViewState viewState = addDefaultViewState(actionState, cancelState, urn);
            if (viewState != null) {
                viewStates.add(viewState);
                if (signOffRequired) {
                    setSignOffPasswordInputMapping(viewState);
                }

                if (hasMultipleRejectActivities) {
                    setPathInputMapping(viewState);
                }
           } else {
               // A null view state still counts as having UI, so the initial state is set here
               // instead of below.
               getActionFlow().setInitialState(actionState);
           }
           hasUI = true;  
        }
        
        // Neither sign-off nor several reject activities: no page, and an empty list is returned.
        if (!hasUI) {
            getActionFlow().setInitialState(actionState);
        }
        
        return viewStates;    
    }
}
