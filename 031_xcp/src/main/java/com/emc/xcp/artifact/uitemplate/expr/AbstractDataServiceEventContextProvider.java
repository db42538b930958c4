/*
 * Builds the "dataservices" branch of an expression context tree. Subclasses supply the data
 * actions, data sources, actions and the currently selected action instance. getContextTree adds
 * one composite node for each of these entries except the selected one, and gives each node one
 * leaf per event that ComponentLoader declares for that entry's action type. Data actions and data
 * sources find their action type through DataServiceUtility, while every entry from getActions
 * uses the fixed flow-launcher type. An entry gets no node when it has no action type, or when its
 * action configuration or event block is missing.
 */
package com.emc.xcp.artifact.uitemplate.expr;

import com.emc.documentum.ui.model.schema.ActionType;
import com.emc.documentum.ui.model.schema.EventInfoType;
import com.emc.xcp.artifact.uitemplate.tool.UITemplateMessages;
import com.emc.xcp.artifact.uitemplate.util.DataServiceUtility;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.component.ComponentLoader;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.dataservice.DataAction;
import com.emc.xcp.model.dataservice.DataSource;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractDataServiceEventContextProvider {

	/**
	 * Action type id given to every entry of getActions, instead of looking up a type for each
	 * instance.
	 */
	private static final String XCP_BASE_ACTION_FLOW_LAUNCHER = "xcp_base_action_flow_launcher";

	/**
	 * Passed to the root node and to every per-instance composite node built here.
	 */
	private IArtifactLocator locator;

	public AbstractDataServiceEventContextProvider(IArtifactLocator locator) {
		super();
		this.locator = locator;
	}

	/**
	 * Form the context tree.
	 * 
	 * @return
	 */
	public CompositeNode getContextTree() {
		ComponentLoader componentLoader = ComponentLoader.getInstance();
		// The root is built before its children because each child node takes it as parent; the
		// child list is attached afterwards through the root's builder.
		CompositeNode root = new CompositeNode.Builder().setLabel(UITemplateMessages.EXPRESSION_CONTEXT_TREE_DATA_SERVICES_NODE_LABEL).setName("dataservices")
				.setNamePreferred(true).setLocator(locator).build();
		List<ContextNode> childNodes = new ArrayList<ContextNode>();

		// The concatenation order sets the order of the children: data actions first, then data
		// sources, then actions.
		childNodes.addAll(addDataActionEventContextNodes(componentLoader, root));
		childNodes.addAll(addDataSourceEventContextNodes(componentLoader, root));
		childNodes.addAll(addActionEventContextNodes(componentLoader, root));
		root = root.getBuilder().setChildNodes(childNodes).build();
		return root;
	}

	/**
	 * Returns the list of data source.
	 * 
	 * @return
	 */
	protected abstract List<DataSource> getDataSources();

	/**
	 * Returns the list of data action.
	 * 
	 * @return
	 */
	protected abstract List<DataAction> getDataActions();

	/**
	 * Returns the list of action.
	 * 
	 * @return
	 */
	protected abstract List<ActionInstance> getActions();

	/**
	 * Returns the action instance.
	 * 
	 * @return
	 */
	protected abstract ActionInstance getActionInstance();

	/**
	 * This method will add action node (flow launcher)
	 * 
	 * @return
	 */
	private Collection<? extends ContextNode> addActionEventContextNodes(ComponentLoader componentLoader, CompositeNode root) {
		List<ActionInstance> actions = getActions();
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		for (ActionInstance ai : actions) {
			// Skips the entry whose name matches the selected action instance, so the tree does
			// not list that instance's own events.
			if (isSameAsSelectedActionInstance(ai)) {
				continue;
			}
			// Returns null when ComponentLoader has no configuration or no events for the launcher
			// type, and the null check below then drops the entry.
			ContextNode node = getActionIsntanceContextNodes(componentLoader, root, ai, XCP_BASE_ACTION_FLOW_LAUNCHER);
			if (node != null) {
				childNodes.add(node);
			}
		}
		return childNodes;
	}

	/**
	 * This method will check is current action instance is selected.
	 * 
	 * @param ai
	 * @return
	 */
	private boolean isSameAsSelectedActionInstance(ActionInstance ai) {
		// Returns false when either side is null; otherwise only the names are compared, so two
		// different instances with the same name count as the same.
		if (getActionInstance() != null && ai != null) {
			if (ai.getName().equals(getActionInstance().getName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * This method will add data source node.
	 * 
	 * @return
	 */
	private List<ContextNode> addDataSourceEventContextNodes(ComponentLoader componentLoader, CompositeNode root) {
		List<DataSource> dataSources = getDataSources();
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		for (DataSource ds : dataSources) {
			if (isSameAsSelectedActionInstance(ds)) {
				continue;
			}
			// A null action type means this data source gets no node at all.
			String actionType = DataServiceUtility.getActionTypeValue(ds, null);
			if (actionType != null) {
				ContextNode node = getActionIsntanceContextNodes(componentLoader, root, ds, actionType);
				if (node != null) {
					childNodes.add(node);
				}
			}
		}
		return childNodes;
	}

	/**
	 * This will add data action(Action instance) nodes.
	 * 
	 * @return
	 */
	private List<ContextNode> addDataActionEventContextNodes(ComponentLoader componentLoader, CompositeNode root) {
		List<DataAction> dataActions = getDataActions();
		List<ContextNode> childNodes = new ArrayList<ContextNode>();
		for (DataAction da : dataActions) {
			if (isSameAsSelectedActionInstance(da)) {
				continue;
			}
			// As with data sources, a data action without an action type is left out of the tree.
			String actionType = DataServiceUtility.getActionTypeValue(da, null);
			if (actionType != null) {
				ContextNode node = getActionIsntanceContextNodes(componentLoader, root, da, actionType);
				if (node != null) {
					childNodes.add(node);
				}
			}
		}
		return childNodes;
	}

	/**
	 * This will create the node by action type.
	 * 
	 * @param actionType
	 * 
	 * @return
	 */
	private ContextNode getNodeByActionType(ComponentLoader componentLoader, CompositeNode root, ActionInstance ds, String actionType) {
		// Looks up the action configuration by action type id; all event names come from this
		// configuration, not from the instance.
		ActionType actionConfig = componentLoader.getActionById(actionType);
		CompositeNode node = null;
		// With no configuration or no events block the method returns null. An events block with
		// an empty list still yields a composite node with no leaves.
		if (actionConfig != null && actionConfig.getEvents() != null) {
			List<EventInfoType> actionEvents = actionConfig.getEvents().getEventInfo();
			// The instance itself becomes the node data, and its name is used in preference to its
			// label.
			node = new CompositeNode.Builder().setLabel(ds.getLabel()).setName(ds.getName()).setParent(root).setData(ds).setNamePreferred(true)
					.setLocator(locator).build();

			List<ContextNode> childLeafNodes = new ArrayList<ContextNode>();
			for (EventInfoType event : actionEvents) {
				String eventName = event.getName();
				// Each event becomes a STRING-typed leaf named and labelled after the event and
				// carrying the EventInfoType as data; for example, events "onClick" and "onChange"
				// give two leaves under this node.
				LeafNode leafNode = new LeafNode.Builder().setData(event).setLabel(eventName).setName(eventName).setType(ValueType.STRING).setParent(node)
						.build();
				childLeafNodes.add(leafNode);
			}
			// Rebuilds the node so it holds the leaf list; the leaves keep the earlier node object
			// as parent.
			node = node.getBuilder().setChildNodes(childLeafNodes).build();
			return node;
		}
		return node;
	}

	/**
	 * This method will create context by action instance.
	 * 
	 * @return
	 */
	private ContextNode getActionIsntanceContextNodes(ComponentLoader componentLoader, CompositeNode root, ActionInstance ds, String actionType) {
		return getNodeByActionType(componentLoader, root, ds, actionType);
	}
}
