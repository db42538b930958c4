/*
 * Builds the action flow for completing a task: on init it reads the task's activity to learn
 * whether sign-off is required, how many next activities may be selected, whether more than one
 * normal-flow activity follows, and whether the performer picks the transition. setViewStates then
 * uses these flags to pick at most one step page, adds its view state with input mappings, or
 * makes the action state the initial state when no page applies.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.process.dataservices.TaskContractDataServiceFactory;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides Action Flow support for complete Task Actions.
 *
 *
 */
public class CompleteTaskActionFlowHandler extends AbstractTaskActionFlowHandler implements IActionFlowHandler {

	private boolean signOffRequired;
	
	private int noOfSelectableActivities;
	
	private boolean hasMultipleForwardActivities;
	
	private boolean performerChoosenTransistion;
	
	@Override
	public void internalInit() {
		super.internalInit();
		// Without a task contract the flags keep their defaults, false and 0, so setViewStates
		// chooses no page.
		if (getTaskContract() != null) {
			Activity activity = TaskContractModelUtils.getActivity(getTaskContract());
			signOffRequired = ModelUtils.isSignOffRequired(activity);
			noOfSelectableActivities = ModelUtils.getMaxNumOfSelectableActivities(activity);
			List<Activity> activities = ModelUtils.getConnectedActivities(activity, FlowType.NORMAL);
			// For example, two connected NORMAL activities give true, while one or none give
			// false.
			hasMultipleForwardActivities = activities.size() > 1; 			
			performerChoosenTransistion = ((Object) activity.getTransition() instanceof PerformerChoosenTransition);
		}
	}
	
	@Override
	protected List<String> getActionFlowExcludeInputElementNames() {
		// These two names are left out of the generic input mapping, and setViewStates adds their
		// mappings through its own calls when needed.
		List<String> outputProperties = new ArrayList<String>();
		outputProperties.add(TaskContractDataServiceFactory.SIGNOFF_PASSWORD_ATTRIBUTE_NAME);
		outputProperties.add(TaskContractDataServiceFactory.PATH_ATTRIBUTE_NAME);
		return outputProperties;
	}
	
	
	@Override
	protected boolean isApplicable() {
		return true;
	}
	
	/**
	 * Creates View states required for action flow along with transitions
	 * And data mapping based on attribute.
	 */
	@Override
	protected List<ViewState> setViewStates(ActionState actionState, EndState cancelState) {
		String urn = null;
		// Sign-off together with a performer-chosen choice among several next activities comes
		// first; a selectable count of 2 picks the multi-next page, while 1 or 0 picks the single
		// one.
		if (signOffRequired && hasMultipleForwardActivities && performerChoosenTransistion) {
			if (noOfSelectableActivities > 1) {
				urn = SIGNOFF_WITH_MULTI_NEXT_ACTIVITY_STEP_PAGE_URN;
			} else {
				urn = SIGNOFF_WITH_MULTI_SINGLE_ACTIVITY_STEP_PAGE_URN;
			}
		} else if (signOffRequired ) {
			urn = ONLY_SIGNOFF_STEP_PAGE_URN;
		} else if (hasMultipleForwardActivities && performerChoosenTransistion) {
			if (noOfSelectableActivities > 1) {
				urn = FORWARD_PATH_MULTI_STEP_PAGE_URN;
			} else {
				urn = FORWARD_PATH_STEP_PAGE_URN;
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
		        if (hasMultipleForwardActivities && performerChoosenTransistion) {
		        	setPathInputMapping(viewState);
		        }
		    } else {
		    	// When addDefaultViewState yields no view state, the flow starts directly at the
		    	// action state.
		    	getActionFlow().setInitialState(actionState);
		    }
		    hasUI = true;
	    } 
	    // hasUI is true whenever a page was chosen, so this runs only when none applied, and an
	    // empty list is returned.
	    if (!hasUI) {
	    	getActionFlow().setInitialState(actionState);
	    }
	    return viewStates;
	}
}
