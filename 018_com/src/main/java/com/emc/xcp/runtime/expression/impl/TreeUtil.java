/*
 * Small helpers over ANTLR trees that find a node's next sibling and parse a design expression
 * into a tree.
 */
package com.emc.xcp.runtime.expression.impl;

import com.emc.xcp.builder.expr.Parser;

import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.tree.Tree;

public class TreeUtil {
  /**
   * Finds the node among its parent's children by identity, and returns null when it is the last
   * child or is not found.
   */
  public static Tree getNextSibling(Tree node) {
    Tree parentNode = node.getParent();
    int count = parentNode.getChildCount();
    int i = 0;
    for (; i < count; i++) {
      if (node == parentNode.getChild(i)) {
        break;
      }
    }
    if (i + 1 >= count) {
      return null;
    }
    return parentNode.getChild(i + 1);

  }

  public static Tree getParsedTree(String designExpression) {
    try {
      Tree tree = Parser.getParseTree(designExpression, Tree.class);
      return tree;
    } catch (RecognitionException e) {
      throw new RuntimeException(
          "Unable to Parser expression" + designExpression, e);
    }
  }
}
