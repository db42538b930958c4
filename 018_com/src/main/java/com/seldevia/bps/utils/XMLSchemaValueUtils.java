/*
 * Reads a value from a node tree through an XPathExpression. A conditional expression picks one
 * candidate node under a base path with ExpressionEvaluator and reads the condition's attribute
 * from it; a multi-valued expression returns a List, and any other returns a single object. The
 * class has only static methods and a private constructor.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.mapper.expression.DataExtractor;
import com.seldevia.bps.mapper.expression.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLSchemaValueUtils
{

	private XMLSchemaValueUtils()
	{

	}

	public static Object getElementValue(Node docBody,
			XPathExpression xPathExpr) throws Exception
			{
		if (xPathExpr.isConditon())
		{
			return getElementValueBasedOnCondition(docBody, xPathExpr);
		}
		else
		{
			if (xPathExpr.isMultiValued())
			{
				// The List is a fixed-size view over the returned array.
				return Arrays.asList(XPathUtils.getValuesAsObj(docBody, xPathExpr));
			}
			else
			{
				return XPathUtils.getValueAsObj(docBody, xPathExpr);
			}
		}
			}

	private static Object getElementValueBasedOnCondition(Node docBody,
			XPathExpression xPathExpr) throws Exception
			{
		String baseNode = xPathExpr.getConditionBaseNode();
		// The candidates are the nodes that the base path selects once "[ALL]" is appended.
		XPathExpression baseNodeExpr = new XPathExpression(baseNode + "[ALL]");
		NodeList nl = XPathUtils.getSelectedNodeList(docBody, baseNodeExpr);
		List<Node> nodes = new ArrayList<Node>();
		for (int i = 0; i < nl.getLength(); i++)
		{
			nodes.add(nl.item(i));
		}
		DataExtractor<Node> xmlDataExtractor = new XMLSchemaDataExtractor(nl, baseNode);
		// The extractor shares the NodeList the candidates came from, so it can work out each
		// node's position.
		Node matchingNode =  ExpressionEvaluator.evaluate(nodes.toArray(new Node[0]), xPathExpr.getConditiontExpressionNode(), xmlDataExtractor);
		// When no candidate meets the condition, the result is null.
		if(matchingNode == null) {
			return null;
		}
		return xmlDataExtractor.getValue(matchingNode, xPathExpr.getConditionAttrNode());
			}
}
