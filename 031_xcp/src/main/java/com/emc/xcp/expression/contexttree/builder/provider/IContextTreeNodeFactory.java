package com.emc.xcp.expression.contexttree.builder.provider;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.expression.contexttree.builder.config.ExprContextTreeConfig;

/**
 * Creates one root node of an expression context tree from the contexts and filters of a tree
 * configuration. Factories are contributed under a provider name; the builder creates a fresh one
 * for each tree.
 */
public interface IContextTreeNodeFactory {

	/** Node name of a factory that lacks the configuration it needs. */
	String NO_NAME = "";

	/**
	 * @return the node, or null when the configuration does not hold what the node needs
	 */
	ContextNode createContextTreeNode(ExprContextTreeConfig config);

	/** The name the factory is contributed under; also the key of its filter in the configuration. */
	void setProviderName(String providerName);

	String getContextNodeName();

	/**
	 * The builder never calls this method; it treats a null node as the sign that the
	 * configuration is missing what the factory needs.
	 */
	boolean hasRequiredConfiguration();
}
