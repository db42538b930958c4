/*
 * Supplies the expression context tree for an action flow, using the artifact locator, action flow
 * and UI step found in the config's context map. createContextTreeNode must run first, because it
 * stores those values in fields that hasRequiredConfiguration and getContextNodeName read later.
 * With a locator and a flow, code-generation mode gets the full flow tree. Otherwise a custom flow
 * gets a tree trimmed to the child kinds the config lists, and any other flow gets the tree of its
 * data action contract.
 */
package com.emc.xcp.artifact.actionflow.contexttree;

import com.emc.documentum.ui.model.schema.ContextTreeIncludeChildType;
import com.emc.xcp.artifact.actionflow.expr.ActionFlowExpressionTreeContextProvider;
import com.emc.xcp.artifact.actionflow.factory.ActionFlowUtility;
import com.emc.xcp.artifact.uitemplate.util.UICompContextProviderUtils;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.actionflow.ActionFlow;
import com.emc.xcp.model.actionflow.UIStep;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservice.provider.NamespaceUtils;
import com.emc.xcp.model.dataservicecontract.DataActionContract;

import java.util.List;

public class ActionFlowContextNode implements IContextTreeNodeFactory {

	private String providerName;

	private IArtifactLocator locator;

	private ActionFlow actionFlow;

	private UIStep uiStep;

	/**
	 * Kept from the last createContextTreeNode call so the canShow checks can read the mode and
	 * the requested child kinds.
	 */
	private ExprContextTreeConfig config;

	@Override
	public ContextNode createContextTreeNode(ExprContextTreeConfig configs) {
		config =configs;
		ContextNode actionFlowContext = null;
		locator = SilentCaster.as(configs.getContext("artifactLocator"), IArtifactLocator.class);
		actionFlow = SilentCaster.as(configs.getContext("actionFlow"), ActionFlow.class);
		uiStep = SilentCaster.as(configs.getContext("uitemplate"), UIStep.class);

		// to get the action flow from the UI step
		if (actionFlow == null && uiStep != null) {
			List<ActionFlow> actionFlows = ActionFlowUtility.getActionFlowsForUIStep(locator, uiStep);
			if (actionFlows != null && actionFlows.size() > 0) {
				actionFlow = actionFlows.get(0);
			}
		}
		// Without both a locator and a flow, the method returns null.
		if (hasRequiredConfiguration()) {

			if (configs._isCodeGenMode()) {
				actionFlowContext = getActionFlowContextNode();
			} else if (ActionFlowUtility.isCustomActionFlow(actionFlow))
				actionFlowContext = getContextsFromActionFlow();
			else
				actionFlowContext = getDataActionContextFromActionflow();
		}
		return actionFlowContext;
	}

	private ContextNode getActionFlowContextNode() {
		ActionFlowExpressionTreeContextProvider contextProvider = new ActionFlowExpressionTreeContextProvider(locator,
				actionFlow);
		ContextNode contextNode = contextProvider.getContextTree();
		return contextNode;
	}

	private ContextNode getContextsFromActionFlow() {
		ActionFlowExpressionTreeContextProvider contextProvider = new ActionFlowExpressionTreeContextProvider(locator,
				actionFlow);
		// The UI step is passed as the data model, so the provider leaves out the step that has
		// the same name.
		ContextNode contextNode = contextProvider.getContextTree(canShowSteps(), canShowInputsNodes(),
				canShowDataServiceNode(), uiStep);
		return contextNode;

	}

	/**
	 * Outside code-generation mode, steps are hidden only when the config lists some action-flow
	 * child kind but not steps, so an empty list shows them. A list holding only
	 * ACTION_FLOW_DATASERVICE gives false here and for inputs.
	 */
	private boolean canShowSteps() {
		if (!config._isCodeGenMode()) {
			if (isConfigurationDriven() && !config.contextTreeNodes.contains(ContextTreeIncludeChildType.ACTION_FLOW_STEPS))
				return false;
			else
				return true;
		} else
			return true;
	}

	private boolean canShowInputsNodes() {
		if (!config._isCodeGenMode()) {
			if (isConfigurationDriven() && !config.contextTreeNodes.contains(ContextTreeIncludeChildType.ACTION_FLOW_INPUTS))
				return false;
			else
				return true;
		} else
			return true;
	}

	/**
	 * The data service node is opt-in: an empty list gives false, and only an explicit
	 * ACTION_FLOW_DATASERVICE entry gives true.
	 */
	private boolean canShowDataServiceNode() {
		if (!config._isCodeGenMode()) {
			if (isConfigurationDriven() && config.contextTreeNodes.contains(ContextTreeIncludeChildType.ACTION_FLOW_DATASERVICE))
				return true;
			else
				return false;
		} else
			return true;
	}

	/**
	 * Returns null when the flow has no data action or the action has no contract.
	 */
	private ContextNode getDataActionContextFromActionflow() {
		DataAction dataAction = actionFlow.getDataAction();
		if (dataAction == null)
			return null;
		DataActionContract contract = dataAction.getDataActionContract();
		if (contract == null)
			return null;
		return UICompContextProviderUtils.getContextTree(locator, contract, DSCInputFilter.INSTANCE);

	}

	private boolean isConfigurationDriven() {
		if (config.contextTreeNodes.contains(ContextTreeIncludeChildType.ACTION_FLOW_STEPS)
				|| config.contextTreeNodes.contains(ContextTreeIncludeChildType.ACTION_FLOW_INPUTS)
				|| config.contextTreeNodes.contains(ContextTreeIncludeChildType.ACTION_FLOW_DATASERVICE))
			return true;
		return false;
	}

	@Override
	public void setProviderName(String providerName) {
		this.providerName = providerName;

	}

	@Override
	public String getContextNodeName() {
		// A flow named approve gives its namespace prefix followed by approve_contextTree.
		if (hasRequiredConfiguration()) {
			return NamespaceUtils.getNSPrefix(locator, actionFlow) + actionFlow.getName() + "_contextTree";
		}
		return NO_NAME;
	}

	@Override
	public boolean hasRequiredConfiguration() {
		if (locator == null || actionFlow == null)
			return false;
		return true;
	}

}
