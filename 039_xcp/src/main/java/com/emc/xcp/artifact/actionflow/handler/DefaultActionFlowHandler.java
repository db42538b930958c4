/*
 * Default handler, applicable to every flow, that fills the action flow's inputs from its data
 * action contract and can add further UI steps. setInputElements rebuilds the input list from the
 * contract. hasAdditionalViewState reads "numOfSteps" and stores it in a field, which
 * setAdditionalViewStates then uses as its loop bound, so that call order is required. For custom
 * action flows, the new steps are chained with NEXT transitions, each gets CANCEL, and the last
 * gets FINISH and a "false" step condition. Every new step artifact is saved and recorded,
 * whatever the flow type.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.StructureElement;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultActionFlowHandler extends AbstractObjectActionFlowHandler implements IActionFlowHandler {
    /**
     * Message pattern formatted with the step number; loop index 1 passes 2.
     */
    private  static final String STEP_LABEL_ANY = UITemplateMessages.UITemplateUtility_Default_Step_Any;    
    /**
     * Null until hasAdditionalViewState runs; setAdditionalViewStates unboxes it, so it must be
     * set by then.
     */
    private Integer numOfSteps;
    
    /**
     * Clears the inputs before refilling, so repeated calls do not duplicate them; with a null
     * contract the inputs end up empty.
     */
    @Override
    protected void setInputElements() {
        List<String> excludeList = getActionFlowExcludeInputElementNames();
        // A null exclude list is treated as excluding nothing.
        if (excludeList == null) {
            excludeList = new ArrayList<String>();
        }

        ActionFlow actionFlow = getActionFlow();
        actionFlow.getInputs().clear();
        DataActionContract dataActionContract = getDataActionContract();
        if (dataActionContract != null) {
            for (Element element : DataServiceUtility.getInputs(dataActionContract)) {
                // Excluding inputs which are of type "StructureElement" or
                // "attachments" or in the exclude list
                boolean taskContractElement = (element instanceof StructureElement) || element.getName().equals("attachments");
                if (taskContractElement || (excludeList.contains(element.getName()))) {
                    continue;
                }

                Element clonedElement = cloneInputElement(element);
                actionFlow.getInputs().add(getActionFlowElement(clonedElement, actionFlow));
            }
        }
    }

    /**
     * As a side effect, sets transition labels on custom action flows. Returns true only for
     * numOfSteps above 1: 3 gives true, while 1 or a missing entry gives false. A non-Integer
     * value fails the cast.
     */
    @Override
    protected boolean hasAdditionalViewState() {
        ActionFlow actionFlow = getActionFlow();
        boolean customActionFlow = ActionFlowUtility.isCustomActionFlow(actionFlow);
        
        if (customActionFlow) {
            ActionFlowUtility.setTransitionLabels(actionFlow);
        }

        numOfSteps = (Integer)getAdditionalInputsMap().get("numOfSteps");

        if ((numOfSteps!= null) && (numOfSteps > 1)) {
            return true;
        }

        return false;
    }
    
    /**
     * Creates numOfSteps-1 steps, numbered 2 to numOfSteps. With numOfSteps=3, i=1 makes step 2
     * and i=2 makes step 3, which is the last step.
     */
    @Override
    protected List<ViewState> setAdditionalViewStates(ViewState previousViewState, ActionState actionState, EndState cancelState) {
        IArtifactManager artifactManager = getArtifactManager();
        ActionFlow actionFlow = getActionFlow();
        boolean customActionFlow = ActionFlowUtility.isCustomActionFlow(actionFlow);
        Map<String, Object> stepDataMap = new HashMap<String, Object>();
        ViewState viewState = null;
        IArtifact stepArtifact = null;
        List<ViewState> additionalViewStates = new ArrayList<ViewState>();
        
        for (int i=1; i<numOfSteps; i++) {
            String stepLabel = MessageFormat.format(STEP_LABEL_ANY, i+1);
            stepDataMap = new HashMap<String, Object>();
            stepDataMap.put("LABEL", stepLabel);
            String stepName = getStepName(artifactManager, actionFlow, stepLabel);
            stepDataMap.put("NAME", stepName);
            stepDataMap.put("ACTION_TYPE", getActionFlowTypeName(actionFlow));
            // The step artifact is created from the LABEL, NAME and ACTION_TYPE entries of the
            // map.
            stepArtifact = artifactManager.createArtifact("com.emc.xcp.artifact.uistep", stepName, stepDataMap);
            
            UIStep uiStep = (UIStep)stepArtifact.getArtifactDataModel();
            uiStep.setPrimaryModel(actionFlow.getPrimaryModel());
            
            viewState = AbstractActionFlowHandler.addViewState(null, uiStep, actionFlow);
            
            // Outside custom flows, the new view states get no transitions here.
            if (customActionFlow) {
                addTransition(viewState, TransitionType.CANCEL, cancelState);
                // Only the final iteration adds FINISH and the "false" condition; every iteration
                // links the previous state to this one by NEXT.
                if (i == (numOfSteps-1)) {
                    addTransition(viewState, TransitionType.FINISH, actionState);
                    addTransition(previousViewState, TransitionType.NEXT, viewState);
                    UIEventBasedExpression eventBasedExpr = ActionFlowUtility.createUIEventBasedExpression("false");
                    viewState.setStepCondition(eventBasedExpr);
                } else {
                    addTransition(previousViewState, TransitionType.NEXT, viewState);
                }
               
                // The chain advances only for custom flows, since only they use previousViewState.
                previousViewState = viewState;  
            }
            
            //Save the new action flow step artifact
            artifactManager.saveArtifact(stepArtifact);
            getArtifacts().add(stepArtifact);
            
            additionalViewStates.add(viewState);
        }

        return additionalViewStates;
    }
    
    @Override
    protected boolean isApplicable() {
        return true;
    }

}
