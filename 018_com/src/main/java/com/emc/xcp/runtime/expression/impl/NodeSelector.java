/*
 * NodeHandler that gathers the dotted context paths an expression references. Each identifier
 * records its own text and joins it onto the paths reported by its child handlers when the joined
 * path exists under its context node. Every other node type unions its children's paths. The sets
 * flow upward, so the root selector holds every path collected.
 */
package com.emc.xcp.runtime.expression.impl;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.expression.NodeHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.antlr.runtime.tree.Tree;

public class NodeSelector implements NodeHandler {


    private Set<String> expressionPaths = null;
    private Tree node = null;
    private ContextNode contextNode = null;

    /**
     * Returns a copy, so callers cannot change this selector's set.
     */
    public List<String> getExpressionPaths() {
        return new ArrayList<>(expressionPaths);
    }

    public NodeSelector() {
        this.expressionPaths = new HashSet<String>();
    }

    @SuppressWarnings("unchecked")
    public void handleNodes(List nodeHandlers) {
        List<NodeSelector> nodeSelectors = (List<NodeSelector>) nodeHandlers;
        switch (node.getType()) {
            // identifier
            case 20:
                // For example, identifier "order" whose child reports "items" and "items.price"
                // records "order", "order.items" and "order.items.price" when those paths exist
                // under order; any joined path that does not exist is kept unprefixed.
                this.expressionPaths.add(node.getText());
                if (nodeSelectors != null) {
                    for (NodeSelector nodeSelector : nodeSelectors) {
                        for (String expPath : nodeSelector.getExpressionPaths()) {
                            // contextNode is the node the walker resolved for this identifier, so
                            // the joined path is checked beneath it.
                            ContextTreeConverter contextTreeWalker = new ContextTreeConverter(contextNode);
                            String tempExp = node.getText() + "." + expPath;
                            if (contextTreeWalker.isValidPath(tempExp)) {
                                this.expressionPaths.add(tempExp);
                            } else {
                                this.expressionPaths.add(expPath);
                            }
                        }
                    }
                }
                break;

            default:
                // Literals and function names receive null and add nothing.
                if (nodeSelectors == null) {
                    return;
                }
                for (NodeSelector nodeHandler : nodeSelectors) {
                    this.expressionPaths.addAll(nodeHandler.getExpressionPaths());
                }
                break;
        }

    }

    public Tree getNode() {
        return this.node;
    }

    /**
     * Root marking does not affect path collection.
     */
    public void setAsRootNodeHandler() {
        //No use
    }

    public void init(Tree node, ContextNode contextNode) {
        this.node = node;
        this.contextNode = contextNode;
    }

}
