/*
 * Base for action flow handlers built around a task contract. internalInit finds that contract in
 * the primary model, or else in the data action contract's primary element; it may stay null.
 * Subclasses wrap a prebuilt UI step, looked up by URN, in a single view state with cancel and
 * finish transitions. They clear and rebuild the flow's states and point the data action's
 * sign-off password, path and user name inputs at widget values in a view state. Cleanup deletes
 * the action flow artifact, and the flow's label is copied from the data action contract.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.artifact.actionflow.expr.ActionFlowExpressionTreeContextProvider;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.process.dataservices.TaskContractDataServiceFactory;
import com.emc.xcp.model.processmodel.activity.TaskContract;

import org.eclipse.emf.common.util.EList;

public abstract class AbstractTaskActionFlowHandler extends AbstractActionFlowHandler implements
        IActionFlowHandler {

    /**
     * Widget ids that setDSIInputMapping uses to build widget property paths inside a view state.
     */
    static String SIGNOFF_PASSWORD_WIDGET_ID = "signoff_password";

    static String NEXT_PATH_WIDGET_ID = "path";

    static String USERORGROUP_WIDGET_ID = "username_dropdown_list";
    /**
     * The widget property every input mapping here reads.
     */
    static String WIDGET_VALUE_PROPERTY = "value";

    /**
     * URNs of existing UI step artifacts that subclasses can pass to addDefaultViewState.
     */
    static String ONLY_SIGNOFF_STEP_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/task_signoff.uistep";
    static String SIGNOFF_WITH_MULTI_NEXT_ACTIVITY_STEP_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/signoff_forward_multi.uistep";
    static String SIGNOFF_WITH_MULTI_SINGLE_ACTIVITY_STEP_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/signoff_forward_one.uistep";
    static String FORWARD_PATH_STEP_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/forward_activity.uistep";
    static String FORWARD_PATH_MULTI_STEP_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/forward_activity_multi.uistep";
    static String SIGNOFF_WITH_REJECT_ACTIVITY_STEP_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/signoff_reject_one.uistep";
    static String SIGNOFF_WITH_REJECT_ACTIVITY_MULTI_STEP_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/signoff_reject_multi.uistep";
    static String REJECT_PATH_STEP_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/reject_activity.uistep";
    static String REJECT_PATH_MULTI_STEP_PAGE_URN = "urn:xcp:com.emc.xcp.artifact.uistep:Artifacts/UI Steps/reject_activity_multi.uistep";

    public static final int DEFAULT_TASK_ACTION_FLOW_WIZARD_HEIGHT = 250;
    public static final int DEFAULT_TASK_ACTION_FLOW_WIZARD_WIDTH = 440;

    /**
     * Set only by internalInit; stays null when neither source holds a TaskContract.
     */
    private TaskContract contract;

    @Override
    public void internalInit() {
        // The primary model takes precedence over the data action contract's primary element.
        if (this.getPrimaryModel() != null && this.getPrimaryModel() instanceof TaskContract) {
            contract = (TaskContract) this.getPrimaryModel();
        } else {
            if (this.getDataActionContract() != null
                    && this.getDataActionContract().getPrimaryElement() != null) {
                DataModel dataModel = this.getDataActionContract().getPrimaryElement()
                        .getDataModel();
                if (dataModel instanceof TaskContract) {
                    contract = (TaskContract) dataModel;
                }
            }
        }
    }

    protected TaskContract getTaskContract() {
        return contract;
    }

    /**
     * Create default view state including the transitions
     * 
     * @param actionState
     * @param cancelState
     * @param stepUrn
     * @return
     */
    protected ViewState addDefaultViewState(ActionState actionState, EndState cancelState,
            String stepUrn) {
        ViewState viewState = null;
        // The step is looked up, not created, so the URN must name a stored artifact.
        IArtifact uiStepArtifact = this.getArtifactManager().getArtifact(stepUrn);
        if (uiStepArtifact != null) {
            UIStep uiStep = (UIStep) uiStepArtifact.getArtifactDataModel();
            viewState = addViewState(null, uiStep, this.getActionFlow());
            addTransition(viewState, TransitionType.CANCEL, cancelState);
            // Unlike the object handler, the single step always gets both cancel and finish
            // transitions.
            addTransition(viewState, TransitionType.FINISH, actionState);
            this.getActionFlow().setInitialState(viewState);
        } else {
            // A missing step artifact fails with an ArtifactException whose message names the URN.
            String msg = new StringBuilder("Could not find the artifact for URN : ").append(
                    stepUrn).toString();
            throw new ArtifactException(msg, new RuntimeException());
        }
        return viewState;
    }

    /**
     * 
     * @see com.emc.xcp.artifact.actionflow.handler.AbstractActionFlowHandler#setStates()
     */
    @Override
    protected void setStates() {
        // Clearing first makes super.setStates rebuild from an empty list, so states from an
        // earlier build do not remain beside the new ones.
        this.clearStates();
        super.setStates();
    }

    /**
     * sub class may override to clear specific state
     */
    protected void clearStates() {
        this.getActionFlow().getStates().clear();
    }

    /**
     * @param viewState
     */
    protected void setSignOffPasswordInputMapping(ViewState viewState) {
        setDSIInputMapping(TaskContractDataServiceFactory.SIGNOFF_PASSWORD_ATTRIBUTE_NAME,
                SIGNOFF_PASSWORD_WIDGET_ID, viewState, WIDGET_VALUE_PROPERTY);
    }

    /**
     * Set the path into the action flow data action
     * 
     * @param viewState
     */
    protected void setPathInputMapping(ViewState viewState) {
        setDSIInputMapping(TaskContractDataServiceFactory.PATH_ATTRIBUTE_NAME,
                NEXT_PATH_WIDGET_ID, viewState, WIDGET_VALUE_PROPERTY);
    }

    protected void setUserNameInputMapping(ViewState viewState) {
        setDSIInputMapping(TaskContractDataServiceFactory.USERNAME_ATTRIBUTE_NAME,
                USERORGROUP_WIDGET_ID, viewState, WIDGET_VALUE_PROPERTY);
    }

    /**
     * Changes the first data action input mapping whose name equals inputPropertyName. It keeps
     * that mapping's expression, or creates one if absent, and sets its string to the path of the
     * widget property within the view state. If no mapping has that name, nothing changes.
     */
    private void setDSIInputMapping(String inputPropertyName, String widgetId,
            ViewState viewState, String widgetProperty) {
        EList<DsiMappingRule> inputMappings = this.getActionFlow().getDataAction()
                .getInputMappings();
        for (DsiMappingRule mapping : inputMappings) {
            if (mapping.getName().equals(inputPropertyName)) {
                Expression expression = mapping.getExpression();
                if (expression == null)
                    expression = CommonFactory.eINSTANCE.createExpression();
                String propContextPath = ActionFlowExpressionTreeContextProvider
                        .getStepWidgetPropertyNodePath(this.getActionFlow(), viewState, widgetId,
                                widgetProperty);
                expression.setExprStr(propContextPath);
                mapping.setExpression(expression);
                // Only the first mapping with the name is updated.
                break;
            }
        }
    }

    @Override
    protected void cleanup() {
        // Deletes the action flow artifact by URN; does nothing if there is none.
        if (this.getActionFlowArtifact() != null) {
            this.getArtifactManager().deleteArtifact(this.getActionFlowArtifact().getUrn());
        }
    }

    @Override
    protected void setLabel() {
        // The flow's label is copied verbatim from the data action contract.
        String label = this.getDataActionContract().getLabel();
        this.getActionFlow().setLabel(label);
    }

}
