/*
 * Resolves dotted paths such as "order.items.price" against context trees. The first segment picks
 * a root by name, and each later segment steps into a CompositeNode's child. Every query goes
 * through getNode.
 */
package com.emc.xcp.builder.expr.util.impl;

import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContextTreeWalker {
  
	/**
	 * Keyed by root name, so a later root with the same name replaces an earlier one.
	 */
	private Map<String, ContextNode> rootNodesMap = new HashMap<String, ContextNode>();
	
	public ContextTreeWalker(List<ContextNode> contextNodes){
		for(ContextNode contextNode: contextNodes){
			rootNodesMap.put(contextNode.getName(), contextNode);
		}
	}
	
	public ContextTreeWalker(ContextNode contextNode){
		rootNodesMap.put(contextNode.getName(), contextNode);
	}
	
	public boolean isNodeRepeating(String path) {
		ContextNode tempNode = getNode(path);
		if (tempNode == null) {
			return false;
		}
		return tempNode.isRepeating();
	}
	
	public static ContextNode getChildContextNode(ContextNode contextNode, String childName){
		ContextTreeWalker walker = new ContextTreeWalker(contextNode);
		// The path starts with the parent's name, the only root this walker holds.
		return walker.getContextNode(contextNode.getName()+"."+childName);
	}

	public boolean isValidPath(String path) {
		if (getNode(path) != null) {
			return true;
		}
		return false;
	}

	public ContextNode getNode(String path) {
		String[] strArray = path.split("\\.");
		int length = strArray.length;
		ContextNode tempNode = rootNodesMap.get(strArray[0]);
		for (int i = 1; i < length; i++) {
			// Returns null as soon as a segment is missing or its parent is not composite. A
			// one-segment path returns the root itself.
			if (tempNode == null || !(tempNode instanceof CompositeNode)) {
				return null;
			}
			tempNode = ((CompositeNode) tempNode).getChildNode(strArray[i]);
		}
		return tempNode;
	}
	
	public ContextNode getContextNode(String path) {
		 return getNode(path);
	}
	
}
