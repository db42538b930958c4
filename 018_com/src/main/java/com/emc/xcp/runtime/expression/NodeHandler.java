/*
 * Contract between ExpressionTreeWalker and its handler classes: init binds a handler to a tree
 * node, then handleNodes receives the finished handlers of that node's children.
 */
package com.emc.xcp.runtime.expression;

import com.emc.xcp.builder.context.ContextNode;

import java.util.List;

import org.antlr.runtime.tree.Tree;

public interface NodeHandler {
    void handleNodes(List nodeHandlers);

    Tree getNode();

    void setAsRootNodeHandler();

    void init(Tree tree, ContextNode contextNode);
}
