package com.emc.xcp.builder.expr.util;

import com.emc.xcp.builder.context.ContextNode;

import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * Callback for one node of a parsed expression tree, created per node while the tree is walked.
 */
public interface NodeHandler {
	
	/**
	 * Allows the client node handlers to process children node processors
	 * @param childrenNodeHandlers
	 */
	public void handleNodes(List childrenNodeHandlers);

	public Tree getNode();
	
	public void setAsRootNodeHandler();
	
	/**
	 * Called before handleNodes; the context node is null for every node but an identifier.
	 */
	public void init(Tree node, ContextNode contextNode);
		
}
