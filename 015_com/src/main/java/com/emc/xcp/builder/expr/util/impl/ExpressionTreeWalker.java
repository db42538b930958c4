/*
 * Parses an expression and walks its tree depth first, creating one handler of the given class per
 * node and passing each parent the handlers already built for its children. Handlers are created
 * reflectively, so the class needs a public no-argument constructor. Identifiers are resolved
 * against the ContextTreeWalker through a dotted path that grows as identifiers follow one
 * another. The handler for the root node holds the result, such as a writer's finished text.
 */
package com.emc.xcp.builder.expr.util.impl;

import com.emc.xcp.builder.expr.util.NodeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.antlr.runtime.tree.Tree;

public class ExpressionTreeWalker<E extends NodeHandler> {

	Class clazz;

	ContextTreeWalker contextTreeWalker = null;

	public ExpressionTreeWalker(Class<? extends NodeHandler> type,
			ContextTreeWalker contextTreeWalker) {
		this.clazz = type;
		this.contextTreeWalker = contextTreeWalker;
	}

	public E walkExpression(String expression) {
		Tree expressionTree = TreeUtil.getParsedTree(expression);
		try {
			// Reflection failures are rethrown unchecked, with the expression text in the message.
			return walkExpressionTree(expressionTree, null);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(
					"Unable to create runtime expression for " + expression, e);
		} catch (InstantiationException e) {
			throw new RuntimeException(
					"Unable to create runtime expression for " + expression, e);
		} catch (NoSuchMethodException e) {
			throw new RuntimeException(
					"Unable to create runtime expression for " + expression, e);
		}
	}

	private E walkExpressionTree(Tree node, String pathStr)
			throws IllegalAccessException, InstantiationException,
			NoSuchMethodException {
		if (pathStr == null) {
			pathStr = "";
		}
		E currentNodeHandler = null;
		switch (node.getType()) {
		// functions always get a handler, built from the handlers of all
		// their children
		case 4: {
			// Children that yield no handler are dropped, so the function writer sees only the
			// parts that are present.
			currentNodeHandler = (E) clazz.newInstance();
			currentNodeHandler.init(node, null);
			List<E> nodeHandlers = new ArrayList<E>();
			for (int i = 0; i < node.getChildCount(); i++) {
				E funcNodehandler = walkExpressionTree(node.getChild(i),
						pathStr);
				if (funcNodehandler != null) {
					nodeHandlers.add(funcNodehandler);
				}
			}
			currentNodeHandler.handleNodes(nodeHandlers);
			break;
		}

		// Handle Predicates
		case 5: {
			int count = node.getChildCount();
			// Only the first child is walked, and with no children the result is null.
			if (count > 0) {
				E nodeHandler = walkExpressionTree(node.getChild(0), pathStr);
				List<E> nodeHandlers = Arrays.asList(nodeHandler);
				currentNodeHandler = (E) clazz.newInstance();
				currentNodeHandler.init(node, null);
				currentNodeHandler.handleNodes(nodeHandlers);
			}
			break;
		}
		// function name
		case 6: {
			currentNodeHandler = (E) clazz.newInstance();
			currentNodeHandler.init(node, null);
			currentNodeHandler.handleNodes(null);
			break;
		}

		// Handle general grouping nodes that may have variable children
		case 7:
		case 8:
		case 9:
		case 10:
		case 11: {
			List<E> nodeHandlers = new ArrayList<E>();
			for (int i = 0; i < node.getChildCount(); i++) {
				E nodeHandler = walkExpressionTree(node.getChild(i), pathStr);
				if (nodeHandler != null) {
					nodeHandlers.add(nodeHandler);
				}
			}

			// Null is returned when no child produced a handler, so the parent treats the group as
			// absent. An empty argument list therefore makes a call write "f()".
			if (nodeHandlers.size() > 0) {
				currentNodeHandler = (E) clazz.newInstance();
				currentNodeHandler.init(node, null);
				currentNodeHandler.handleNodes(nodeHandlers);
			}
			break;
		}
		// Handle operator nodes, binary or unary

		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19: {
			int childrenCount = node.getChildCount();
			currentNodeHandler = (E) clazz.newInstance();
			currentNodeHandler.init(node, null);
			if (childrenCount == 2) {
				E nodeHandler1 = walkExpressionTree(node.getChild(0), pathStr);
				E nodeHandler2 = walkExpressionTree(node.getChild(1), pathStr);
				List<E> nodeHandlers = Arrays.asList(nodeHandler1, nodeHandler2);
				currentNodeHandler.handleNodes(nodeHandlers);
			} else if (childrenCount == 1) {
				E nodeHandler = walkExpressionTree(node.getChild(0), pathStr);
				List<E> nodeHandlers = Arrays.asList(nodeHandler);
				currentNodeHandler.handleNodes(nodeHandlers);
			}
			break;
		}

		// identifier, resolved against the context tree
		case 20: {
			currentNodeHandler = (E) clazz.newInstance();
			// Example: a root identifier "order" gives the path "order" and is marked root; an
			// identifier "id" walked after it gives "order.id".
			if (!pathStr.isEmpty()) {
				pathStr += "."; // we are not at the root
			} else {
				currentNodeHandler.setAsRootNodeHandler(); // we are at the root path
			}
			pathStr += node.getText();
			// An unknown extended path is retried as the bare name at a root and marked root. If
			// that is unknown too, the walk fails.
			if (!contextTreeWalker.isValidPath(pathStr)) {
				pathStr = node.getText();
				if (!contextTreeWalker.isValidPath(pathStr)) {
					throw new RuntimeException("Unknown ContextPath. Not all contextNodes available for evaluation");
				}
				else{
					currentNodeHandler.setAsRootNodeHandler();
				}
			} 
			currentNodeHandler.init(node, contextTreeWalker.getContextNode(pathStr));

			boolean isRepeating = contextTreeWalker.isNodeRepeating(pathStr);
			List<E> nodeHandlers = new ArrayList<E>();

			// The first child is walked only for a repeating context node, so such a child is
			// ignored on a non-repeating one.
			if (isRepeating && node.getChildCount() > 0) {
				E repeatingHandler = walkExpressionTree(node.getChild(0),
						pathStr);
				if (repeatingHandler != null) {
					nodeHandlers.add(repeatingHandler);
				}
			}
			Tree nextSibling = TreeUtil.getNextSibling(node);
			// The node from TreeUtil.getNextSibling is walked with this identifier's path, so an
			// identifier there resolves as a child of this one.
			if (nextSibling != null) {
				nodeHandlers.add(walkExpressionTree(
						TreeUtil.getNextSibling(node), pathStr));
			}
			currentNodeHandler.handleNodes(nodeHandlers);
			break;
		}
		// we are dealing with all leaf nodes, create a handler and supply it
		// null. general case handling for all leaf nodes.
		case 21:
		case 22:
		case 23:
		case 24:
		{
			currentNodeHandler = (E) clazz.newInstance();
			currentNodeHandler.init(node, null);
			// Leaf writers read only their own node, so no child list is given.
			currentNodeHandler.handleNodes(null);
		}

		}

		return currentNodeHandler;

	}
}
