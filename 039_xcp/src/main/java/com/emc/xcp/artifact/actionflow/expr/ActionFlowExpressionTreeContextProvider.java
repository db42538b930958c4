/*
 * Builds an action flow's expression context tree, plus the dotted paths that address nodes in it.
 * Both getContextTree variants return a root named actionflow whose children come in a fixed
 * order: first executionContext, which holds the current and previous step ids, then the flow's
 * inputs, then a steps node. The filtered variant adds the data services last. The parameterless
 * variant adds executionContext and inputs every time and adds steps when any exist. The filtered
 * variant adds each part only when its flag is set, and it skips the step named like the given
 * data model.
 */
package com.emc.xcp.artifact.actionflow.expr;

import com.emc.documentum.ui.model.schema.ExpressionPropertyInfoType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifact.uitemplate.expr.ActionFlowInputExpressionTreeContextProvider;
import com.emc.xcp.artifact.uitemplate.expr.DataSourcesContextProvider;
import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextFactory;
import com.emc.xcp.artifact.uitemplate.expr.ExpressionTreeContextUtils;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifact.uitemplate.util.MessagesUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.State;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.actionflow.ViewState;
import com.emc.xcp.model.dataservice.DataService;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ActionFlowExpressionTreeContextProvider {

	private static final String PREVIOUS_STEP_ID = "Previous Step Id";
	private static final String CURRENT_STEP_ID = "Current Step Id";
	public static final String ACTION_FLOW_ROOT = "actionflow";
	public static final String STEPS_ROOT_NAME = "steps";
	public static final String INPUT_ROOT_NAME = "Inputs";
	public static final String NODE_SEP = ".";
	/**
	 * Message keys that are looked up through MessagesUtils for the labels of the steps and
	 * execution-context nodes.
	 */
	private static final String ACTION_FLOW_STEPS_ROOT_LABEL = "CONTEXT_TREE_ACTIONfLOW_STEPS";
    private static final String ACTION_FLOW_CONTEXT_LABEL = "CONTEXT_TREE_ACTIONfLOW_CONTEXT";
	private static final String COMPONENT_ID = "xcp_expression_lib";
	private static final String MODEL_PROPERTYINFONAME = "actionFlowContext";
	private static final String EXECUTION_CONTEXT_MODEL_PROPERTYINFONAME = "actionFlowExecutionContext";
	/**
	 * Output property info attached to the leaves of the input tree;
	 * EXECUTION_CONTEXT_MODAL_PROPERTYINFO is the counterpart for executionContext leaves.
	 */
	public static final ExpressionPropertyInfoType MODAL_PROPERTYINFO = ExpressionTreeContextUtils.getOutputPropertyInfo(COMPONENT_ID,
			MODEL_PROPERTYINFONAME);
	public static final String ACTION_FLOW_CONTEXT_ROOT_NAME = "executionContext";
	public static final ExpressionPropertyInfoType EXECUTION_CONTEXT_MODAL_PROPERTYINFO = ExpressionTreeContextUtils.getOutputPropertyInfo(COMPONENT_ID,
			EXECUTION_CONTEXT_MODEL_PROPERTYINFONAME);
	private IArtifactLocator artifactLocator;

	private ActionFlow actionFlow;

	public ActionFlowExpressionTreeContextProvider(IArtifactLocator artifactLocator, ActionFlow actionFlow) {
		this.artifactLocator = artifactLocator;
		this.actionFlow = actionFlow;
	}

	/**
	 * The root is built first without children and rebuilt through its builder once all of the
	 * children exist.
	 */
	public CompositeNode getContextTree() {
		CompositeNode root = new CompositeNode.Builder().setLabel(actionFlow.getLabel()).setName(ACTION_FLOW_ROOT).setType(ValueType.NONE)
				.setNamePreferred(true).setData(actionFlow).setLocator(artifactLocator).build();
		EList<State> states = actionFlow.getStates();
		List<ContextNode> childNodes = new ArrayList<>();
		List<ContextNode> childStepNodes = new ArrayList<>();

		
		CompositeNode executionDataCompositeNode = new CompositeNode.Builder(artifactLocator).setLabel(MessagesUtils.getLocalizedMessage(ACTION_FLOW_CONTEXT_LABEL))
				.setName(ACTION_FLOW_CONTEXT_ROOT_NAME).setType(ValueType.NONE).setChildNodes(getActionFlowExecutionContextMetaData()).build();
		// to add data leaf node meta data.
		// TODO: Currently defining the data explicitly. Needs to be done
		// from the data model.
		if (executionDataCompositeNode != null) {
			List<ContextNode> childList = executionDataCompositeNode.getChildNodes();
			// Replaces the node with the one returned by updateLeafNodeMetaData, which receives
			// the execution-context output property info and the node's leaf children.
			executionDataCompositeNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(
					ExpressionTreeContextUtils.getOutputPropertyInfo(COMPONENT_ID, EXECUTION_CONTEXT_MODEL_PROPERTYINFONAME), childList,
					executionDataCompositeNode);
		}
		childNodes.add(executionDataCompositeNode);

		// Only view states contribute step nodes; other states are skipped, and so are view states
		// without a UI step.
		for (State state : states) {
			ContextNode contextNode = null;
			if (state instanceof ViewState) {
				contextNode = getViewStateStepContextNode((ViewState) state);
				if (contextNode != null)
					childStepNodes.add(contextNode);
			}
		}
		childNodes.add(getInputContextTree());

		// The steps node is left out when no view state yielded a node, so the tree then holds
		// only executionContext and the inputs.
		if (childStepNodes.size() > 0) {
			CompositeNode steps = new CompositeNode.Builder().setLabel(MessagesUtils.getLocalizedMessage(ACTION_FLOW_STEPS_ROOT_LABEL))
					.setName(STEPS_ROOT_NAME).setType(ValueType.NONE).setNamePreferred(true).setData(actionFlow).setLocator(artifactLocator)
					.setChildNodes(childStepNodes).build();
			childNodes.add(steps);
		}
		root = root.getBuilder().setChildNodes(childNodes).build();
		return root;
	}

	/**
	 * Each flag switches on one child group, while executionContext is added every time; the data
	 * model is consulted only when stepsNode is true.
	 */
	public CompositeNode getContextTree(boolean stepsNode, boolean inputsNode, boolean dataServicesNode, DataModel dataModel) {
		CompositeNode root = new CompositeNode.Builder().setLabel(actionFlow.getLabel()).setName(ACTION_FLOW_ROOT).setType(ValueType.NONE)
				.setNamePreferred(true).setData(actionFlow).setLocator(artifactLocator).build();
		List<ContextNode> childNodes = new ArrayList<>();
		List<ContextNode> childStepNodes = new ArrayList<>();
		
		CompositeNode executionDataCompositeNode = new CompositeNode.Builder(artifactLocator).setLabel(MessagesUtils.getLocalizedMessage(ACTION_FLOW_CONTEXT_LABEL))
				.setName(ACTION_FLOW_CONTEXT_ROOT_NAME).setType(ValueType.NONE).setChildNodes(getActionFlowExecutionContextMetaData()).build();
		// to add data leaf node meta data.
		// TODO: Currently defining the data explicitly. Needs to be done
		// from the data model.
		if (executionDataCompositeNode != null) {
			List<ContextNode> childList = executionDataCompositeNode.getChildNodes();
			executionDataCompositeNode = ExpressionTreeContextUtils.updateLeafNodeMetaData(
					ExpressionTreeContextUtils.getOutputPropertyInfo(COMPONENT_ID, EXECUTION_CONTEXT_MODEL_PROPERTYINFONAME), childList,
					executionDataCompositeNode);
		}
		childNodes.add(executionDataCompositeNode);
		
		if (stepsNode) {
			EList<State> states = actionFlow.getStates();
			for (State state : states) {
				ContextNode contextNode = null;
				if (state instanceof ViewState) {
					// With a data model named step1, for example, the view state whose step is
					// named step1 is not listed among the steps.
					if (dataModel != null && ((ViewState) state).getStep() != null
							&& dataModel.getName().equals(((ViewState) state).getStep().getName()))
						continue;
					contextNode = getViewStateStepContextNode((ViewState) state);
					if (contextNode != null)
						childStepNodes.add(contextNode);
				}
			}
		}

		if (inputsNode)
			childNodes.add(getInputContextTree());

		if (stepsNode) {
			if (childStepNodes.size() > 0) {
				CompositeNode steps = new CompositeNode.Builder().setLabel(MessagesUtils.getLocalizedMessage(ACTION_FLOW_STEPS_ROOT_LABEL))
						.setName(STEPS_ROOT_NAME).setType(ValueType.NONE).setNamePreferred(true).setData(actionFlow).setLocator(artifactLocator)
						.setChildNodes(childStepNodes).build();
				childNodes.add(steps);
			}
		}
		// Wraps the flow's data services, found by DataServiceUtility, in
		// DataSourcesContextProvider; this node is added as the last child.
		if (dataServicesNode) {
			List<? extends DataService> dataSources = DataServiceUtility.getDataServices(actionFlow);
			childNodes.add(new DataSourcesContextProvider(artifactLocator, (List) dataSources).getContextTreeForExpression());
		}
		root = root.getBuilder().setChildNodes(childNodes).build();
		return root;
	}

	/**
	 * Two string leaves whose data equals their name: currentstepid and previousstepid.
	 */
	private List<ContextNode> getActionFlowExecutionContextMetaData() {
		List<ContextNode> executionCtxNodes = new ArrayList<ContextNode>();
		executionCtxNodes.add(new LeafNode.Builder().setLabel(CURRENT_STEP_ID).setName("currentstepid").setData("currentstepid")
				.setType(ValueType.STRING).build());

		executionCtxNodes.add(new LeafNode.Builder().setLabel(PREVIOUS_STEP_ID).setName("previousstepid").setData("previousstepid")
				.setType(ValueType.STRING).build());
		return executionCtxNodes;
	}

	/**
	 * Only a composite result from the input provider gets MODAL_PROPERTYINFO applied to its
	 * children; any other result, null included, is returned unchanged.
	 */
	public ContextNode getInputContextTree() {
		ActionFlowInputExpressionTreeContextProvider actionFlowInputContextTreeProvider = new ActionFlowInputExpressionTreeContextProvider(
				artifactLocator, actionFlow);
		ContextNode actionFlowInputContextTree = actionFlowInputContextTreeProvider.getContextTreeForExpression();
		if (actionFlowInputContextTree != null && actionFlowInputContextTree instanceof CompositeNode) {
			List<ContextNode> childList = ((CompositeNode) actionFlowInputContextTree).getChildNodes();
			actionFlowInputContextTree = ExpressionTreeContextUtils.updateLeafNodeMetaData(MODAL_PROPERTYINFO, childList,
					(CompositeNode) actionFlowInputContextTree);
		}
		return actionFlowInputContextTree;
	}

	/**
	 * Returns null for a view state without a UI step. Otherwise it returns a node named after the
	 * step, with the step's widget context tree as its single child.
	 */
	private CompositeNode getViewStateStepContextNode(ViewState state) {
		CompositeNode viewStateNode = null;
		UIStep step = state.getStep();
		if (step != null) {
			CompositeNode stepContextTree = ExpressionTreeContextFactory.INSTANCE.getWidgetContext(artifactLocator, step, null, null);
			List<ContextNode> childNodes = new ArrayList<>();
			childNodes.add(stepContextTree);
			viewStateNode = new CompositeNode.Builder().setLabel(step.getLabel()).setName(step.getName()).setType(ValueType.NONE).setNamePreferred(true)
					.setData(step).setLocator(artifactLocator).setChildNodes(childNodes).build();
		}
		return viewStateNode;
	}

	/**
	 * Returns the same root name for every flow, matching the root name that getContextTree
	 * builds.
	 */
	public static String getActionFlowRootName(ActionFlow actionFlow) {
		return ACTION_FLOW_ROOT;
	}

	public static String getActionFlowInputRootNodePath(ActionFlow actionFlow) {
		return getActionFlowRootName(actionFlow) + NODE_SEP + INPUT_ROOT_NAME;
	}

	public static String getActionFlowStepsRootNodePath(ActionFlow actionFlow) {
		return getActionFlowRootName(actionFlow) + NODE_SEP + STEPS_ROOT_NAME;
	}

	/**
	 * The step segment comes from the view state's step name. For a step named review, widget
	 * name1 and property value, the result is actionflow.steps.review.widgets.name1.value.
	 */
	public static String getStepWidgetPropertyNodePath(ActionFlow actionFlow, ViewState viewState, String widgetId, String widgetProperty) {
		String NODE_SEPARATOR = ".";
		String qualifiedWidgetId = getActionFlowStepsRootNodePath(actionFlow) + NODE_SEPARATOR + viewState.getStep().getName() + NODE_SEPARATOR
				+ "widgets" + NODE_SEPARATOR + widgetId + NODE_SEPARATOR + widgetProperty;
		return qualifiedWidgetId;
	}
}
