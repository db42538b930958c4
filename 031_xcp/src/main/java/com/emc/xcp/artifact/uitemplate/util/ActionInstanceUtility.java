package com.emc.xcp.artifact.uitemplate.util;

import com.emc.documentum.ui.model.schema.WidgetType;
import com.emc.xcp.artifact.dataservice.util.DatasourceUtil;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextSelectionUtils;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.builder.expr.util.impl.ContextTreeWalker;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.actioninstance.ActionInstanceProperty;
import com.emc.xcp.model.common.CommonFactory;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataserviceFactory;
import com.emc.xcp.model.dataservice.DsiMappingRule;
import com.emc.xcp.model.dataservice.provider.DSCInputFilter;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.Element;
import com.emc.xcp.model.uitemplate.DataboundProperty;
import com.emc.xcp.model.uitemplate.Property;
import com.emc.xcp.model.uitemplate.UITemplate;
import com.emc.xcp.model.uitemplate.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public final class ActionInstanceUtility {
	/**
	 * Creates the action instance model object from the action contract.
	 *
	 * @param artifactManager the artifact manager
	 * @param model the model
	 * @param contract the contract
	 * @return the action instance
	 */
	public static ActionInstance createActionInstanceFromContract(IArtifactManager artifactManager, DataModel model, ActionContract contract) {
		// generate the ActionInstance name, which needs to be unique within the current UI template
		String seqNo = generateActionInstanceSeqNo(artifactManager, model, contract.getName(), "_");
		// The same sequence number goes into the name (joined with "_") and the label (joined with
		// "-"), so the two stay paired.
		String name = DatasourceUtil.appendSequenceNumber(contract.getName(), seqNo, "_");
		String label = DatasourceUtil.appendSequenceNumber(contract.getLabel(), seqNo, "-");

		// map of the field names and init values of the action instance
		Map<String, Object> contextMap = new HashMap<String, Object>();
		contextMap.put("name", name);
		contextMap.put("label", label);
		contextMap.put("CONTRACT", contract);

		// instantiate a ActionInstance EMF instance, set each of the field
		ActionInstance actionInstance = DataserviceFactory.eINSTANCE.createActionInstance();

		// This category id marks the object as an action instance artifact.
		actionInstance.setCategoryId("com.emc.xcp.artifact.dataservice.actioninstance");
		actionInstance.setLabel(label);
		actionInstance.setName(name);
		actionInstance.setContract(contract);

		// setting the input mappings need to access the input elements of the contract
		List<Element> inputElements = contract.getInputs();

		// A contract with no input list gets no mapping rules.
		if (inputElements != null) {
			// get the context tree for the action instance's mappings
			CompositeNode dscInputContextTree = (CompositeNode) UICompContextProviderUtils.getContextTree(artifactManager, contract, DSCInputFilter.INSTANCE);

			// add default 1-1 rigid mapping rules
			for (Element inputElem : inputElements) {
				// Input elements that have no matching child in the context tree are skipped.
				ContextNode targetNode = dscInputContextTree.getChildNode(inputElem.getName());
				if (targetNode != null)
					addAllMappingRules(targetNode, actionInstance, null);
			}

			return actionInstance;
		}

		return actionInstance;
	}

	/**
	 * Adds the all mapping rules.
	 *
	 * @param node the node
	 * @param actionInstance the action instance
	 * @param prefix the prefix
	 */
	public static void addAllMappingRules(ContextNode node, ActionInstance actionInstance, String prefix) {
		// appending '.' for self and child nodes if the prefix is not empty
		// and make sure the prefix passed in at the beginning is empty
		prefix = (prefix == null || "".equals(prefix)) ? "" : prefix + ".";

		// this is the termination of the recursion.
		if (node instanceof LeafNode) {
			// The rule name is the dotted path from the starting node down to the leaf. For
			// example, starting at a, going through b, to leaf c gives "a.b.c".
			addInputMappingRule(actionInstance, prefix + node.getName(), null);
			return;
		}

		// recursively call for child nodes.
		if (node instanceof CompositeNode) {
			// An empty filter array means every child is visited.
			for (ContextNode childNode : ((CompositeNode) node).getChildNodes(new ContextNodeFilter[0])) {
				addAllMappingRules(childNode, actionInstance, prefix + node.getName());
			}
			return;
		}
	}

	/**
	 * Creates the expression for the mapping rules automatically
	 * 1. If the mappingRuleName doesn't exist in the table, add to it in EMF and create the corresponding
	 *    ActionInstance Mapping Rule
	 * 2. The newly added mapping rule will be associated with an expression (expression may or may not be a new object).
	 *
	 * @param actionInstance
	 * @param mappingRuleName
	 * @param expr
	 */
	public static void addInputMappingRule(ActionInstance actionInstance, String mappingRuleName, Expression expr) {
		// see if the mapping already exists; update if yes, append if no.
		DsiMappingRule mappingRule = null;

		// expr shouldn't be null
		expr = (expr == null) ? CommonFactory.eINSTANCE.createExpression() : expr;

		// add the altered expr to the list of data binding
		for (DsiMappingRule rule : actionInstance.getInputMappings()) {
			// There is no break, so if several rules share the name, the last one in the list is
			// used.
			if (mappingRuleName.equals(rule.getName())) {
				mappingRule = rule;
			}
		}

		// If the name is unknown, a new rule is appended. If it exists, the rule is updated in
		// place, so names never repeat.
		if (mappingRule == null) {
			mappingRule = DataserviceFactory.eINSTANCE.createDsiMappingRule();
			actionInstance.getInputMappings().add(mappingRule);
		}

		// Any expression already on the rule is replaced, and a null expression becomes an empty
		// one.
		mappingRule.setExpression(expr);
		mappingRule.setName(mappingRuleName);
	}

	/**
	 * 1. If the mappingRuleName doesn't exist in the table, add to it in EMF and create the corresponding
	 *    ActionInstance Mapping Rule
	 * 2. The newly added mapping rule will be associated with an expression (expression may or may not be a new object).
	 * The expression is constructed as a context selection of the mappedContext.
	 *
	 * @param actionInstance
	 * @param mappingRuleName
	 * @param targetContextTree
	 * @param mappedContextNode
	 */
	public static void addInputMappingRule(ActionInstance actionInstance, String mappingRuleName, ContextNode targetContextTree, ContextSelection mappedContextNode) {
		Expression expr = CommonFactory.eINSTANCE.createExpression();
		// The expression is built first, but it is only stored when the name resolves in the
		// target tree.
		expr.setExprStr(ContextSelectionUtils.getContextSelectionAsString(mappedContextNode));
		ContextNode contextNode = UICompContextProviderUtils.findContextNodeByName(targetContextTree, mappingRuleName);

		// The name is not in the target tree, so nothing is added or changed.
		if (contextNode == null)
			return;

		addInputMappingRule(actionInstance, mappingRuleName, expr);
	}

	/**
	 * Generate action instance seq no.
	 *
	 * @param artifactManager the artifact manager
	 * @param model the model
	 * @param namePrefix the name prefix
	 * @param separator the separator
	 * @return the string
	 */
	public static String generateActionInstanceSeqNo(IArtifactManager artifactManager, DataModel model, String namePrefix, String separator) {
		List<String> actionFlowInstanceNames = new ArrayList<String>();
		String name;
		int index = 0;

		EList<ActionInstance> actions = null;

		if (model instanceof ActionInstanceContainer) {
			actions = ((ActionInstanceContainer) model).getActions();
		}

		if (actions != null) {
			for (ActionInstance ai : actions) {
				actionFlowInstanceNames.add(ai.getName());
			}
		}

		// This finds the lowest free index at or above 1. For example, if Foo_1 and Foo_2 already
		// exist, it returns "3".
		do {
			index++;
			name = namePrefix + separator + index;
		} while (actionFlowInstanceNames.contains(name));

		actionFlowInstanceNames.add(name);

		// Only the number is returned. The caller combines it with the prefix.
		return index + "";
	}

	/**
	 * Creates the action instance for button.
	 *
	 * @param artifactManager the artifact manager
	 * @param uiTemplate the ui template
	 * @param btnWidget the btn widget
	 * @param actionFlow the action flow
	 * @return the action instance
	 */
	public static ActionInstance createActionInstanceForButton(IArtifactManager artifactManager, UITemplate uiTemplate, Widget btnWidget,
			ActionContract actionFlow) {
		ActionInstance action = btnWidget.getAction();
		// An action already on the button is reused. A new one is only created when the page has a
		// primary model.
		if (action == null && uiTemplate.getPrimaryModel() != null) {
			String namePrefix = actionFlow.getName();
			String labelPrefix = actionFlow.getLabel();
			if (labelPrefix == null || labelPrefix.length() == 0) {
				labelPrefix = namePrefix;
			}

			// The page template itself is passed as the model, so the sequence number is unique
			// among that page's actions.
			action = createActionInstanceFromContract(artifactManager, uiTemplate, actionFlow);
			associateActionInstanceToButton(artifactManager, uiTemplate, btnWidget, action);
		}
		return action;
	}

	/**
	 * Associate action instance to button.
	 *
	 * @param artifactManager the artifact manager
	 * @param uiTemplate the ui template
	 * @param btnWidget the btn widget
	 * @param action the action
	 */
	public static void associateActionInstanceToButton(IArtifactManager artifactManager, UITemplate uiTemplate, Widget btnWidget, ActionInstance action) {
		// create an ActionInstanceProperty and add it to UITemplate
		ActionInstanceProperty aiProperty = WidgetDataServiceUtility.createActionInstanceProperty(action);
		// The property is added before initActionInstance, so it is present even if the action is
		// already in the template's list.
		uiTemplate.getActionInstanceProperty().add(aiProperty);
		initActionInstance(artifactManager, uiTemplate, btnWidget, action);
	}

	/**
	 * Inits the action instance.
	 *
	 * @param artifactManager the artifact manager
	 * @param uiTemplate the ui template
	 * @param btnWidget the btn widget
	 * @param action the action
	 */
	public static void initActionInstance(IArtifactManager artifactManager, UITemplate uiTemplate, Widget btnWidget, ActionInstance action) {
		// Initialize the action instance's inputMappings with the default mapping rule
		initActionInstanceInputMappingsWithDefalutValue(artifactManager, uiTemplate, action);

		// Add to uiTemplate's action list and associate with the button
		if (action != null) {
			// This check prevents the same action from being listed twice when a button is
			// re-associated.
			if (uiTemplate.getActions().contains(action) == false) {
				uiTemplate.getActions().add(action);
			}
			btnWidget.setAction(action);
		}
	}

	/**
	 * Inits the action instance input mappings with default value.
	 *
	 * @param artifactManager the artifact manager
	 * @param uiTemplate the ui template
	 * @param action the action
	 */
	public static void initActionInstanceInputMappingsWithDefalutValue(IArtifactManager artifactManager, UITemplate uiTemplate, ActionInstance action) {
		// Expects a non-null action with a contract, because getContract() is called before any
		// null check.
		ActionContract contract = action.getContract();
		ContextNode inputContextTree = UICompContextProviderUtils.getContextTree(artifactManager, contract, DSCInputFilter.INSTANCE);

		// read data from the associated page model.
		ContextNode primaryModelContextTree = UICompContextProviderUtils.getContextTree(artifactManager, uiTemplate.getPrimaryModel());

		// traverse through the widget map; if the widget is a form field, check its databounding value; wherever the
		// value is non-null, add a mapping rule
		for (Widget widget : uiTemplate.getWidgetMap().values()) {
			// Widgets whose component definition is unknown, or has no category, are skipped.
			WidgetType widgetType = ComponentLoader.getInstance().getWidgetById(widget.getComponentDefinitionId());

			if (widgetType != null && widgetType.getCategory() != null && WidgetDataServiceUtility.isFormWidget(widgetType)) {
				for (Property property : widget.getProperties()) {
					if (property instanceof DataboundProperty) {
						String value = property.getValue_2();

						// Bindings that do not resolve against the primary model's tree return
						// null and produce no rule.
						ContextSelection contextData = ContextSelectionUtils.getContextSelectionFromNodes(value, new ContextNode[] { primaryModelContextTree });

						// add mapping rules
						if (contextData != null) {
							// The rule is named by the bound path relative to the model root, so
							// it lines up with the contract's input names.
							String name = ContextSelectionUtils.getContextSelectionAsStringRelativeToRoot(contextData);
							addInputMappingRule(action, name, inputContextTree, widget);
						}
					}
				}
			}
		}
	}

	/**
	 * Creates the expression for this mapping rules automatically and insert/update the mapping rule
	 * in the action instance's inputMappings collection.
	 *
	 * @param action
	 * @param mappingRuleName
	 * @param targetContextTree
	 * @param mappedWidget
	 */
	public static void addInputMappingRule(ActionInstance action, String mappingRuleName, ContextNode targetContextTree, Widget mappedWidget) {
		Expression expr = CommonFactory.eINSTANCE.createExpression();

		// For example, an xcpId of "w1" gives the expression "widgets.w1.value".
		expr.setExprStr("widgets." + mappedWidget.getProperty("xcpId") + ".value");

		ContextTreeWalker contextTreeWalker = new ContextTreeWalker(targetContextTree);

		// The walker resolves paths that start with the tree's root name, so the root name is
		// prepended here.
		String nodePath = targetContextTree.getName() + "." + mappingRuleName;

		ContextNode contextNode = contextTreeWalker.getContextNode(nodePath);

		// Input names the contract does not declare are ignored.
		if (contextNode == null)
			return;

		addInputMappingRule(action, mappingRuleName, expr);
	}
}
