/*
 * Caches one context tree for each DataModel, building it through the global provider locator and
 * then trimming relation targets down to their leaf attributes. getContextTree builds a tree only
 * on a cache miss, refresh rebuilds only trees already cached, and reset empties the cache.
 */
package com.emc.xcp.artifact.uitemplate.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.context.ContextProviderLocator;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.model.datatypes.Relation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class UICompDataTypeContextProvider.
 */
public class UICompDataTypeContextProvider {
	/**
	 * The key is only the model, so a later call with other filters gets the tree built with the
	 * first call's filters.
	 */
	private Map<DataModel, ContextNode> contextMap = new HashMap<DataModel, ContextNode>();

	/**
	 * Gets the context tree.
	 * 
	 * @param locator
	 *            the locator
	 * @param model
	 *            the model
	 * @param filters
	 *            the nodeFilters
	 * @return the context tree
	 */
	public ContextNode getContextTree(IArtifactLocator locator, DataModel model, final ContextNodeFilter... filters) {
		ContextNode contextTree = null;
		// A null model returns null and adds nothing to the cache.
		if (model != null) {
			if (!contextMap.containsKey(model)) {
				contextTree = createContextTree(locator, model, filters);
				contextMap.put(model, contextTree);
			} else {
				contextTree = contextMap.get(model);
			}
		}
		return contextTree;
	}

	/**
	 * Rebuilds the context tree if it is already cached.
	 * 
	 * @param locator
	 *            the locator
	 * @param model
	 *            the model
	 * @param filters
	 *            the nodeFilters
	 */
	public void refresh(IArtifactLocator locator, DataModel model, final ContextNodeFilter... filters) {
		// An uncached model is ignored, so refresh never adds an entry.
		if (contextMap.containsKey(model)) {
			ContextNode contextTree = createContextTree(locator, model, filters);
			contextMap.put(model, contextTree);
		}
	}

	private ContextNode createContextTree(IArtifactLocator locator, DataModel model, final ContextNodeFilter... filters) {

		// The cast assumes the locator gives a composite node for each model cached here.
		CompositeNode node = (CompositeNode) ContextProviderLocator.INSTANCE.getTreeNode(locator, model, filters);
		// Filter out relation child attributes
		List<ContextNode> children = node.getChildNodes(filters);
		for (ContextNode child : children) {
			if (child instanceof CompositeNode) {
				Object data = child.getData();
				if (data instanceof Relation) {
					for (ContextNode secondChild : ((CompositeNode) child).getChildNodes(filters)) {
						if (secondChild instanceof CompositeNode) {
							// Under each Relation child of the root, every composite grandchild
							// keeps only its leaf children, so nested composites below a related
							// type are dropped while its plain attributes stay.
							List<ContextNode> thirdChildren = new ArrayList<ContextNode>();
							for (ContextNode thirdChild : ((CompositeNode) secondChild).getChildNodes(filters)) {
								if (thirdChild instanceof LeafNode) {
									thirdChildren.add(thirdChild);
								}
							}
							((CompositeNode) secondChild).getBuilder().setChildNodes(thirdChildren).build();
						}
					}
				}
			}
		}

		return node;
	}

	/**
	 * Reset ContextProvider.
	 */
	public void reset() {
		// Entries are removed but the provider instance stays, so the next getContextTree call for
		// each model rebuilds its tree.
		contextMap.clear();
	}

}
