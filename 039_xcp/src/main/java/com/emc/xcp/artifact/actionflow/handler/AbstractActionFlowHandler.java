/*
 * Builds and maintains an action-flow artifact around a data action contract and a primary data
 * model. A handler is first set up through one of the two init overloads, from separate parts or
 * from an existing artifact, and then create, update or delete is called on it. Both create and
 * update go through updateActionFlow. It applies the label, wizard size, primary model, contract,
 * inputs, input mappings and states in a fixed order, then saves the artifact. Subclasses decide
 * through isApplicable whether a flow should exist and supply view states through setViewStates.
 * Static helpers add states and transitions to any flow.
 */
package com.emc.xcp.artifact.actionflow.handler;

import com.emc.xcp.artifact.actionflow.expr.ActionFlowExpressionTreeContextProvider;
import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.factory.PageCreationUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifact.uitemplate.util.WidgetDataServiceUtility;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.logger.ILogger;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.ActionFlowElement;
import com.emc.xcp.model.actionflow.ActionFlowFactory;
import com.emc.xcp.model.actionflow.ActionState;
import com.emc.xcp.model.actionflow.EndState;
import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actionflow.StateTransition;
import com.emc.xcp.model.actionflow.TransitionType;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.actioninstance.ActionInstanceFactory;
import com.emc.xcp.model.actioninstance.UIEventBasedExpression;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservice.provider.DataServiceProvider;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservice.provider.IDataServiceFactory;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.AttributeElement;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public abstract class AbstractActionFlowHandler implements IActionFlowHandler {
	/**
	 * Shared default for excluded input names. It is returned by
	 * getActionFlowExcludeInputElementNames and substituted in setInputElements when a subclass
	 * returns null.
	 */
	private static ArrayList<String> EMPTY_LIST = new ArrayList<String>();
	private static final ILogger s_logger = ILogger.INSTANCE;

	private IArtifactManager artifactManager;
	private String name;
	private DataActionContract dataActionContract;
	private DataModel primaryModel;
	private IArtifact actionFlowArtifact;
	private List<IArtifact> artifacts;

	private ActionFlow actionFlow;

	private String label;

	private HashMap<String, Object> additionalInputs;

	/**
	 * Stores the parts only; actionFlow and actionFlowArtifact stay null, so update does nothing
	 * until create has built the artifact. A null inputs map is replaced by an empty one, and
	 * internalInit runs last so a subclass hook sees every field already set.
	 */
	@Override
	public void init(IArtifactManager artifactMgr, String actionFlowName, String actionFlowLabel,
			DataActionContract daContract, DataModel primaryDataModel, HashMap<String, Object> additionalInputsMap) {
		this.dataActionContract = daContract;
		this.primaryModel = primaryDataModel;
		this.artifactManager = artifactMgr;
		this.name = actionFlowName;
		this.label = actionFlowLabel;

		if (additionalInputsMap != null) {
			additionalInputs = additionalInputsMap;
		} else {
			additionalInputs = new HashMap<String, Object>();
		}

		internalInit();
	}

	/**
	 * When the artifact's model is not an ActionFlow, only artifactManager and actionFlowArtifact
	 * are set. actionFlow then stays null, which makes update skip all work. This overload never
	 * assigns name.
	 */
	@Override
	public void init(IArtifactManager artifactManager, IArtifact artifact, DataActionContract newDataActionContract,
			HashMap<String, Object> additionalInputs) {
		this.artifactManager = artifactManager;
		ArtifactDataModel dataModel = artifact.getArtifactDataModel();
		actionFlowArtifact = artifact;

		// If this is not action flow data model then do nothing
		if (dataModel instanceof ActionFlow) {
			actionFlow = (ActionFlow) dataModel;
			this.label = actionFlow.getLabel();
			this.primaryModel = actionFlow.getPrimaryModel();

			// A contract passed in takes precedence over the one stored on the flow's data action.
			// If neither exists, dataActionContract keeps its previous value.
			if (newDataActionContract != null) {
				dataActionContract = newDataActionContract;
			} else {
				// Resolve action flow's data action contract
				DataAction dataAction = actionFlow.getDataAction();
				if (dataAction != null) {
					dataActionContract = dataAction.getDataActionContract();
				}
			}

			if (additionalInputs != null) {
				this.additionalInputs = additionalInputs;
			} else {
				this.additionalInputs = new HashMap<String, Object>();
			}
		}

		internalInit();
	}

	@Override
	public List<IArtifact> create() {

		// The name is normalized before the existence check, so the check and the created artifact
		// use the same validated name.
		final String actionFlowName = getValidActionFlowName(name);

		// Create action flow artifact if applicable
		if (isApplicable()) {
			// If Action Flow already exists, do not create a new one
			if (ActionFlowUtility.isActionFlowExists(actionFlowName, artifactManager)) {
				// Returns null rather than the list when a flow with this name already exists.
				// When isApplicable is false, the method instead returns whatever the artifacts
				// field already holds.
				return null;
			}

			// getArtifactContext also builds a new data action from the contract, so the artifact
			// is created with its data action in place.
			actionFlowArtifact = artifactManager.createArtifact("com.emc.xcp.artifact.actionFlow", actionFlowName,
					getArtifactContext());

			if (actionFlowArtifact != null) {
				ArtifactDataModel dataModel = actionFlowArtifact.getArtifactDataModel();
				if (!(dataModel instanceof ActionFlow)) {
					s_logger.warn("Cannot create action flow actionFlowArtifact");
					return null;
				}
				actionFlow = (ActionFlow) dataModel;
				actionFlow.setName(actionFlowName);
				actionFlow.setLabel(label);
				// The list is rebuilt on each create, with the flow artifact first; getArtifacts
				// exposes it to subclasses while updateActionFlow runs.
				artifacts = new ArrayList<IArtifact>();
				artifacts.add(actionFlowArtifact); // main action flow pack

				// Update action flow only if artifact can be created
				updateActionFlow();

			} else {
				s_logger.warn("Cannot create action flow actionFlowArtifact");
			}
		}

		return artifacts;
	}

	@Override
	public List<IArtifact> update() {
		// Needs both the artifact and its ActionFlow model, which only the artifact-based init or
		// a successful create provide.
		if (actionFlowArtifact != null && actionFlow != null) {
			artifacts = new ArrayList<IArtifact>();
			artifacts.add(actionFlowArtifact); // main action flow pack

			// A flow that is no longer applicable is cleaned up, and null is returned instead of
			// the list.
			if (!isApplicable()) {
				cleanup();
				return null;
			}

			// Update action flow
			updateActionFlow();
		}

		return artifacts;
	}

	@Override
	public void delete() {
		// Cleanup resources
		cleanup();
	}

	protected void internalInit() {

	}

	/**
	 * LABEL receives the raw name while NAME receives the validated one. dataAction is null when
	 * there is no contract.
	 */
	protected Map<String, Object> getArtifactContext() {
		Map<String, Object> context = new HashMap<String, Object>();
		context.put("LABEL", name);
		context.put("PrimaryModel", primaryModel);
		context.put("NAME", getValidActionFlowName(name));
		context.put("dataAction", createDataAction());
		return context;
	}

	protected void cleanup() {
		// do nothing
	}

	/**
	 * The order matters. setDataAction rebinds the contract before setInputElements and
	 * setDataActionInputMapping read it. setStates runs after that so a new action state can
	 * attach the flow's data action. resolveDataActionInputMapping then rebuilds the seeded
	 * mappings from the contract's context tree, and the save comes last so every change is
	 * persisted.
	 */
	protected void updateActionFlow() {
		setLabel();
		setWizardConfig();
		setPrimaryModel();
		setDataAction();
		setInputElements();
		setDataActionInputMapping();
		setStates();
		resolveDataActionInputMapping();

		artifactManager.saveArtifact(actionFlowArtifact);
	}

	protected void setLabel() {
		actionFlow.setLabel(label);
	}

	protected void setWizardConfig() {
		// A fixed 640 by 450 wizard size is written on every update, replacing any stored size.
		actionFlow.setDisplayHeight(450);
		actionFlow.setDisplayWidth(640);
	}

	protected void setPrimaryModel() {
		// An existing primary model on the flow is kept; the handler's model only fills an empty
		// slot.
		if (actionFlow.getPrimaryModel() == null && primaryModel != null) {
			actionFlow.setPrimaryModel(primaryModel);
		}
	}

	/**
	 * Rebinds every data action whose contract has the same name and the same container as the
	 * current contract, so a new contract instance replaces the old one. getDataActionContract
	 * must be non-null when any data action carries a contract.
	 */
	protected void setDataAction() {
		for (DataAction da : actionFlow.getDataActions()) {
			if (da != null && da.getDataActionContract() != null) {
				DataActionContract daContract = da.getDataActionContract();
				if (daContract.getName().equals(getDataActionContract().getName())
						&& daContract.eContainer() == getDataActionContract().eContainer()) {
					da.setContract(getDataActionContract());
				}
			}
		}
	}

	protected void setStates() {

		// The action state is resolved first because its transitions point at the success and
		// error end states. The cancel end state is resolved separately and handed to the subclass
		// for its view states.
		ActionState actionState = setActionAndEndStates();

		EndState cancelState = setCancelEndState();

		setViewStates(actionState, cancelState);
	}

	// If there are no cancelled end state then create new one
	protected EndState setCancelEndState() {
		EndState cancelState = null;
		EList<State> states = actionFlow.getStates();
		if (states != null && states.size() > 0) {
			for (State state : states) {
				// Matches by id equal to the CANCEL literal; the first match wins and the loop
				// stops.
				if (state instanceof EndState && state.getId().equals(TransitionType.CANCEL.getLiteral())) {
					cancelState = (EndState) state;
					break;
				}
			}
		}

		if (cancelState == null) {
			cancelState = addEndState(actionFlow, TransitionType.CANCEL.getLiteral(), null);
		}
		return cancelState;
	}

	// If there are no success and error end states then create one, also if
	// there are no action states then create one.
	protected ActionState setActionAndEndStates() {
		EndState successEndState = null;
		EndState errorEndState = null;
		ActionState actionState = null;
		EList<State> states = actionFlow.getStates();
		if (states != null && states.size() > 0) {
			for (State state : states) {
				// Without a break, the last ActionState in the list is the one returned.
				if (state instanceof ActionState)
					actionState = (ActionState) state;

				if (state instanceof EndState) {
					if (state.getId().equals(TransitionType.SUCCESS.getLiteral())) {
						successEndState = (EndState) state;
					}

					if (state.getId().equals(TransitionType.ERROR.getLiteral())) {
						errorEndState = (EndState) state;
					}
				}
			}
		}

		if (successEndState == null) {
			successEndState = addEndState(actionFlow, TransitionType.SUCCESS.getLiteral(), getSuccessEventName());
		}
		if (errorEndState == null) {
			errorEndState = addEndState(actionFlow, TransitionType.ERROR.getLiteral(), getErrorEventName());
		}

		// A new action state is only created when none exists; it is wired to the found or newly
		// created end states. An existing action state's transitions are left as they are.
		if (actionState == null) {
			actionState = addActionState(actionFlow, successEndState, errorEndState);
		}
		return actionState;
	}

	protected DataAction createDataAction() {
		// The provider is looked up before the null-contract check, so primaryModel must be
		// non-null even when there is no contract.
		DataServiceProvider provider = getDataServiceProvider();
		IDataServiceFactory dsfactory = provider.getDataServiceFactory();

		if (getDataActionContract() == null) {
			return null;
		}

		// The generated name serves as both the data action's name and label.
		String dataActionName = ActionFlowUtility.generateDataActionNameForActionFLow(artifactManager,
				getValidActionFlowName(name));
		Map<String, Object> contextMap = new HashMap<String, Object>();
		contextMap.put("name", dataActionName);
		contextMap.put("label", dataActionName);
		contextMap.put("CONTRACT", getDataActionContract());
		DataAction dataAction = (DataAction) dsfactory.createDataServiceInstance(artifactManager, contextMap);
		return dataAction;
	}

	protected abstract List<ViewState> setViewStates(ActionState actionState, EndState canceleState);

	protected void setDataActionInputMapping() {
		// If data action is null or its input mapping is not empty then do
		// nothing
		DataAction dataAction = getActionFlow().getDataAction();
		// Seeds mappings only when the list is empty: one rule with an empty expression per
		// attribute input of the contract.
		if (dataAction != null && dataAction.getInputMappings().size() <= 0) {
			DataActionContract relateContract = dataAction.getDataActionContract();
			for (Element inputElement : relateContract.getInputs()) {
				if (inputElement instanceof AttributeElement) {
					WidgetDataServiceUtility.addInputMappingRule(dataAction, inputElement.getName(), null);
				}
			}
		}
	}

	// resolve data action input mapping
	protected void resolveDataActionInputMapping() {
		DataAction dataAction = getActionFlow().getDataAction();
		if (dataAction == null) {
			return;
		}
		// Expressions with text are saved under their rule name, the list is cleared, and the
		// rules are rebuilt from the contract's input tree. For example, a rule "address.city"
		// that was mapped before gets its old expression back, while new leaves get a default
		// path.
		EList<DsiMappingRule> inputMappings = dataAction.getInputMappings();
		Map<String, Expression> expressions = new HashMap<String, Expression>();
		for (DsiMappingRule inputMapping : inputMappings) {
			Expression expression = inputMapping.getExpression();
			if (expression != null && expression.getExprStr() != null) {
				expressions.put(inputMapping.getName(), inputMapping.getExpression());
			}
		}

		inputMappings.clear();

		DataActionContract contract = getDataActionContract();

		List<Element> inputElements = contract.getInputs();
		if (inputElements != null) {
			// Only nodes passing DSCInputFilter appear in the tree, so an input with no node in it
			// gets no rule at all.
			CompositeNode dscInputContextTree = (CompositeNode) UICompContextProviderUtils.getContextTree(
					getArtifactManager(), contract, new ContextNodeFilter[] { DSCInputFilter.INSTANCE });
			for (Element inputElem : inputElements) {
				ContextNode targetNode = dscInputContextTree.getChildNode(inputElem.getName());

				if (targetNode != null) {
					addAllMappingRules(targetNode, dataAction, expressions, null);
				}
			}
		}

	}

	protected DataServiceProvider getDataServiceProvider() {
		// primaryModel must be set, since its category selects the provider.
		String categoryId = primaryModel.getCategoryId();
		DataServiceProvider provider = DataServiceProviderLocator.INSTANCE
				.getDataServiceProvider(categoryId);
		return provider;
	}

	protected String getValidActionFlowName(String name) {
		return ActionFlowUtility.createValidActionFlowName(null, name, artifactManager);
	}

	protected void setInputElements() {
		List<String> excludeList = getActionFlowExcludeInputElementNames();
		if (excludeList == null) {
			excludeList = EMPTY_LIST;
		}

		ActionFlow aFlow = getActionFlow();
		// Inputs are rebuilt from scratch on each update: cleared, then refilled with copies of
		// every contract input that is not excluded. No contract leaves the inputs empty.
		aFlow.getInputs().clear();

		DataActionContract daContract = getDataActionContract();
		if (daContract != null) {
			for (Element element : daContract.getInputs()) {
				if (!excludeList.contains(element.getName())) {
					Element clonedElement = cloneInputElement(element);
					aFlow.getInputs().add(clonedElement);
				}
			}
		}
	}

	// -----------------------------------------------------------------
	// Methods that can be implemented or overridden
	// -----------------------------------------------------------------

	protected List<String> getActionFlowExcludeInputElementNames() {
		return EMPTY_LIST;
	}

	protected boolean isApplicable() {
		// The default of false makes create return without building anything, and makes update
		// clean up and return null. A subclass must override it to produce a flow.
		return false;
	}

	protected IArtifactManager getArtifactManager() {
		return artifactManager;
	}

	protected String getName() {
		return name;
	}

	protected DataActionContract getDataActionContract() {
		return dataActionContract;
	}

	protected String getSuccessEventName() {
		// A null success or error event name creates that end state with no event set.
		return null;
	}

	protected String getErrorEventName() {
		return null;
	}

	// =============================================================
	// Private methods
	// =============================================================

	private void addAllMappingRules(ContextNode node, DataAction dataAction, Map<String, Expression> expressions,
			String prefix) {
		// Turns a parent path into a dotted prefix. For example, parent "address" and node "city"
		// give the rule name "address.city", while a top-level node keeps its plain name.
		prefix = (prefix == null || "".equals(prefix)) ? "" : prefix + ".";
		String ruleName = prefix + node.getName();

		Expression oldExpr = expressions.get(ruleName);
		if (node instanceof LeafNode) {
			// A leaf keeps its old expression if that has text. Otherwise, unless the path is
			// excluded, it points at the flow input of the same path, such as the root path plus
			// ".address.city". An excluded leaf with no old expression gets an empty expression.
			if ((oldExpr == null || oldExpr.getExprStr() == null)
					&& !getActionFlowExcludeInputElementNames().contains(ruleName)) {

				oldExpr = CommonFactory.eINSTANCE.createExpression();
				oldExpr.setExprStr(ActionFlowExpressionTreeContextProvider.getActionFlowInputRootNodePath(actionFlow)
						+ "." + ruleName);
			}
			addInputMappingRule(dataAction, ruleName, oldExpr);
		} else if (node instanceof CompositeNode) {
			// A composite node gets a rule of its own, with its old expression or an empty one,
			// and then its children are recursed with its path as the prefix. The empty filter
			// array passes no filters.
			addInputMappingRule(dataAction, ruleName, oldExpr);
			for (ContextNode childNode : ((CompositeNode) node).getChildNodes(new ContextNodeFilter[] {})) {
				addAllMappingRules(childNode, dataAction, expressions, ruleName);
			}
		}

	}

	private void addInputMappingRule(DataAction dataAction, String mappingRuleName, Expression expr) {
		DsiMappingRule mappingRule = DataserviceFactory.eINSTANCE.createDsiMappingRule();
		mappingRule.setName(mappingRuleName);
		// Every rule is given a non-null expression, so later code can read getExprStr without a
		// null check on the expression itself.
		if (expr == null) {
			expr = CommonFactory.eINSTANCE.createExpression();
		}
		mappingRule.setExpression(expr);
		dataAction.getInputMappings().add(mappingRule);
	}

	protected DataModel getPrimaryModel() {
		return primaryModel;
	}

	protected IArtifact getActionFlowArtifact() {
		return actionFlowArtifact;
	}

	protected ActionFlow getActionFlow() {
		return actionFlow;
	}

	protected List<IArtifact> getArtifacts() {
		return artifacts;
	}

	// ----------------------------------------------------------------
	// Utility methods
	// ----------------------------------------------------------------

	public static Element cloneInputElement(Element element) {
		// Deep copy, so the flow's inputs are separate objects from the contract's own input
		// elements.
		return EcoreUtil.copy(element);
	}

	protected Element getActionFlowElement(Element clonedElement, ActionFlow actionFlow) {
		// Only custom flows convert attribute elements into ActionFlowElements, copying name,
		// label, flags and type and adding an empty default-value expression. Any other element is
		// returned unchanged.
		if (ActionFlowUtility.isCustomActionFlow(actionFlow) && clonedElement instanceof AttributeElement) {
			ActionFlowElement element = ActionFlowFactory.eINSTANCE.createActionFlowElement();
			AttributeElement attrElement = (AttributeElement) clonedElement;
			element.setName(attrElement.getName());
			element.setLabel(attrElement.getLabel());
			element.setRepeating(attrElement.isRepeating());
			element.setRequired(attrElement.isRequired());
			element.setHidden(attrElement.isHidden());
			UIEventBasedExpression expValue = ActionInstanceFactory.eINSTANCE.createUIEventBasedExpression();
			expValue.setExpression(CommonFactory.eINSTANCE.createExpression());
			element.setDefaultValue(expValue);
			element.setAttributeType(attrElement.getAttributeType());
			return element;
		}
		return clonedElement;
	}

	public static void addTransition(State state, TransitionType transitionType, State transitionedState) {
		// A null source state is ignored. Transitions are appended, so calling this twice adds two
		// transitions.
		if (state != null) {
			EList<StateTransition> trannsitions = state.getTransitions();
			StateTransition transition = ActionFlowFactory.eINSTANCE.createStateTransition();
			transition.setOn(transitionType);
			transition.setTo(transitionedState);
			trannsitions.add(transition);
		}
	}

	public static ActionState addActionState(ActionFlow actionFlow, State successState, State errorState) {

		ActionState actionState = ActionFlowFactory.eINSTANCE.createActionState();
		DataAction dataAction = actionFlow.getDataAction();
		// The action state's id is the FINISH literal. The data action is attached only when the
		// flow has one.
		actionState.setId(TransitionType.FINISH.getLiteral());
		if (dataAction != null) {
			actionState.setDataAction(dataAction);
		}
		addTransition(actionState, TransitionType.SUCCESS, successState);
		addTransition(actionState, TransitionType.ERROR, errorState);
		addState(actionState, actionFlow);
		return actionState;
	}

	public static EndState addEndState(ActionFlow actionFlow, String stateId, String event) {
		EndState endState = ActionFlowFactory.eINSTANCE.createEndState();
		endState.setId(stateId);
		if (event != null) {
			endState.setEvent(event);
		}
		addState(endState, actionFlow);
		return endState;
	}

	public static ViewState addViewState(String stateId, UIStep step, ActionFlow actionFlow) {
		ViewState viewState = ActionFlowFactory.eINSTANCE.createViewState();
		// A missing id is derived from the step name, so step "review" becomes "viewState_review";
		// step must be non-null in that case.
		if (stateId == null) {
			stateId = "viewState_" + step.getName();
		}
		viewState.setId(stateId);
		viewState.setStep(step);
		addState(viewState, actionFlow);
		return viewState;
	}

	public static void addState(State state, ActionFlow actionFlow) {
		actionFlow.getStates().add(state);
	}

	public static String getStepName(IArtifactManager artifactManager, ActionFlow actionFlow, String label) {
		// The candidate name is the flow name, an underscore and the label, passed through the UI
		// step name validation.
		String stepName = PageCreationUtility.createValidArtifactName(actionFlow.getName() + "_" + label, label,
				"com.emc.xcp.artifact.uistep", artifactManager, "step");
		return stepName;
	}

	public static String getActionFlowTypeName(ActionFlow actionFlow) {
		DataAction dataAction = actionFlow.getDataAction();
		// With a data action, its contract and action type must be non-null; with no data action,
		// the CUSTOM value's name is returned.
		if (dataAction != null) {
			DataActionContract contract = dataAction.getDataActionContract();
			ActionType actionType = contract.getActionType();
			return actionType.getType().name();
		}

		return ActionTypeValue.CUSTOM.name();
	}

	public HashMap<String, Object> getAdditionalInputsMap() {
		// Stays null if only the artifact-based init ran with an artifact whose model is not an
		// ActionFlow.
		return additionalInputs;
	}
}
