/*
 * Reads a named value from one node of a fixed node list by rebuilding an indexed path from the
 * base path and that node's position in the list.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.mapper.expression.DataExtractor;

import java.util.Arrays;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLSchemaDataExtractor implements DataExtractor<Node>{
	private String baseNode = null;
	/**
	 * The position of a node is taken from this list, so it must be the same list that the
	 * candidate nodes came from.
	 */
	private NodeList nl;

	
	public XMLSchemaDataExtractor(NodeList nl, String baseNode) {
		this.nl = nl;
		this.baseNode = baseNode;
	}

	public Object getValue(Node data, String nodeName) throws Exception {
		// A node not found in the list keeps position 0 and is read as if it were the first one.
		int elementIndex = 0;
		for(int index=0; index < nl.getLength(); index++) {
			if(nl.item(index).equals(data)) {
				elementIndex = index;
				break;
			}
				
		}
		
		// Example: base "Orders/Order", the third node and name "Amount" give
		// "Orders/Order[2]/Amount", which is evaluated relative to the node itself.
		String indexedNodeName = "[" + elementIndex + "]" + "/"+ nodeName;

		XPathExpression xPathExpr = new XPathExpression(baseNode + indexedNodeName);
		if (xPathExpr.isMultiValued())
		{
			
			return Arrays.asList(XPathUtils.getValuesAsObj(data, xPathExpr));
		}
		else
		{
			
			return XPathUtils.getValueAsObj(data, xPathExpr);
		}
	
	}


}
