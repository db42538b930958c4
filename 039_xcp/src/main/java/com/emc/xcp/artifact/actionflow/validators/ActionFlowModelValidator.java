package com.emc.xcp.artifact.actionflow.validators;

import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifact.uitemplate.validators.PublishUIEventModelValidator;
import com.emc.xcp.artifact.uitemplate.validators.UICompExpressionValidator;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.workspace.ProjectException;
import com.emc.xcp.builder.workspace.XCPProjectManager;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ContextTreeConfigDirEntry;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionFlowElement;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.DecisionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actionflow.TransitionLabel;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.dataservicecontract.ReferenceElement;
import com.emc.xcp.model.dataservicecontract.StructureElement;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.model.uievent.UIEvent;
import com.emc.xcp.model.uievent.UIEventScopeType;
import com.emc.xcp.model.uitemplate.PublishEvent;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.EList;

/**
 * Validator for action flow models.
 */
public class ActionFlowModelValidator extends PublishUIEventModelValidator {

  /**
   * Name of the input mapping rule that must be non-blank when the data action is a selector.
   */
  private static final String SELECTION = "selection";

  /**
   * Validates the given model as an action flow.
   * 
   * @param model Model which needs to be validated
   * @param diagnosticChain diagnostic chain which collects the diagnostics of this current
   * validation
   * @param context context Map which should contain the artifact locator which can be used to do
   * more artifact lookup for the validation
   */
  @Override
  public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
    // The locator stays null when the context map is null or empty; the custom flow branch and the
    // relation check below call it without a null check.
    IArtifactLocator locator = null;
    if (context != null && !context.isEmpty()) {
      locator = (IArtifactLocator) context.get(IArtifactLocator.class.getName());
    }
    // The model is cast without a type check, so passing anything other than an ActionFlow throws
    // ClassCastException.
    validateActionFlow((ActionFlow) model, diagnosticChain, context, locator);
  }

  /**
   * Validates the action flow.
   * 
   * @param actionFlow The action flow which needs to be validated
   * @param diagnostics The diagnostic object where any validation errors need to be added for
   * logging
   */
  protected void validateActionFlow(ActionFlow actionFlow, DiagnosticChain diagnostics,
      Map<Object, Object> context, IArtifactLocator locator) {
    DataAction dataAction = actionFlow.getDataAction();
    DataActionContract daContract = null;
    if (dataAction != null) {
      daContract = dataAction.getDataActionContract();
    }
    // Selector and relate actions need a filled mapping for their key input; other action types
    // skip this check.
    if ((daContract != null) && (daContract.getActionType() != null)) {
      ActionTypeValue type = daContract.getActionType().getType();
      if ((type != null)
          && ((type == ActionTypeValue.SELECTOR) || (type == ActionTypeValue.RELATE))) {
        validateRelateOrSelectorMapping(actionFlow, dataAction, type, diagnostics);
      }
    }

    // The per-instance, step, element, label and UI event checks run only for custom action flows;
    // the relation check below runs for every flow.
    if (ActionFlowUtility.isCustomActionFlow(actionFlow)) {
      UICompExpressionValidator uiCompExpressionValidator = new UICompExpressionValidator(locator);
      List<ActionInstance> actionInstances = new ArrayList<ActionInstance>();
      actionInstances.addAll(actionFlow.getActions());
      actionInstances.addAll(actionFlow.getDataActions());
      actionInstances.addAll(actionFlow.getDataSources());
      // The context tree is built once here and shared by every action instance in the loop.
      CompositeNode[] actionflowContextTree = getSourceContexts(locator, actionFlow);
      Set<IArtifact> uiEventArtifacts =
          locator.getArtifactsByCategory("com.emc.xcp.artifact.uievent");
      // Actions, data actions and data sources are checked the same way, in that order, so
      // diagnostics follow that order.
      for (ActionInstance actionInstance : actionInstances) {
        validateActionInstance(actionInstance, actionFlow, uiCompExpressionValidator, diagnostics,
            locator, actionflowContextTree);
        validateActionInstanceInvocation(actionInstance, actionFlow, diagnostics, locator,
            uiEventArtifacts);
      }
      validateInitialState(actionFlow, diagnostics);
      validateNumOfSteps(actionFlow, diagnostics);
      validateStepConditions(actionFlow, uiCompExpressionValidator, diagnostics, locator);
      validateInputsAndOutputs(actionFlow, uiCompExpressionValidator, diagnostics, locator);
      validateTransitionLabels(actionFlow, uiCompExpressionValidator, diagnostics, locator);
      validatePublishUIEvent(locator, actionFlow, diagnostics, context, uiEventArtifacts);
    }
    // report a missing relation artifact referenced by the data action's primary element
    if ((daContract != null) && (daContract.getPrimaryElement() != null)) {

      String missingArtifactLabel = null;
      String missingArtifactType = null;
      String rootArtifactLabel = null;
      String rootRefUri = null;

      DataModel dataModel = daContract.getPrimaryElement().getDataModel();
      // Only a relation data model is checked here; any other data model ends validation at this
      // point.
      if (!(dataModel instanceof Relation)) {
        return;
      }
      String urn = dataModel.getUrn();
      boolean isExisted = (locator.getArtifact(urn) != null);
      if (!isExisted) {
        // The URN is split on colons and the label is taken from the fourth segment, so a URN with
        // fewer than four segments throws ArrayIndexOutOfBoundsException.
        String[] splitUrn = urn.split(":");
        missingArtifactLabel = splitUrn[3];
        missingArtifactType = dataModel.getCategoryId();
        rootArtifactLabel = actionFlow.getLabel();
        rootRefUri = actionFlow.getUrn();
        // An empty project name is still passed to the message when the project lookup fails.
        String pageProjectName = "";
        try {
          pageProjectName =
              XCPProjectManager.INSTANCE.getProject(locator.getArtifact(actionFlow.getUrn()))
                  .getLabel();
        } catch (ProjectException ex) {
          // the project name stays empty
        }

        ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(actionFlow,
            ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
            Diagnostic.ERROR, "MISSING_ARTIFACT", new Object[] {
                missingArtifactLabel, rootArtifactLabel, pageProjectName, missingArtifactType,
                rootRefUri});
        diagnostics.add(modelDiagnotic);
      }
    }

  }

  private void validateRelateOrSelectorMapping(ActionFlow actionFlow, DataAction dataAction,
      ActionTypeValue type, DiagnosticChain diagnostics) {
    // A selector checks the "selection" rule and a relate action checks "targetId"; every rule
    // with that name is reported if its expression is blank.
    String mappingRuleName = type == ActionTypeValue.SELECTOR ? SELECTION : "targetId";
    for (DsiMappingRule rule : dataAction.getInputMappings()) {
      if (rule.getName().equals(mappingRuleName)) {
        Expression expression = rule.getExpression();
        if (isExpressionBlank(expression)) {
          ModelDiagnostic modelDiagnostic = ModelDiagnostic.createModelDiagnostic(actionFlow,
              ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
              Diagnostic.ERROR,
              "INPUT_MAPPING_EMPTY",
              new Object[] {getActionFlowLabel(actionFlow), rule.getName()});
          diagnostics.add(modelDiagnostic);
        }
      }
    }
  }

  /**
   * Validate Transition labels
   * 
   * @param actionFlow action flow being validated
   * @param uiCompExpressionValidator expression validator
   * @param diagnostics diagnostic chain
   * @param locator artifact locator
   */
  private void validateTransitionLabels(ActionFlow actionFlow,
      UICompExpressionValidator uiCompExpressionValidator, DiagnosticChain diagnostics,
      IArtifactLocator locator) {
    EList<TransitionLabel> transitionLabels = actionFlow.getTransitionLabels();
    // Transition labels must evaluate to a single string; these settings carry over on the shared
    // validator until another check changes them.
    uiCompExpressionValidator.setExpectedExpressionReturnType(ValueType.STRING);
    uiCompExpressionValidator.setIsRepeating(false);
    if (transitionLabels != null) {
      if (transitionLabels.size() > 0) {

        // Validate each transition label.
        UIEventBasedExpression labelExpression;
        for (TransitionLabel transitionLabel : transitionLabels) {
          labelExpression = transitionLabel.getLabelExpression();

          if ((labelExpression != null)
              && !isExpressionBlank(labelExpression.getExpression())) {

            // The context tree is rebuilt for every non-blank label, so its cost grows with the
            // number of labels.
            CompositeNode[] actionflowContextTree = getSourceContexts(locator, actionFlow);
            boolean isExprValid = false;
            isExprValid =
                uiCompExpressionValidator.validate(labelExpression.getExpression(),
                    actionflowContextTree);

            if (!isExprValid) {
              ModelDiagnostic modelDiagnotic =
                  ModelDiagnostic.createModelDiagnostic(actionFlow,
                      ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
                      Diagnostic.ERROR,
                      "ACTION_FLOW_INVALID_EXPRESSION", new Object[] {
                          getActionFlowLabel(actionFlow), labelExpression.getExpression().getExprStr() });
              diagnostics.add(modelDiagnotic);
            }

          }
        }
      }
    }
  }

  /**
   * Validate whether actionflow has initial state defined or not.
   * 
   * @param actionFlow action flow being validated
   * @param diagnostics diagnostic chain
   */
  private void validateInitialState(ActionFlow actionFlow, DiagnosticChain diagnostics) {
    boolean isValid = true;
    State initialState = actionFlow.getInitialState();
    if (initialState == null) {
      isValid = false;
    }
    // If the expression of the decision step is empty, then the decision step is considered invalid
    else if (initialState instanceof DecisionState) {
      if (initialState.getStepCondition() != null
          && initialState.getStepCondition().getExpression() != null
          && initialState.getStepCondition().getExpression().getExprStr().trim().equals("")) {
        isValid = false;
      }
    }

    if (!isValid) {
      ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(actionFlow,
          ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
          Diagnostic.ERROR,
          "ACTION_FLOW_NO_INITIAL_STATE",
          new Object[] { getActionFlowLabel(actionFlow) });
      diagnostics.add(modelDiagnotic);
    }
  }

  /**
   * Validate that the action flow has at least one view step.
   * 
   * @param actionFlow action flow being validated
   * @param diagnostics diagnostic chain
   */
  private void validateNumOfSteps(ActionFlow actionFlow, DiagnosticChain diagnostics) {

    // A flow whose only states are action, decision or end steps is reported as having no steps.
    boolean hasViewState = false;
    EList<State> states = actionFlow.getStates();
    for (State state : states) {
      if (state instanceof ViewState) {
        hasViewState = true;
        break;
      }
    }

    if (!hasViewState) {
      ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(actionFlow,
          ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
          Diagnostic.ERROR,
          "ACTION_FLOW_NO_STEPS", new Object[] {getActionFlowLabel(actionFlow) });
      diagnostics.add(modelDiagnotic);
    }
  }

  /**
   * Validate Inputs and Outputs.
   * 
   * @param actionFlow Action flow
   * @param uiCompExpressionValidator Expression validator
   * @param diagnostics Diagnostic chain
   * @param locator Locator instance
   */
  private void validateInputsAndOutputs(ActionFlow actionFlow,
      UICompExpressionValidator uiCompExpressionValidator, DiagnosticChain diagnostics,
      IArtifactLocator locator) {
    // Inputs are validated against a tree without the action flow itself, so input defaults cannot
    // refer to steps, while outputs can.
    validateElements(uiCompExpressionValidator, actionFlow, actionFlow.getInputs(),
        getInputSourceContexts(locator), diagnostics);
    validateElements(uiCompExpressionValidator, actionFlow, actionFlow.getOutputs(),
        getSourceContexts(locator, actionFlow), diagnostics);
  }

  /**
   * Validates Action Flow Elements.
   * 
   * @param uiCompExpressionValidator Expression validator
   * @param actionFlow Action Flow instance
   * @param actionFlowElements List of action flow elements
   * @param contexts context tree the default value expressions are validated against
   * @param diagnostics Diagnostic chain
   */
  private void validateElements(UICompExpressionValidator uiCompExpressionValidator,
      ActionFlow actionFlow, List<Element> actionFlowElements, CompositeNode[] contexts,
      DiagnosticChain diagnostics) {
    for (Element element : actionFlowElements) {
      if (element instanceof ActionFlowElement) {
        ActionFlowElement actionFlowElement = (ActionFlowElement) element;
        UIEventBasedExpression defaultValue = actionFlowElement.getDefaultValue();        
        if (defaultValue == null) {
          continue;
        }
        Expression expression = defaultValue.getExpression();        
        // An ANY attribute type is checked as a string; a null attribute type throws here.
        ValueType expectedType = actionFlowElement.getAttributeType().getValueType();
        if (expectedType.equals(ValueType.ANY)) {
          expectedType = ValueType.STRING;
        }
        uiCompExpressionValidator.setExpectedExpressionReturnType(expectedType);
        uiCompExpressionValidator.setIsRepeating(actionFlowElement.isRepeating());

        boolean isExprValid = false;
        // A blank default value is skipped and never reported.
        if (!isExpressionBlank(expression)) {
          isExprValid = uiCompExpressionValidator.validate(expression, contexts);
        } else {                  
          continue;
        }
        if (!isExprValid) {
          ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(actionFlow,
              ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
              Diagnostic.ERROR, "ACTION_FLOW_ELEMENT_INVALID_EXPRESSION",
              new Object[] { getActionFlowLabel(actionFlow), element.getName() });
          diagnostics.add(modelDiagnotic);
        }
      }
    }
  }

  /**
   * Get input source contexts
   * 
   * @param locator Artifact locator
   * @return the contexts
   */
  private CompositeNode[] getInputSourceContexts(IArtifactLocator locator) {
    return ExprContextTreeBuilder.getCompositeNodes(ExprContextTreeConfig.getInstance()
        .setTreeConfig(ContextTreeConfigDirEntry.ACTION_FLOW_CONTEXT).includeAppParameter()
        .setArtifactLocatorCtx(locator));
  }

  /**
   * Get Step context tree for elements from action flow
   * 
   * @param locator Artifact locator
   * @param actionFlow action flow being validated
   * @return CompositeNode Array
   */
  private CompositeNode[] getSourceContexts(IArtifactLocator locator, ActionFlow actionFlow) {
    return ExprContextTreeBuilder.getCompositeNodes(ExprContextTreeConfig.getInstance()
        .setTreeConfig(ContextTreeConfigDirEntry.ACTION_FLOW_CONTEXT).setActionFlowCtx(actionFlow)
        .includeAppParameter().setArtifactLocatorCtx(locator));
  }

  /**
   * Get the initial step context tree for elements from action flow
   * 
   * @param locator Artifact locator
   * @param actionFlow action flow being validated
   * @return CompositeNode Array
   */
  private CompositeNode[] getActionFlowInitialStepSourceContexts(IArtifactLocator locator,
      ActionFlow actionFlow) {
    // Used only for a decision step that is the initial state; the filter flag passed here changes
    // which flow events are visible in that tree.
    return ExprContextTreeBuilder.getCompositeNodes(ExprContextTreeConfig.getInstance()
        .setTreeConfig(ContextTreeConfigDirEntry.ACTION_FLOW_INITAL_STEP_CONTEXT)
        .addFilter("actionFlowEventsRemovalFilter", false)
        .includeAppParameter().setActionFlowCtx(actionFlow).setArtifactLocatorCtx(locator));
  }

  /**
   * Validates the step conditions of view, action and decision states and the hide conditions of
   * end and action states.
   * 
   * @param actionFlow The action flow whose steps needs to be validated
   * @param diagnostics the diagnostic object which will be appended to log all the error/warning
   * which will be encountered during this current validation
   * @param uiCompExpressionValidator expression validator which validates the expression
   */
  private void validateStepConditions(ActionFlow actionFlow,
      UICompExpressionValidator uiCompExpressionValidator, DiagnosticChain diagnostics,
      IArtifactLocator locator) {
    EList<State> states = actionFlow.getStates();
    // Step and hide conditions are always single-valued; the return type is reset for each branch
    // because the validator instance is shared.
    uiCompExpressionValidator.setIsRepeating(false);
    for (State state : states) {

      // Validate step condition of ViewState and ActionState
      if (((state instanceof ViewState) || (state instanceof ActionState))
          && state.getStepCondition() != null) {
        uiCompExpressionValidator.setExpectedExpressionReturnType(ValueType.BOOLEAN);
        validateExpr(actionFlow, state, state.getStepCondition(), uiCompExpressionValidator,
            diagnostics, locator);
      }
      // Validate step condition of DecisionState
      else if (state instanceof DecisionState && state.getStepCondition() != null) {
        // DecisionState's expectedType is STRING.
        uiCompExpressionValidator.setExpectedExpressionReturnType(ValueType.STRING);
        validateExpr(actionFlow, state, state.getStepCondition(), uiCompExpressionValidator,
            diagnostics, locator);
      }

      // Checked independently of the step condition, so an action state can report both its step
      // and its hide condition.
      if (((state instanceof EndState) || (state instanceof ActionState))
          && state.getHideCondition() != null) {
        uiCompExpressionValidator.setExpectedExpressionReturnType(ValueType.BOOLEAN);
        validateExpr(actionFlow, state, state.getHideCondition(), uiCompExpressionValidator,
            diagnostics, locator);
      }
    }
  }

  /**
   * Validate a step or hide condition.
   * 
   * @param actionFlow action flow being validated
   * @param state state containing the condition
   * @param stepCondition condition to validate
   * @param uiCompExpressionValidator ui comp expression validator
   * @param diagnostics diagnostic chain
   */
  private void validateExpr(ActionFlow actionFlow, State state,
      UIEventBasedExpression stepCondition, UICompExpressionValidator uiCompExpressionValidator,
      DiagnosticChain diagnostics, IArtifactLocator locator) {
    Expression expression = stepCondition.getExpression();
    CompositeNode[] actionflowContextTree;
    // Identity comparison: only the actual initial decision step gets the initial-step context
    // tree.
    if (state instanceof DecisionState && actionFlow.getInitialState() == state) {
      actionflowContextTree = getActionFlowInitialStepSourceContexts(locator, actionFlow);
    } else {
      actionflowContextTree = getSourceContexts(locator, actionFlow);
    }

    boolean isExprValid = false;
    if (!isExpressionBlank(expression)) {

      isExprValid = uiCompExpressionValidator.validate(expression, actionflowContextTree);
    } else {

      return;
    }
    if (!isExprValid) {
      ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(actionFlow,
          ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
          Diagnostic.ERROR,
          "ACTION_FLOW_INVALID_EXPRESSION", new Object[] {
              getActionFlowLabel(actionFlow), stepCondition.getExpression().getExprStr() });
      diagnostics.add(modelDiagnotic);
    }
  }

  /**
   * Validates input mappings of a service instance.
   * 
   * @param actionInstance The actionInstance whose inputs needs to be validated
   * @param actionFlow action flow context
   * @param diagnostics the diagnostic object which will be appended to log all the error/warning
   * which will be encountered during this current validation
   */
  private void validateActionInstance(ActionInstance actionInstance, ActionFlow actionFlow,
      UICompExpressionValidator uiCompExpressionValidator, DiagnosticChain diagnostics,
      IArtifactLocator locator, CompositeNode[] actionflowContextTree) {

    // Find a label or else use name
    String actionInstanceLabel =
        ((actionInstance.getLabel() != null) && !"".equals(actionInstance.getLabel())) ? actionInstance
            .getLabel() : actionInstance.getName();

    for (DsiMappingRule rule : actionInstance.getInputMappings()) {
      boolean isExprValid = true;
      // The input context tree does not depend on the rule, yet it is rebuilt on each iteration.
      ContextNode contextTree =
          UICompContextProviderUtils.getContextTree(locator, actionInstance.getContract(),
              new ContextNodeFilter[] { DSCInputFilter.INSTANCE });
      Element contractElement = DataServiceUtility.getContractElement(rule);
      ContextSelection selection =
          ContextSelectionUtils.getContextSelectionFromNodes(contextTree.getName() + "."
              + rule.getName(), new ContextNode[] { contextTree });
      // A mapping rule with no matching contract input is reported, and its expression is not
      // checked.
      if (selection == null) {
        ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(actionFlow,
            ArtifactPackage.eINSTANCE.getDataModel_Name(), MessagesUtils.messageBundle,
            Diagnostic.ERROR,
            "DATA_SERVICE_INSTANCE_INVALID_ELEMENT",
            new Object[] { actionInstanceLabel, rule.getName() });
        diagnostics.add(modelDiagnotic);
        continue;
      }

      Expression expression = rule.getExpression();
      if (!isExpressionBlank(expression)) {

        // Elements that are neither attributes nor structures or references default to a single
        // string.
        ValueType valueType = ValueType.STRING;
        boolean isRepeating = false;

        if (contractElement instanceof AttributeElement) {
          valueType = ((AttributeElement) contractElement).getAttributeType().getValueType();
          isRepeating = ((AttributeElement) contractElement).isRepeating();
        } else if (contractElement instanceof StructureElement
            || contractElement instanceof ReferenceElement) {
          // Structures and references expect a model value and are always single-valued.
          valueType = ValueType.MODEL;
        }

        if (valueType.equals(ValueType.ANY)) {
          valueType = ValueType.STRING;
        }
        uiCompExpressionValidator.setExpectedExpressionReturnType(valueType);
        uiCompExpressionValidator.setIsRepeating(isRepeating);

        isExprValid = uiCompExpressionValidator.validate(expression, actionflowContextTree);
      } else {

        continue;
      }

      // A blank expression already continued above, so only a failed validation reaches this
      // point; contractElement must then be non-null.
      if (!isExprValid) {
        // Find a label or else use name
        String elementLabel =
            ((contractElement.getLabel() != null) && !"".equals(contractElement.getLabel())) ? contractElement
                .getLabel() : contractElement.getName();
        ModelDiagnostic modelDiagnotic =
            ModelDiagnostic
                .createModelDiagnostic(
                    actionFlow,
                    ArtifactPackage.eINSTANCE.getDataModel_Name(),
                    MessagesUtils.messageBundle,
                    Diagnostic.ERROR,
                    "DATA_SERVICE_WIDGET_INVALID_EXPRESSION",
                    new Object[] { actionInstanceLabel, elementLabel });
        diagnostics.add(modelDiagnotic);
      }
    }
  }

  /**
   * An empty label falls back to the name, same as a null label.
   */
  private String getActionFlowLabel(ActionFlow actionFlow) {
    return ((actionFlow.getLabel() != null) && !"".equals(actionFlow.getLabel())) ? actionFlow
        .getLabel() : actionFlow.getName();
  }

  /**
   * The action instance argument is ignored; the tree depends only on the container and locator.
   */
  public List<ContextNode> getSourceContexts(ActionInstanceContainer aiContainer,
      IArtifactLocator locator, ActionInstance actionInstances) {
    return ExprContextTreeBuilder.getContextNodesAsList(ExprContextTreeConfig.getInstance()
        .setTreeConfig(ContextTreeConfigDirEntry.ACTION_FLOW_CONTEXT).setActionFlowCtx(aiContainer)
        .includeAppParameter().setArtifactLocatorCtx(locator));
  }

  /**
   * The source widget plays no part; action flows share one context tree for all widgets.
   */
  @Override
  public List<ContextNode> getSourceContexts(ActionInstanceContainer aiContainer,
      IArtifactLocator locator, ActionInstance actionInstances, Widget SourceWidget) {
    return getSourceContexts(aiContainer, locator, actionInstances);
  }

  @Override
  public List<PublishEvent> getPublishEvents(ActionInstanceContainer aiContainer) {
    if (aiContainer instanceof ActionFlow) {
      ActionFlow ctxMenu = (ActionFlow) aiContainer;
      return ctxMenu.getPublishedEvents();
    }
    // A container that is not an action flow has no published events here and yields null, not an
    // empty list.
    return null;
  }

  @Override
  protected boolean isValidScopeType(ActionInstanceContainer aiContainer, UIEvent uievent) {

    // Only application-scoped and action-flow-scoped UI events may be published from an action
    // flow.
    if (UIEventScopeType.APPLICATION.equals(uievent.getScope())
        || UIEventScopeType.ACTIONFLOW.equals(uievent.getScope())) {
      return true;
    }
    return false;
  }
}
