/*
 * Offers static helpers over ANTLR trees: parsing an expression into a tree, finding a node's next
 * sibling, and collecting variable names. getAllVarNames first resets
 * VarNamesExpressionNodeHandler's static list. It then walks each expression with an
 * ExpressionTreeWalker bound to that handler, so names gather in the one shared list across every
 * expression of the call.
 */
package com.emc.xcp.builder.expr.util.impl;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.expr.Parser;

import java.util.List;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.Tree;

public class TreeUtil {
    public static Tree getParsedTree(String designExpression) {
        try {
            Tree tree = Parser.getParseTree(designExpression, Tree.class);
            return tree;
        } catch (RecognitionException e) {
            // Wraps the checked RecognitionException so callers need not declare it, keeping it as
            // the cause and appending the expression to the message.
            throw new RuntimeException(new StringBuilder(
                    "Unable to Parser expression").append(designExpression)
                    .toString(), e);
        }
    }

    public static Tree getNextSibling(Tree node) {
        // The node must have a parent, or getChildCount fails.
        Tree parentNode = node.getParent();
        int count = parentNode.getChildCount();
        int i = 0;
        // Finds the node by identity. With 3 children and the node at index 2, i ends at 2 and 3
        // >= 3 gives null; if the node is not found, i ends at count and null is also returned.
        for (; i < count; i++) {
            if (node == parentNode.getChild(i))
                break;
        }
        if (i + 1 >= count)
            return null;
        return parentNode.getChild(i + 1);
    }

	public static List<String> getAllVarNames( 
			List<String> expressions, List<ContextNode> contextNodesForWalkingExpr ) {
		// Must run before walking, because the list is static and would otherwise still hold names
		// from an earlier call.
		VarNamesExpressionNodeHandler.init();
		ContextTreeWalker walker = new ContextTreeWalker(  contextNodesForWalkingExpr );
		ExpressionTreeWalker<VarNamesExpressionNodeHandler> exprWalker = new ExpressionTreeWalker<VarNamesExpressionNodeHandler>( VarNamesExpressionNodeHandler.class, walker );
		
		for (String expression : expressions) {
			exprWalker.walkExpression(expression);
		}
		return VarNamesExpressionNodeHandler.getVarNames();
	}
}
