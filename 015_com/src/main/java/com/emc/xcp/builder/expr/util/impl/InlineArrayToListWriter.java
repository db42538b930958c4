/*
 * Writes expressions like the base writer, except that inline arrays lose their braces and
 * separators while each element's text is collected in the expression list. Identifiers use bean
 * notation: the name, any index, then "." and the following identifier.
 */
package com.emc.xcp.builder.expr.util.impl;

import com.emc.xcp.builder.expr.util.AbstractExpressionWriter;
import com.emc.xcp.builder.expr.util.NodeHandler;

import java.util.List;

import org.antlr.runtime.tree.Tree;

public class InlineArrayToListWriter extends AbstractExpressionWriter {
	
	
	@Override
	protected void identifierHandler(List<AbstractExpressionWriter> writers){
		// "items" with children "[0]" and "price", in either order, gives "items[0].price", and
		// one child "id" gives "items.id". The casts need every child to be of this class.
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

			String indexWriterString = ((InlineArrayToListWriter)indexWriter).getExpressionString();
			getExpStringBuilder().append(indexWriterString);
			getExpStringBuilder().append("."); // have to append to get java bean notation 
			getExpStringBuilder().append(((InlineArrayToListWriter)siblingWriter).getExpressionString());
		} else if (writers.size() == 1) {
			getExpStringBuilder().append(".");
			super.identifierHandler(writers);
		}
	}
	
	
	@Override
	protected void inlineArrayHandler(List<AbstractExpressionWriter> writers) {
		AbstractExpressionWriter indexWriter = null;
		// Element and index lists are merged upward, so the array writer ends up holding every
		// element.
		for (AbstractExpressionWriter writer : writers) {
			if (writer.getNode().getType() == 9) {
				indexWriter = writer;
			} else {
				getExpStringBuilder().append(writer.getExpressionString());
				getExpressionList().addAll(writer.getExpressionList());
			}
		}
		
		if (indexWriter != null) {
			getExpStringBuilder().append(indexWriter.getExpressionString());
			getExpressionList().addAll(indexWriter.getExpressionList());
		}
	}
	
	@Override
	protected void argumentHandler(List<AbstractExpressionWriter> writers) {
		// Only argument lists directly inside an inline array are handled here; all others are
		// joined with ", " as in the base class.
		boolean isParentInLineArray = (getNode().getParent().getType() == 11);
		if(!isParentInLineArray){
			super.argumentHandler(writers);
			return;
		}
		boolean allArgsNodeTypeIsSame = true;
		int firstChildType = -1;
		for( int i = 0; i < writers.size(); i++){
			if(i == 0){
				firstChildType = writers.get(i).getNode().getType();
			}
			else if(firstChildType != writers.get(i).getNode().getType()){
				allArgsNodeTypeIsSame = false;
				break;
			}
		}
		
		// Each argument is appended with no separator and also listed, so "{1, 2}" writes "12" and
		// lists "1" and "2".
		for (int i = 0; i < writers.size(); i++) {
			if (!allArgsNodeTypeIsSame) {
				getExpStringBuilder().append(writers.get(i).getExpressionString());
				getExpressionList().add(writers.get(i).getExpressionString());
			} else {
				getExpStringBuilder().append(writers.get(i).getExpressionString());
				getExpressionList().add(writers.get(i).getExpressionString());
			}
		}
	}
}
