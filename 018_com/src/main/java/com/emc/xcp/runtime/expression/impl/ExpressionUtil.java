/*
 * Reports whether a design expression references any of the given context paths, by collecting the
 * expression's filtered paths through ExpressionConvertor and testing membership.
 */
package com.emc.xcp.runtime.expression.impl;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.expression.ExpressionConvertor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ExpressionUtil {

    public static boolean expressionHasNodes(String designExpression, List<String> paths, List<ContextNode> contextNodesForExpressionWalker, ContextNode contextNodeForNodeSelection) {
        ContextTreeConverter contextTreeWalkerForExpressionTree = new ContextTreeConverter(contextNodesForExpressionWalker);
        ContextTreeConverter contextTreeWalkerForNodeSelection = new ContextTreeConverter(contextNodeForNodeSelection);

        return doesExpressionHasNodes(designExpression, paths, contextTreeWalkerForExpressionTree, contextTreeWalkerForNodeSelection);
    }

    /**
     * Returns true at the first entry of paths found among the expression's nodes, and false for
     * an empty paths list. Matching is exact string equality, so "a.b" does not match "a".
     */
    private static boolean doesExpressionHasNodes(String designExp, List<String> paths, ContextTreeConverter contextTreeWalkerForExpressionTree, ContextTreeConverter contextTreeWalkerForNodeSelection) {
        List<String> designExps = new ArrayList<>();
        designExps.add(designExp);
        Set<String> expressionNodes = ExpressionConvertor.getAllNodesInExpressionForContext(designExps, contextTreeWalkerForExpressionTree, contextTreeWalkerForNodeSelection);
        for (String path : paths) {
            if (expressionNodes.contains(path)) {
                return true;
            }
        }
        return false;
    }

}
