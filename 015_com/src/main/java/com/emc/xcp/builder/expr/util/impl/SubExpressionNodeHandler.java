package com.emc.xcp.builder.expr.util.impl;

import com.emc.xcp.builder.expr.util.AbstractExpressionWriter;
import com.emc.xcp.builder.expr.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * JavaScript writer that also records each distinct root identifier path it writes in one list
 * shared by all instances.
 */
public class SubExpressionNodeHandler extends JavaScriptWriter {

	private static List<String> subExpression;

	/**
	 * Must run before walking: the list starts null and handleNodes fails until it exists. It is
	 * shared across threads and walks.
	 */
	public static void init(){
		if (subExpression == null) {
			subExpression = new ArrayList<String>();
		}
		subExpression.clear();
	}


	public static List<String> getSubExpressions() {
		return subExpression;
	}

	protected void identifierHandler(List<AbstractExpressionWriter> writers) {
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
			String indexWriterString = ((JavaScriptWriter) indexWriter).getExpressionString();
			getExpStringBuilder().append(indexWriterString);
			getExpStringBuilder().append("."); // have to append to get java bean notation 
			getExpStringBuilder().append( ((JavaScriptWriter) siblingWriter) .getExpressionString());
		} else if (writers.size() == 1) {
			Tree writerNode = writers.get(0)
					.getNode();
			// An index alone is dropped, so "a[0]" is recorded as "a".
			if (writerNode.getType() == 9) {
				return;
			}
			getExpStringBuilder().append(".");
			getExpStringBuilder().append(writers.get(0).getExpressionString());
		}
	}

	public void handleNodes(List nodeHandlers) {
		super.handleNodes(nodeHandlers);
		
		// Only root identifier writers record, after their text is complete; duplicates are kept
		// out, so the list keeps first-seen order.
		if(getNode().getType() == 20 && (isRootNodeWriter())){
			String expressionString = getExpressionString();
			if (subExpression.contains(expressionString)) {
				return;
			}
			subExpression.add(expressionString);
		}
	}

}
