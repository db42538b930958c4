/*
 * Builds the expression context tree for a context menu's events. The tree has a root named
 * "contextmenu" with one child per action item, and each child holds a single string leaf named
 * "click". getContextTree builds the root first so the children can name it as their parent, then
 * rebuilds the root with those children attached. The static helper instead hands off to the
 * generic tree builder and asks for context-menu, payload-free UI and data-service event nodes for
 * an action instance container.
 */
package com.emc.xcp.artifact.contextmenu;

import com.emc.documentum.ui.model.schema.ContextTreeIncludeChildType;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.expression.contexttree.builder.ExprContextTreeBuilder;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;
import com.emc.xcp.model.contextmenu.ContextMenu;
import com.emc.xcp.model.contextmenu.ContextMenuActionItem;
import com.emc.xcp.model.contextmenu.Item;
import com.emc.xcp.model.dataservice.ActionInstance;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;

public class ContextMenuEventContextProvider {
    
    public static final String CONTEXT_MENU_CLICK_ACTION = "click";
    public static final String CONTEXT_MENU_ROOT_NODE_NAME = "contextmenu";
    
	private static final String CONTEXT_MENU_LABEL = "contextmenu";
	
	public CompositeNode getContextTree (IArtifactLocator artifactLocator,
			DataModel dataModel, ContextNodeFilter... filters) {
		// The root is built before its children exist because each child needs it as parent; the
		// builder is then reused to attach the children, which yields a new root object.
		CompositeNode root = new CompositeNode.Builder(artifactLocator)
				.setName(CONTEXT_MENU_ROOT_NODE_NAME)
				.setLabel(CONTEXT_MENU_LABEL)
				.setFilters(filters)
				.build();
		List<ContextNode> childNodes = createContextMenuCompositeNodes(artifactLocator, root, dataModel);
        root = root.getBuilder()
                .setChildNodes(childNodes)
                .build();
        return root;
    }
	
	/**
	 * The data model must be a ContextMenu, or the cast throws ClassCastException. Items of any
	 * other type are skipped, so a menu with no action items yields an empty list. For example,
	 * items [action A, another Item, action B] give two nodes, named by the ids of A and B.
	 */
	private List<ContextNode> createContextMenuCompositeNodes(IArtifactLocator artifactLocator,
			CompositeNode root, DataModel dataModel) {
		List<ContextNode> contextMenuNode = new ArrayList<ContextNode>();
		ContextMenu ctxMenu = (ContextMenu)dataModel;
		List<Item> items = ctxMenu.getItems();
		for(Item item : items){
			if (item instanceof ContextMenuActionItem){
				// The node name is the item's id and the label is its display label; the item
				// itself is stored as the node's data.
				CompositeNode node = new CompositeNode.Builder().setLabel(item.getLabel())
					.setName(((ContextMenuActionItem)item).getId())
					.setParent(root)
					.setData(item)
					.build();
				node = addContextMenuEvents(node);
				contextMenuNode.add(node);
			}
		}
		return contextMenuNode;
	}
	
	/**
	 * Returns a rebuilt copy of the node whose only child is one "click" leaf of type STRING.
	 */
	private CompositeNode addContextMenuEvents(CompositeNode node) {
		List<ContextNode> eventList = new ArrayList<ContextNode>();
		LeafNode leafNode = new LeafNode.Builder()
				.setLabel(CONTEXT_MENU_CLICK_ACTION)
				.setName(CONTEXT_MENU_CLICK_ACTION)
				.setParent(node)
				.setType(ValueType.STRING)
				.build();
		eventList.add(leafNode);
		return node.getBuilder().setChildNodes(eventList).build();
    }
	
    /**
     * Returns the composite nodes that the builder produces for the three requested child types;
     * the container and the action instance go in as context entries under the keys
     * "actioninstancecontainer" and "exculdedActionInstance".
     */
    public static CompositeNode[] getEventContextAsCompositeNodes(ActionInstanceContainer aiContainer, ActionInstance actionInstance, IArtifactLocator artifactLocator) {
        return ExprContextTreeBuilder.getCompositeNodes(ExprContextTreeConfig.getInstance()
                .add(ContextTreeIncludeChildType.CONTEXT_MENU_EVENTS)
                .add(ContextTreeIncludeChildType.UI_EVENTS_WITHOUT_PAYLOAD)
                .add(ContextTreeIncludeChildType.DATA_SERVICE_EVENTS)
                .setArtifactLocatorCtx(artifactLocator)
                .setContext("actioninstancecontainer", aiContainer)
                .setContext("exculdedActionInstance", actionInstance));
    }
}
