/*
 * Builds the view states of an action flow whose primary model is an object, not a task. A flow
 * that already holds view states keeps them. An empty flow gets a new UI step artifact wrapped in
 * a view state, which becomes the initial state. That state gets a cancel transition and, unless a
 * subclass adds more steps, a finish transition; the step is then saved and added to the handler's
 * artifact list. Subclasses extend this through hasAdditionalViewState, setAdditionalViewStates
 * and postCreateDefaultViewState. They can also put a results list bound to a data service into a
 * step and map its selected row id to a data action input.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.uitemplate.factory.NewWidgetFactoryUtils;
import com.emc.xcp.artifact.uitemplate.factory.UITemplateUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.uitemplate.Container;
import com.emc.xcp.model.uitemplate.Widget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Abstract object action flow handler.
 */
public abstract class AbstractObjectActionFlowHandler extends AbstractActionFlowHandler implements
        IActionFlowHandler {

    /**
     * The selected row's id as seen from inside a step; setDataActionSelection puts the step
     * prefix and label in front of it.
     */
    private static final String RESULTS_LIST_SELECTED_ID = "widgets.results_list.selected_row.id";
    /**
     * Joined with STEPS_PREFIX, a step label and RESULTS_LIST_SELECTED_ID: label "Step1" gives
     * "actionflow.steps.Step1.widgets.results_list.selected_row.id".
     */
    protected static final String ACTIONFLOW_PREFIX = "actionflow.";
    protected static final String STEPS_PREFIX = "steps.";

    /**
     * 
     * @see com.emc.xcp.artifact.actionflow.handler.AbstractActionFlowHandler#setViewStates(com.emc.xcp.model.actionflow.ActionState,
     *      com.emc.xcp.model.actionflow.EndState)
     */
    @Override
    protected List<ViewState> setViewStates(ActionState actionState, EndState cancelState) {
        // Collects every ViewState already in the flow, keeping the flow's order.
        List<ViewState> viewStates = new ArrayList<ViewState>();
        EList<State> states = this.getActionFlow().getStates();
        for (State state : states)
            if (state instanceof ViewState)
                viewStates.add((ViewState) state);
        // Existing view states win: if the flow already has any, no default step is created and
        // the additional-state hooks are not called.
        if (viewStates.size() > 0)
            return viewStates;

        // A null default state (only possible from an override) is left out of the list but still
        // passed to setAdditionalViewStates.
        ViewState defaultViewState = setDefaultViewState(actionState, cancelState);
        if (defaultViewState != null)
            viewStates.add(defaultViewState);
        if (hasAdditionalViewState()) {
            // Additional states receive the default state so a subclass can chain from it; a null
            // or empty result adds nothing.
            List<ViewState> additionalViewStates = setAdditionalViewStates(defaultViewState,
                    actionState, cancelState);
            if (additionalViewStates != null && additionalViewStates.size() > 0)
                viewStates.addAll(additionalViewStates);
        }
        return viewStates;
    }

    /**
     * @see com.emc.xcp.artifact.actionflow.handler.AbstractActionFlowHandler#resolveDataActionInputMapping()
     */
    @Override
    protected void resolveDataActionInputMapping() {

    }

    /**
     * @see com.emc.xcp.artifact.actionflow.handler.AbstractActionFlowHandler#setInputElements()
     */
    @Override
    protected void setInputElements() {

    }

    /**
     * Create the default view status and add to actionflow
     * 
     * @param actionState
     * @param cancelState
     * @return ViewState
     */
    protected ViewState setDefaultViewState(ActionState actionState, EndState cancelState) {
        // Step data passed to artifact creation: the default label, the step name and the flow's
        // action type name.
        Map<String, Object> stepDataMap = new HashMap<String, Object>();
        IArtifactManager artifactManager = this.getArtifactManager();
        ActionFlow actionFlow = this.getActionFlow();
        stepDataMap.put("LABEL", UITemplateMessages.UITemplateUtility_Default_Step_One);
        // The step name comes from getStepName, given the manager, the flow and the default label.
        String stepName = getStepName(artifactManager, actionFlow,
                UITemplateMessages.UITemplateUtility_Default_Step_One);
        stepDataMap.put("NAME", stepName);
        stepDataMap.put("ACTION_TYPE", getActionFlowTypeName(actionFlow));

        // Creates a new UI step artifact whose data model is cast to UIStep below.
        IArtifact stepArtifact = artifactManager.createArtifact("com.emc.xcp.artifact.uistep",
                stepName, stepDataMap);
        UIStep uiStep = (UIStep) stepArtifact.getArtifactDataModel();
        // The step shares the action flow's primary model.
        uiStep.setPrimaryModel(actionFlow.getPrimaryModel());
        ViewState viewState = addViewState(null, uiStep, actionFlow);
        addTransition(viewState, TransitionType.CANCEL, cancelState);
        // The default step is where the flow starts.
        actionFlow.setInitialState(viewState);
        // With additional steps the default step is not the last one, so the finish transition is
        // left to setAdditionalViewStates.
        if (!hasAdditionalViewState())
            addTransition(viewState, TransitionType.FINISH, actionState);
        // The hook runs before saveArtifact, so any label or property it changes is saved with the
        // step.
        postCreateDefaultViewState(uiStep, stepArtifact);
        artifactManager.saveArtifact(stepArtifact);
        this.getArtifacts().add(stepArtifact);
        return viewState;
    }

    /**
     * Adds a results list to the step, bound to a data service created from the given contract.
     * 
     * @param artifactManager
     * @param uiStep
     * @param dataActionContract
     * @return the results list widget
     * @throws IOException 
     */
    protected Widget generateResultList(IArtifactManager artifactManager, UIStep uiStep,
            ActionContract dataActionContract) throws IOException {
        // add layout and component
        Container contentColumnvbox = createSectionContainer(artifactManager, uiStep, -1);
        // The results list widget goes into the single child container of a new section; -1 is the
        // index passed for both.
        WidgetType widgetType = ComponentLoader.getInstance().getWidgetById("xcp_results_list");
        Widget resultsList = NewWidgetFactoryUtils.createNewWidget(artifactManager, uiStep,
                contentColumnvbox, widgetType, -1, null);

        // add data service
        DataService dataSource = WidgetDataServiceUtility
                .createDataServiceInstanceFromContract(artifactManager, uiStep,
                        (DataServiceContract) dataActionContract);
        // The data service is registered on the step twice, as a data source and through an action
        // instance property, before the widget is bound to it.
        ActionInstanceProperty aiProperty = WidgetDataServiceUtility
                .createActionInstanceProperty(dataSource);
        uiStep.getDataSources().add((DataSource) dataSource);
        uiStep.getActionInstanceProperty().add(aiProperty);

        WidgetDataServiceUtility.setDataSource(artifactManager, uiStep, resultsList,
                (DataSource) dataSource);
        return resultsList;
    }

    /**
     * Adds a column box to the step's root container at the given index, configured for one
     * untitled, non-collapsible child. It returns that child container. The cast and get(0) rely
     * on the options producing one child container.
     */
    private static Container createSectionContainer(IArtifactManager artifactManager, UIStep uiStep,
            int index) throws IOException {

        String id = "xcp_column_box";
        WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(id);
        Widget columnBox = NewWidgetFactoryUtils.createNewWidgetWithOptions(uiStep,
                uiStep.getRootContainer(), widgetType, index,
                UITemplateUtility.getJSONObject(
                        "{\"numberOfChild\":\"1\",\"title\":\"\",\"collapsible\":\"false\"}"),
                artifactManager);

        return (Container) ((Container) columnBox).getChildren().get(0);
    }

    /**
     * Default return false. Subclass can override for the case which needs additional steps
     * 
     * @return boolean
     */
    protected boolean hasAdditionalViewState() {
        return false;
    }

    /**
     * Maps the selected row id of the results list in the given step to the named input of the
     * data service.
     * 
     * @param resultList
     * @param dataService
     * @param attrName
     * @param uiStepLabel
     */
    protected void setDataActionSelection(Widget resultList, DataService dataService,
            String attrName, String uiStepLabel) {
        // Output attributes are read from the results list's own data service contract, not from
        // the data service being mapped.
        ActionContract contract = resultList.getDataService().getContract();
        String expr = new StringBuilder(ACTIONFLOW_PREFIX).append(STEPS_PREFIX).append(uiStepLabel)
                .append(".").append(RESULTS_LIST_SELECTED_ID).toString();
        List<AttributeElement> elems = DatasourceUtil.getAllOutputAttributeElements(contract
                .getOutputs());
        // Only an output attribute named "id" triggers mapping. For it, the first input mapping
        // named attrName gets a new expression and continue L skips the rest. Without an "id"
        // output, or with no mapping of that name, nothing changes.
        L: for (AttributeElement element : elems) {
            if (!("id".equals(element.getName())))
                continue;
            // A fresh Expression is made for each matching attribute, so mappings never share one
            // expression object.
            Expression rsexpr = CommonFactory.eINSTANCE.createExpression();
            rsexpr.setExprStr(expr);
            for (DsiMappingRule inputMapping : dataService.getInputMappings()) {
                if (inputMapping.getName().equals(attrName)) {
                    inputMapping.setExpression(rsexpr);
                    continue L;
                }
            }
        }
    }

    /**
     * Subclass can override. Normally update Label or other property of uistep
     */
    protected void postCreateDefaultViewState(UIStep uiStep, IArtifact stepArtifact) {
    }

    /**
     * Setup the additional view states. Default set null for the case without additional states
     * 
     * @return List<ViewState>
     */
    protected List<ViewState> setAdditionalViewStates(ViewState viewState, ActionState actionState,
            EndState cancelState) {
        // setViewStates treats this null as no additional states.
        return null;
    }

    /**
     * A default artifact is applicable if it does not have any root action flow associated with it
     * 
     * @see com.emc.xcp.artifact.actionflow.handler.AbstractActionFlowHandler#isApplicable()
     */
    @Override
    protected boolean isApplicable() {
        // if a primary model does not have any action flows associated with it, return true
        String urn = this.getPrimaryModel().getUrn();
        // With no URN, or no artifact stored for it, the handler counts as applicable.
        if (urn != null) {
            IArtifact artifact = this.getArtifactManager().getArtifact(urn);
            // Applicable only when the primary model's artifact has no root action flow yet.
            if (artifact != null)
                return (!ActionFlowUtility.isRootActionFlowExists(artifact,
                        this.getArtifactManager()));
        }
        return true;
    }

}
