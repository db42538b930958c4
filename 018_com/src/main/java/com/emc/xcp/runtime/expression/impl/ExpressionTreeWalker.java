/*
 * Parses an expression string with TreeUtil and builds a handler of the chosen class for each
 * node, depth-first, so each handler's handleNodes receives its children's finished handlers.
 * Identifier chains carry a dotted context path through the recursion, and each identifier is
 * checked against the ContextTreeConverter. Handlers are created reflectively with
 * clazz.newInstance, so the class needs an accessible no-argument constructor. The handler built
 * for the tree's root is the result of the whole walk.
 */
package com.emc.xcp.runtime.expression.impl;

import com.emc.xcp.runtime.expression.NodeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.antlr.runtime.tree.Tree;

public class ExpressionTreeWalker<E extends NodeHandler> {

    ContextTreeConverter contextTreeWalker = null;
    /**
     * Raw class instantiated once for each handled node in every walk.
     */
    Class clazz;

    public ExpressionTreeWalker(Class<? extends NodeHandler> type, ContextTreeConverter contextTreeWalker) {
        clazz = type;
        this.contextTreeWalker = contextTreeWalker;
    }

    /**
     * Parsing runs outside the try, so parse failures are not wrapped. Any failure during the
     * walk, including an unknown context path, is rethrown as a RuntimeException naming the
     * expression.
     */
    public E walkExpression(String expression) {
        Tree expressionTree = TreeUtil.getParsedTree(expression);
        try {
            return walkExpressionTree(expressionTree, null);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create runtime expression for " + expression, e);
        }
    }

    /**
     * Recursively walks through the tree and creates the handler for the node and its children.
     *
     * @param node
     * @param pathStr context path of the parent identifier, or null
     * @return : Top level node handler also called as Root Node Handler
     * @throws Exception
     */
    private E walkExpressionTree(Tree node, String pathStr) throws Exception {

        if (pathStr == null) {
            pathStr = "";
        }

        E currentNodeHandler = null;
        switch (node.getType()) {

            // Children are walked first and null results dropped. If no child yields a handler,
            // this node yields null and its parent skips it.
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                List<E> nodeHandlers = new ArrayList<>();
                for (int i = 0; i < node.getChildCount(); i++) {
                    E nodeHandler = walkExpressionTree(node.getChild(i), pathStr);
                    if (nodeHandler != null) {
                        nodeHandlers.add(nodeHandler);
                    }
                }

                if (nodeHandlers.size() > 0) {
                    currentNodeHandler = (E) clazz.newInstance();
                    currentNodeHandler.init(node, null);
                    currentNodeHandler.handleNodes(nodeHandlers);
                }
                break;

            // Only the first child is walked, and its handler is passed on even if null.
            case 5:
                int count = node.getChildCount();
                if (count > 0) {
                    E nodeHandler = walkExpressionTree(node.getChild(0), pathStr);
                    List<E> ns = Arrays.asList(nodeHandler);
                    currentNodeHandler = (E) clazz.newInstance();
                    currentNodeHandler.init(node, null);
                    currentNodeHandler.handleNodes(ns);
                }
                break;

            // operators
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // The handler is initialised before its operands are walked. An operator with zero
                // or more than two children gets init but no handleNodes, so it writes nothing.
                count = node.getChildCount();
                currentNodeHandler = (E) clazz.newInstance();
                currentNodeHandler.init(node, null);

                if (count == 2) {
                    // For Binary Operations
                    E nodeHandler1 = walkExpressionTree(node.getChild(0), pathStr);
                    E nodeHandler2 = walkExpressionTree(node.getChild(1), pathStr);
                    List<E> ns = Arrays.asList(nodeHandler1, nodeHandler2);
                    currentNodeHandler.handleNodes(ns);
                    break;
                }
                if (count == 1) {
                    E nodeHandler = walkExpressionTree(node.getChild(0), pathStr);
                    List<E> ns = Arrays.asList(nodeHandler);
                    currentNodeHandler.handleNodes(ns);
                }
                break;

            // function call
            case 4:
                // Unlike the container types, a call always gets a handler, even when no child
                // yields one.
                currentNodeHandler = (E) clazz.newInstance();
                nodeHandlers = new ArrayList<>();
                for (int i = 0; i < node.getChildCount(); i++) {
                    E nodeHandler = walkExpressionTree(node.getChild(i), pathStr);
                    if (nodeHandler != null) {
                        nodeHandlers.add(nodeHandler);
                    }
                }

                currentNodeHandler.init(node, null);
                currentNodeHandler.handleNodes(nodeHandlers);
                break;

            // function name
            case 6:
                currentNodeHandler = (E) clazz.newInstance();
                currentNodeHandler.init(node, null);
                // No child list is passed; AbstractExpressionWriter reads the name from the node's
                // first child instead.
                currentNodeHandler.handleNodes(null);
                break;

            // identifier
            case 20:
                // For example, with pathStr "" the identifier "a" becomes root path "a" and is
                // marked as root, and its sibling "b" is then walked with "a", giving "a.b". If
                // "a.b" is not a valid path, "b" alone is retried as a new root; if that also
                // fails, the walk throws.
                currentNodeHandler = (E) clazz.newInstance();

                if (!pathStr.isEmpty()) {
                    pathStr += ".";
                } else {
                    currentNodeHandler.setAsRootNodeHandler();
                }
                pathStr += node.getText();

                if(!contextTreeWalker.isValidPath(pathStr)){
                        pathStr = node.getText();
                        if(!contextTreeWalker.isValidPath(pathStr)){
                            throw new Exception("Unknown ContextPath '" + pathStr + "'. Not all contextNodes available for evaluation");
                        }
                        //If contextnode is valid ( for ex. 'loop' in below), then mark it as rootnode for below example as well
                        //since for AbstractExpressionWriter(uses curly or parenthesis) rootnode is handled differently from other identifier
                        // loop.child
                        currentNodeHandler.setAsRootNodeHandler();

                }

                currentNodeHandler.init(node, contextTreeWalker.getContextNode(pathStr));
                // Cannot throw here, because pathStr has just been validated.
                boolean isRepeating = contextTreeWalker.isNodeRepeating(pathStr);
                nodeHandlers = new ArrayList<>();
                // Children of a non-repeating identifier are not walked at all.
                if (isRepeating && node.getChildCount() > 0) {
                    // only the first child of a repeating node is walked
                    E repeatingHandler = walkExpressionTree(node.getChild(0), pathStr);
                    if (repeatingHandler != null) {
                        nodeHandlers.add(repeatingHandler);
                    }
                }
                // The next sibling continues the identifier chain with this identifier's path as
                // its parent. Its handler is appended after any repeating child's handler, even if
                // it is null.
                Tree nextSibling = TreeUtil.getNextSibling(node);
                if (nextSibling != null) {
                    nodeHandlers.add(walkExpressionTree(TreeUtil.getNextSibling(node), pathStr));
                }
                currentNodeHandler.handleNodes(nodeHandlers);
                break;

            // literal values
            case 21:
            case 22:
            case 23:
            case 24:
                // Literal nodes get no child list; writers use the node's own text.
                currentNodeHandler = (E) clazz.newInstance();
                currentNodeHandler.init(node, null);

                currentNodeHandler.handleNodes(null);
                break;

            // Unhandled types yield null, which the container and call cases drop.
            default:
                break;
        }
        return currentNodeHandler;
    }
}
