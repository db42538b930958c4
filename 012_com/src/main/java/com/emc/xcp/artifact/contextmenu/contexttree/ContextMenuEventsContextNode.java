/*
 * Tree node factory that builds the context-menu event subtree from the action instance container
 * and artifact locator taken from the tree config. createContextTreeNode stores both in fields
 * before it builds, and hasRequiredConfiguration reads those fields, so it reports false until
 * createContextTreeNode has run with both values present.
 */
package com.emc.xcp.artifact.contextmenu.contexttree;

import com.emc.xcp.artifact.contextmenu.ContextMenuEventContextProvider;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;
import com.emc.xcp.expression.contexttree.builder.provider.IContextTreeNodeFactory;
import com.emc.xcp.expression.contexttree.builder.util.SilentCaster;
import com.emc.xcp.model.actioninstance.ActionInstanceContainer;

public class ContextMenuEventsContextNode implements IContextTreeNodeFactory {

	private String providerName;
	private IArtifactLocator locator;
	private ActionInstanceContainer aiContainer;
	private static final String CONTEXT_MENU_ROOT_NODE_NAME = "contextmenu";

	@Override
	public ContextNode createContextTreeNode(ExprContextTreeConfig config) {
		CompositeNode contextMenuEventsNode = null;
		locator = SilentCaster.as(
				config.getContext("artifactLocator"), IArtifactLocator.class);
		aiContainer = SilentCaster.as(config.getContext("actioninstancecontainer"),
				ActionInstanceContainer.class);
		
		// The container is passed to getContextTree as its data model, and that method casts it to
		// ContextMenu; the filter array holds a single null entry.
		contextMenuEventsNode = new ContextMenuEventContextProvider().getContextTree(locator, aiContainer, new ContextNodeFilter[] { null });

		return contextMenuEventsNode;
	}

	@Override
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	@Override
	public String getContextNodeName() {
		// Fixed name "contextmenu", the same as the root node name set by
		// ContextMenuEventContextProvider.
		return CONTEXT_MENU_ROOT_NODE_NAME;
	}

	@Override
	public boolean hasRequiredConfiguration() {
		// Depends on fields set only in createContextTreeNode, so calling this first always gives
		// false.
		if (locator != null && aiContainer != null) {
			return true;
		}
		return false;
	}

}
