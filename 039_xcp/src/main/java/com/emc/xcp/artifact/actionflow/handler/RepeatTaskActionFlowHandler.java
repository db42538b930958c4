/*
 * Builds the repeat-task action flow, whose page depends on whether the task's activity requires
 * sign-off. internalInit reads that flag from the activity in the task contract, and setViewStates
 * then picks the multi user/group selection step with or without sign-off. The sign-off password
 * and user name are excluded from the generic input elements because the view state maps them. So
 * internalInit must run before setViewStates, or the flag keeps its default of false and the
 * sign-off page is never chosen.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.process.dataservices.TaskContractDataServiceFactory;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.utils.ModelUtils;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;

import java.util.ArrayList;
import java.util.List;

public class RepeatTaskActionFlowHandler extends AbstractTaskActionFlowHandler implements IActionFlowHandler {

    /**
     * Decided once per init from the activity, then read by setViewStates.
     */
    private boolean signOffRequired;

    private static String SIGNOFF_WITH_REPEATE_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/signoff_usergroup_multi.uistep";
    private static String ONLY_REPEATE_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/usergroup_selection_multi.uistep";

    @Override
    public void internalInit() {
        super.internalInit();

        Activity activity = TaskContractModelUtils.getActivity(getTaskContract());
        signOffRequired = ModelUtils.isSignOffRequired(activity);
    }

    @Override
    protected boolean isApplicable() {
        return true;
    }


    @Override
    protected List<String> getActionFlowExcludeInputElementNames() {
        // Both names are excluded even when sign-off is not required, so the password never
        // appears as a generic input.
        ArrayList<String> outputProperties = new ArrayList<String>();
        outputProperties.add(TaskContractDataServiceFactory.SIGNOFF_PASSWORD_ATTRIBUTE_NAME);
        outputProperties.add(TaskContractDataServiceFactory.USERNAME_ATTRIBUTE_NAME);
        return outputProperties;
    }

    @Override
    protected List<ViewState> setViewStates(ActionState actionState, EndState cancelState) {

        // Both branches assign a constant, so urn is never null past this point.
        String urn = null;
        if (signOffRequired) {
                urn = SIGNOFF_WITH_REPEATE_PAGE_URN;
        } else {
                urn = ONLY_REPEATE_PAGE_URN;
        }
        List<ViewState> viewStates = new ArrayList<ViewState>();

        if (urn != null) {
            ViewState viewState = addDefaultViewState(actionState, cancelState, urn);
            if (viewState != null) {
                viewStates.add(viewState);
                // The password mapping is added only for the sign-off page, while the user name
                // mapping is added for either page.
                if (signOffRequired) {
                    setSignOffPasswordInputMapping(viewState);
                }
                setUserNameInputMapping(viewState);
            }
            else {
                // With no view state the flow starts directly at the action state.
                getActionFlow().setInitialState(actionState);
            }
        }
        else {
            getActionFlow().setInitialState(actionState);
        }
        return viewStates;
    }

}
