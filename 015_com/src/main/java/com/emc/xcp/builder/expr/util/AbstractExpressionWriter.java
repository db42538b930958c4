/*
 * Turns a parsed expression tree back into text, one writer per tree node. The walker calls init
 * with the node, then handleNodes with the writers already built for its children, so each child's
 * text is complete before the parent copies it in. handleNodes picks a protected handler by node
 * type. Subclasses change the output by overriding those handlers or getFunctionNameString.
 */
package com.emc.xcp.builder.expr.util;

import com.emc.xcp.builder.context.ContextNode;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.tree.Tree;

public abstract class AbstractExpressionWriter implements NodeHandler {

	private StringBuilder expStringBuilder = null;
	/**
	 * Extra per-node list that the base handlers never fill; InlineArrayToListWriter collects
	 * array elements into it.
	 */
	private List<String> expressionList;
	private Tree node = null;
	/**
	 * Set through setAsRootNodeHandler when the walker resolves an identifier from a context root.
	 */
	private boolean isRootNodeWriter = false;

	@Override
	public void init(Tree node, ContextNode contextNode) {
		expStringBuilder = new StringBuilder();
		expressionList = new ArrayList<String>();
		this.node = node;
	}

	@Override
	public void handleNodes(List nodeHandlers) {
		// The raw list is assumed to hold only AbstractExpressionWriters. Types 6 and 21 to 24
		// never read it, so it may be null for them.
		List<AbstractExpressionWriter> writers = nodeHandlers;

		// Handle each type of Node
		switch (node.getType()) {
			// function call: name, arguments and optional index
			case 4:
				// Children are matched by node type, not by position. Example: name "substring",
				// arguments "x, 1" and index "[0]" give "substring(x, 1)[0]"; with no argument
				// writer the result is "substring()".
				AbstractExpressionWriter funcNameWriter = null;
				AbstractExpressionWriter funcArgWriter = null;
				AbstractExpressionWriter indexWriter = null;
				for (NodeHandler writer : writers) {
					if (writer.getNode().getType() == 6) {
						funcNameWriter = (AbstractExpressionWriter)writer;
					}
					if (writer.getNode().getType() == 7) {
						funcArgWriter = (AbstractExpressionWriter)writer;
					}
					if (writer.getNode().getType() == 9) {
						indexWriter = (AbstractExpressionWriter)writer;
					}
				}
				if (funcNameWriter != null) {
					expStringBuilder.append(funcNameWriter
							.getExpressionString());
				}
				String args = "";
				if (funcArgWriter != null) {
					args = funcArgWriter.getExpressionString();
				}
				expStringBuilder.append("(").append(args);
				expStringBuilder.append(")");
				if (indexWriter != null) {
					expStringBuilder.append(indexWriter.getExpressionString());
				}
				break;

			case 6:
				handleFunctionName();
				break;
			case 7:
				argumentHandler(writers);
				break;
			case 9:
				indexHandler(writers);
				break;
			case 10:
				paranthesisHandler(writers);
				break;
			case 11:
				inlineArrayHandler(writers);
				break;

			// operators, binary or unary
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19: {
				// Two children give "left op right" and one goes to the unary path; any other
				// count writes nothing.
				int childrenCount = writers.size();
				if (writers.size() == 2) {
					binaryOperatorHandler(writers);
				} else if (writers.size() == 1) {
					unaryOperatorHandler(writers.get(0));
				}
				break;
			}

			case 20:
				identifierHandler(writers);
				break;
				
			case 21:
			case 22:
			case 23:
				int_float_boolValueHandler();
				break;
				
			case 24:
				stringValueHandler();
				break;
			
			default:
				// Types without a handler, such as 5 and 8, concatenate their children's text with
				// no separator.
				for (AbstractExpressionWriter writer : writers) {
					expStringBuilder.append(writer.getExpressionString());
				}

		}
	}

	protected void binaryOperatorHandler(List<AbstractExpressionWriter> nodeHandlers){		
		expStringBuilder.append(nodeHandlers.get(0).getExpressionString());
		// The operator is written as its node text with a space on each side, e.g. "a AND b".
		expStringBuilder.append(" ").append(node.getText()).append(" ");
		expStringBuilder.append(nodeHandlers.get(1).getExpressionString());
	}
	
