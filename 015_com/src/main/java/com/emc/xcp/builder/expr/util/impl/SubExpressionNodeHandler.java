package com.emc.xcp.builder.expr.util.impl;

import com.emc.xcp.builder.expr.util.AbstractExpressionWriter;
import com.emc.xcp.builder.expr.util.NodeHandler;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.tree.Tree;

/**
 * JavaScript writer that also records each distinct root identifier path it writes in one list
 * per thread, shared by all instances on that thread.
 */
public class SubExpressionNodeHandler extends JavaScriptWriter {

	private static final ThreadLocal<List<String>> subExpression = new ThreadLocal<List<String>>();

	/**
	 * Must run before walking, on the walking thread: its list starts null and handleNodes fails
	 * until it exists. It is shared across the walks of that thread.
	 */
	public static void init(){
		if (subExpression.get() == null) {
			subExpression.set(new ArrayList<String>());
		}
		subExpression.get().clear();
	}


	public static List<String> getSubExpressions() {
		return subExpression.get();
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
			if (subExpression.get().contains(expressionString)) {
				return;
			}
			subExpression.get().add(expressionString);
		}
	}

}
