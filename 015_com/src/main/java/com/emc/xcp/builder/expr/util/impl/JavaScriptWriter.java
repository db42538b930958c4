/*
 * Renders the expression tree as JavaScript. AND and OR become && and ||, inline arrays become
 * square-bracket literals, and identifiers become dotted property access with any index after the
 * name. Other nodes keep the base output.
 */
package com.emc.xcp.builder.expr.util.impl;

import com.emc.xcp.builder.expr.util.AbstractExpressionWriter;
import com.emc.xcp.builder.expr.util.NodeHandler;

import java.util.List;

import org.antlr.runtime.tree.Tree;

public class JavaScriptWriter extends AbstractExpressionWriter {

	@Override
	protected void identifierHandler(List<AbstractExpressionWriter> writers) {
		// Two children are an index and the following identifier, in either order: "items", "[0]"
		// and "price" give "items[0].price". One child "id" gives "items.id".
		getExpStringBuilder().append(getNode().getText());
		if (writers.size() == 2) {
			NodeHandler indexWriter = null;
			NodeHandler siblingWriter = null;
			Tree writerNode = writers.get(0).getNode();
			if (writerNode.getType() == 9) {
				indexWriter = writers.get(0);
				siblingWriter = writers.get(1);
			} else {
				indexWriter = writers.get(1);
				siblingWriter = writers.get(0);
			}

			String indexWriterString = ((JavaScriptWriter) indexWriter)
					.getExpressionString();
			getExpStringBuilder().append(indexWriterString);
			getExpStringBuilder().append("."); 
			getExpStringBuilder().append(
					((JavaScriptWriter) siblingWriter).getExpressionString());
		} else if (writers.size() == 1) {
			getExpStringBuilder().append(".");
			super.identifierHandler(writers);
		}
	}

	@Override
	protected void binaryOperatorHandler(
			List<AbstractExpressionWriter> nodeHandlers) {
		// A null side, which the walker returns for an empty group, is left out.
		if (nodeHandlers.get(0) != null) {
			getExpStringBuilder().append(
					nodeHandlers.get(0).getExpressionString());
		}

		// The match ignores case, and other operators keep their own text, e.g. "a > b".
		if (getNode().getText().equalsIgnoreCase("OR")) {
			getExpStringBuilder().append(" ").append("||").append(" ");
		} else if (getNode().getText().equalsIgnoreCase("AND")) {
			getExpStringBuilder().append(" ").append("&&").append(" ");
		} else {
			getExpStringBuilder().append(" ").append(getNode().getText())
					.append(" ");
		}

		if (nodeHandlers.get(1) != null) {
			getExpStringBuilder().append(
					nodeHandlers.get(1).getExpressionString());
		}
	}
	
	@Override
	protected void inlineArrayHandler(List<AbstractExpressionWriter> writers) {
		// All children go inside the brackets, so the joined arguments give "[1, 2]".
		getExpStringBuilder().append("[");
		for (AbstractExpressionWriter writer : writers) {
			getExpStringBuilder().append(writer.getExpressionString());
		}
		getExpStringBuilder().append("]");
	}

	@Override
	protected void argumentHandler(List<AbstractExpressionWriter> writers) {
		
		boolean isParentInLineArray = (getNode().getParent().getType() == 11);
		// Lists outside an inline array keep the base rendering, and lists inside one are joined
		// with ", " as well.
		if (!isParentInLineArray) {
			super.argumentHandler(writers);
			return;
		}
		for (int i = 0; i < writers.size(); i++) {
			getExpStringBuilder().append(writers.get(i).getExpressionString());
			if (i != writers.size() - 1) {
				getExpStringBuilder().append(", ");
			}
		}
	}
}
