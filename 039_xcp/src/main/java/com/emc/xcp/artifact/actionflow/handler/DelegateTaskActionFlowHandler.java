/*
 * Builds the delegate-task action flow around one user/group selection UI step. setViewStates adds
 * a default view state for that step between the action state and the cancel state, then maps the
 * user name input onto it. The user name attribute is left out of the flow's generic input
 * elements, since the page supplies it. When no view state is produced, the flow starts directly
 * at the action state.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.process.dataservices.TaskContractDataServiceFactory;

import java.util.ArrayList;
import java.util.List;

public class DelegateTaskActionFlowHandler extends AbstractTaskActionFlowHandler implements IActionFlowHandler {

    /**
     * The UI step shown when delegating, used as the only page of the flow.
     */
    private static String ONLY_DELEGATEE_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/usergroup_selection.uistep";

    @Override
    protected boolean isApplicable() {
        return true;
    }

    @Override
    protected List<String> getActionFlowExcludeInputElementNames() {
        ArrayList<String> outputProperties = new ArrayList<String>();
        outputProperties.add(TaskContractDataServiceFactory.USERNAME_ATTRIBUTE_NAME);
        return outputProperties;
    }

    @Override
    protected List<ViewState> setViewStates(ActionState actionState, EndState cancelState) {
        String urn = ONLY_DELEGATEE_PAGE_URN;
        List<ViewState> viewStates = new ArrayList<ViewState>();
        if (urn != null) {
            ViewState viewState = addDefaultViewState(actionState, cancelState, urn);
            // With no view state the flow would have no start page, so the action state is made
            // the initial state instead.
            if (viewState != null) {
                viewStates.add(viewState);
                setUserNameInputMapping(viewState);
            }
            else {
                getActionFlow().setInitialState(actionState);
            }
        }
        else {
            getActionFlow().setInitialState(actionState);
        }
        return viewStates;
    }

}
