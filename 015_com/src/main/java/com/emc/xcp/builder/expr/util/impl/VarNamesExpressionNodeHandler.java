/*
 * Collects distinct variable names into a static list while an expression tree is walked. A
 * type-20 node that has no next sibling has its text added once, in first-seen order, and then the
 * base writer's handling runs. init must be called before a walk, and getVarNames returns the live
 * list, which the next init clears.
 */
package com.emc.xcp.builder.expr.util.impl;

import com.emc.xcp.builder.expr.util.AbstractExpressionWriter;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.tree.Tree;

public class VarNamesExpressionNodeHandler extends AbstractExpressionWriter {

	private static List<String> varNames;
	
	public static void init(){
		if( varNames == null){
			varNames = new ArrayList<String>();
		}
		varNames.clear();
	}
	
	public static List<String> getVarNames(){
		return varNames;
	}
	@Override
	public void handleNodes(List nodeHandler) {
		List<AbstractExpressionWriter> handlers = nodeHandler;
		// A null or empty handler list returns early and skips the base handling too.
		if( handlers == null || handlers.size() == 0)
			return;
		
		AbstractExpressionWriter writer = handlers.get(0);
		Tree node = writer.getNode();
		switch (node.getType()) {
		case 20:
			//only the last node of a path is recorded as a variable name
			Tree nextSiblingNode = TreeUtil.getNextSibling(node);
			if( nextSiblingNode != null )
				break;
			String varName = node.getText();
			if( !varNames.contains(varName) )
				varNames.add(varName);
			break;
		default:
			break;
		}
		super.handleNodes(nodeHandler);
	}
}