	protected void unaryOperatorHandler(NodeHandler writer){
		// Only NOT writes a symbol, " ! " before the operand; any other single-child operator
		// writes just its operand.
		if(node.getText().equals("NOT")){
			expStringBuilder.append(" ").append("!").append(" ");
		}
		expStringBuilder.append(((AbstractExpressionWriter) writer).getExpressionString());
		
	}
	
	public String getExpressionString() {
		return expStringBuilder.toString();
	}

	protected void paranthesisHandler(List<AbstractExpressionWriter> writers) {
		// An index child is written after the closing parenthesis whatever the child order, e.g.
		// "(a + b)[2]".
		AbstractExpressionWriter writerForIndex = null;
		expStringBuilder.append("(");
		for (AbstractExpressionWriter writer : writers) {
			if (writer.getNode().getType() == 9) {
				writerForIndex = writer;
			} else {
				expStringBuilder.append(writer.getExpressionString());

			}
		}
		expStringBuilder.append(")");
		if (writerForIndex != null) {
			expStringBuilder.append(writerForIndex.getExpressionString());
		}
	}

	protected void inlineArrayHandler(List<AbstractExpressionWriter> writers) {
		AbstractExpressionWriter indexWriter = null;
		// Works like the parentheses handler but with braces, e.g. "{1, 2}[0]".
		expStringBuilder.append("{");
		for (AbstractExpressionWriter writer : writers) {
			if (writer.getNode().getType() == 9) {
				indexWriter = writer;
			} else {
				expStringBuilder.append(writer.getExpressionString());
			}
		}
		expStringBuilder.append("}");
		if (indexWriter != null) {
			expStringBuilder.append(indexWriter.getExpressionString());
		}
	}

	protected void argumentHandler(List<AbstractExpressionWriter> writers) {
		// The separator goes only between items, and an empty list writes nothing.
		for (int i = 0; i < writers.size(); i++) {
			expStringBuilder.append(writers.get(i).getExpressionString());
			if (i != writers.size() - 1) {
				expStringBuilder.append(", ");
			}
		}
	}

	protected void indexHandler(List<AbstractExpressionWriter> writers) {
		expStringBuilder.append("[");
		for (AbstractExpressionWriter writer : writers) {
			expStringBuilder.append(writer.getExpressionString());
		}
		expStringBuilder.append("]");
	}

	protected void identifierHandler(List<AbstractExpressionWriter> writers) {
		// Writes only the first child's text, not the identifier's own name.
		// InlineArrayToListWriter and JavaScriptWriter override this to write the name first.
		expStringBuilder.append(writers.get(0).getExpressionString());
	}

	
	protected void int_float_boolValueHandler() {
		expStringBuilder.append(node.getText());
	}

	protected void stringValueHandler() {
		expStringBuilder.append("'").append(node.getText()).append("'");	
	}
	
	/**
	 * The function name node has a single child, which holds the name of
	 * the function
	 */
	protected void handleFunctionName() {
		expStringBuilder.append(getFunctionNameString(node.getChild(0)
				.getText()));
	}

	/**
	 * This is to be overriden by the Client if they like to map the function
	 * name to something else, e.g they would get substring and they would like
	 * to map it to substr
	 */
	protected String getFunctionNameString(String functionName) {
		return functionName;
	}

	@Override
	public Tree getNode() {
		return node;
	}

	@Override
	public void setAsRootNodeHandler() {
		setRootNodeWriter(true);
	}

	public List<String> getExpressionList() {
		return expressionList;
	}
	public StringBuilder getExpStringBuilder() {
		return expStringBuilder;
	}
	public void setExpStringBuilder(StringBuilder expStringBuilder) {
		this.expStringBuilder = expStringBuilder;
	}
	public void setRootNodeWriter(boolean isRootNodeWriter) {
		this.isRootNodeWriter = isRootNodeWriter;
	}
	public boolean isRootNodeWriter() {
		return isRootNodeWriter;
	}

}
