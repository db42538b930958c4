/*
 * Builds a fixed context tree that expressions can pick application values from. The root, named
 * "application" and labelled with the locator's name, holds string leaves for name and namespace
 * and a "user" node with three string leaves. The whole tree is built in getContextTree, so
 * getChildNodes only returns the children already attached and doesProvideChildNodes answers
 * false. The selection accessors read name, label and type straight from the selection, and no
 * value repeats.
 */
package com.emc.xcp.artifact.application.context;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.ArtifactContextProvider;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.common.ContextSelection;
import com.emc.xcp.model.types.ValueType;

import java.util.ArrayList;
import java.util.List;

/**
 * The application context that expressions may refer to: the application's name and namespace,
 * and under "user" the signed-in user's name, login name and e-mail address.
 */
public class ApplicationContextProvider extends ArtifactContextProvider {

	public static final String CONTEXT_TYPE = "application";
	private static final String USER = "user";
	/**
	 * Array order is leaf order, and each string serves as both the leaf's name and its label.
	 */
	private static final String[] APPLICATION_VALUES = { "name", "namespace" };
	private static final String[] USER_VALUES = { "user_name", "user_login_name", "user_address" };

	@Override
	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, ContextNodeFilter... filters) {
		// createLeafNodes returns a fresh ArrayList, so the user node can be appended, giving root
		// children in the order name, namespace, user.
		List<ContextNode> children = createLeafNodes(APPLICATION_VALUES);
		// Grouping nodes carry ValueType.NONE; only the leaves carry ValueType.STRING.
		children.add(new CompositeNode.Builder(locator).setName(USER).setLabel(USER).setType(ValueType.NONE)
				.setChildNodes(createLeafNodes(USER_VALUES)).build());
		return new CompositeNode.Builder(locator).setName(CONTEXT_TYPE).setLabel(locator.getName())
				.setType(ValueType.NONE).setChildNodes(children).build();
	}

	private static List<ContextNode> createLeafNodes(String[] names) {
		List<ContextNode> nodes = new ArrayList<ContextNode>();
		for (String name : names) {
			nodes.add(new LeafNode.Builder().setName(name).setLabel(name).setType(ValueType.STRING).build());
		}
		return nodes;
	}

	@Override
	public List<ContextNode> getChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		// The children were attached when the tree was built, so nothing is loaded here.
		return parentNode.getChildNodes();
	}

	@Override
	public boolean doesProvideChildNodes(IArtifactLocator locator, CompositeNode parentNode,
			ContextNodeFilter... filters) {
		// False tells callers that every node already holds its children.
		return false;
	}

	@Override
	public String getContextType() {
		return CONTEXT_TYPE;
	}

	@Override
	public String getLabel(ContextSelection currentSelection) {
		return currentSelection.getSelectionLabel();
	}

	@Override
	public String getName(ContextSelection currentSelection) {
		return currentSelection.getSelectionName();
	}

	@Override
	public ValueType getType(ContextSelection currentSelection) {
		return currentSelection.getSelectionType();
	}

	@Override
	public boolean isRepeatingType(ContextSelection currentSelection) {
		// Each value in this tree is a single string.
		return false;
	}
}
