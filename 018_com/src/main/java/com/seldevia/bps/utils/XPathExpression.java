package com.seldevia.bps.utils;

import com.seldevia.bps.mapper.expression.Expression;

import java.util.Arrays;
import java.util.Vector;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	XPathExpression represents a xPath and corresponding Namespace elemt and context, which can be passed to com.seldevia.bsf.xjava.A_XJava.setNodeValue and com.seldevia.bsf.xjava.A_XJava.getNodeValue methods.
 *  xPath: A xPathExpression contains just the path expression - /a:value[1]/b:value[3]...
 *  nsElem: This will contain namespace references corresponding to the prefixes in xPath expression.
 *  nsContext: This is a bean representation of nsElem
 *
 */
public class XPathExpression{

	private XPathNodeDetails[] xPathNodeDetails;
	private String xPathExpr;
	private Element nsElt;
	private ElementNamespaceContext nsContext;

	private String conditionbaseNode;
	private Expression conditionExpressionNode;
	private String conditionAttrNode;

	private boolean multiValued;
	private boolean isCondition;

	private String expressionStr = null;
	/**
	 * Constructor
	 * @param fqXPathExpr xPathExpression - expression of format /a:value[1]/b:value[3]...
	 */
	public XPathExpression(String fqXPathExpr) throws ParserConfigurationException{
		this(fqXPathExpr, true);
	}

	/**
	 * Constructor
	 * @param fqXPathExpr xPathExpression - expression of format /a:value[1]/b:value[3]...
	 * @param incrementIndex Indicates whether index needs to be incremented. XQuery and XPath use a 1-based index. Derby JDBC uses a 0-based index.
	 */
	public XPathExpression(String fqXPathExpr,boolean incrementIndex) throws ParserConfigurationException{
		expressionStr = fqXPathExpr;
		//Construct the xPathExpr.
		//If the expression contains condition, no need to parse the attrs, this is present for backward compatibility.
		if(SchemaConditionParsingUtils.isConditionPresent(fqXPathExpr)){
			// A condition expression keeps no node details, namespace element or built path, so
			// getXPathNodeDetails and getXPathExpr return null for it.
			Object[] parsedStrObj = SchemaConditionParsingUtils.parseExpressionForCondition(fqXPathExpr);
			conditionbaseNode = (String)parsedStrObj[0];
			conditionExpressionNode = (Expression)parsedStrObj[1];
			conditionAttrNode = (String)parsedStrObj[2];
			isCondition = true;
			return;
		}
		 
		
		int startNode = 0;
		// The first node starts at index 0, so a leading '/' is assumed; the search begins one
		// past it so the current slash is not found again.
		int endNode = fqXPathExpr.indexOf('/', startNode + 1);
		Vector xPathNodeVec = new Vector();
		boolean shouldBreak = false;

		do{
			int startNamespaceUri = fqXPathExpr.indexOf("{", startNode +1);
			int endNamespaceUri = -1;
			if(startNamespaceUri > 0){
				endNamespaceUri = fqXPathExpr.indexOf("}", startNamespaceUri + 1);
			}

			//If the curent character lies inside a "{ }" block, then taking a substring till this leads to incorrect parsing of the element.$
			//This can happen, incase the namespace uri contains '/'. So, we need to ignore '/' characters that lie inside an {} block.
			if(endNode >= startNamespaceUri && endNamespaceUri > endNode){
				endNode = fqXPathExpr.indexOf('/', endNamespaceUri);
			}

			// Stops when no further node can be cut, for example when the end search returned the
			// same position.
			if(startNode == endNode)
				break;
			
			String xPathNodeStr;
			// A negative end means this is the last node, so the rest of the string is taken and
			// the loop ends after it.
			if(endNode > 0){
				xPathNodeStr = fqXPathExpr.substring(startNode + 1,endNode);
			}else{
				xPathNodeStr = fqXPathExpr.substring(startNode + 1);
				shouldBreak = true;
			}

			//NOTE: Neped to handle sscenario where list elemt = "value[1" i.e the closing of  index "]" bracket is not provided.
			//Exception scenario
			if (!StringUtils.isEmpty(xPathNodeStr))
			{
			xPathNodeVec.add(new XPathNodeDetails(xPathNodeStr, incrementIndex));
			}
			startNode = endNode ;
			endNode = fqXPathExpr.indexOf('/', startNode + 1);
		}while(!shouldBreak && startNode < fqXPathExpr.length());

		// The array is created at the exact size, so toArray fills it in place.
		xPathNodeDetails = new XPathNodeDetails[xPathNodeVec.size()];
		xPathNodeDetails = (XPathNodeDetails[])xPathNodeVec.toArray(xPathNodeDetails);
		initialize();
	}

	public XPathExpression(XPathNodeDetails[] xPathNodeDetails) throws ParserConfigurationException{
		this.xPathNodeDetails = xPathNodeDetails;
		initialize();
	}

	private void initialize() throws ParserConfigurationException{
		// The namespace declarations are kept as xmlns attributes on a detached element of a new
		// document; nsContext holds the same prefix bindings.
		Document doc = XMLUtils.getDocumentBuilder().newDocument();
		nsElt = doc.createElement("nameSpace");
		nsContext = new ElementNamespaceContext();

		StringBuffer buf = new StringBuffer();
		// Rebuilds the path from the parsed nodes, for example {u}p:a[0] with incrementIndex on
		// becomes "/p:a[1]".
		for(int i=0;i<xPathNodeDetails.length;i++){
			buf.append("/");
			if(xPathNodeDetails[i].getNodeType() == XPathNodeDetails.ATTR)
				buf.append("@");

			// A node without a prefix is written unqualified, and its namespace URI is not
			// declared.
			if(xPathNodeDetails[i].getPrefix() != null && !StringUtils.isEmpty(xPathNodeDetails[i].getPrefix())){
				buf.append(xPathNodeDetails[i].getPrefix());
				buf.append(":");
				nsElt.setAttribute("xmlns:" + xPathNodeDetails[i].getPrefix(),xPathNodeDetails[i].getNamespaceUri());
				nsContext.addPrefixNS(xPathNodeDetails[i].getPrefix(),xPathNodeDetails[i].getNamespaceUri());
			}
			buf.append(xPathNodeDetails[i].getLocalName());

			if(xPathNodeDetails[i].getNodeType() == XPathNodeDetails.ELEMENT){
				if(xPathNodeDetails[i].getTypeQName() != null){
					buf.append("[");
					// A typed element is matched by a substring test on its xsi:type local name,
					// so one type name that contains another also matches.
					buf.append("contains(string(@xsi:type),");
					buf.append("\"");
					buf.append(xPathNodeDetails[i].getTypeQName().getLocalPart());
					buf.append("\"");
					buf.append(")");
					buf.append("]");

					nsElt.setAttribute("xmlns:xsi","http://www.w3.org/2001/XMLSchema-instance");
					nsContext.addPrefixNS("xsi","http://www.w3.org/2001/XMLSchema-instance");

					// Each typed step declares its own "typeNS" plus step position prefix, so
					// types from different namespaces on one path do not collide.
					nsElt.setAttribute("xmlns:typeNS" + i, xPathNodeDetails[i].getTypeQName().getNamespaceURI());
					nsContext.addPrefixNS("typeNS" + i,xPathNodeDetails[i].getTypeQName().getNamespaceURI());
				}

				/*
				 * Get the last index element.
				 */
				if (!(xPathNodeDetails[i].isSelectAllNodes())) {
					buf.append("[");
					if(xPathNodeDetails[i].isLastIndex()) {
					buf.append("last()");
					} else{
						buf.append(xPathNodeDetails[i].getElementIndex());
					}
					buf.append("]");
				}
				
			}
			if(xPathNodeDetails[i].isSelectAllNodes()){
				multiValued = true;
			}
		}
		xPathExpr = buf.toString();
	}

	public XPathNodeDetails[] getXPathNodeDetails(){
		return xPathNodeDetails;
	}

	public String getXPathExpr(){
		return xPathExpr;
	}

	public Element getNameSpaceContextElt(){
		return nsElt;
	}

	public NamespaceContext getNameSpaceContext(){
		return nsContext;
	}

	public boolean isMultiValued(){
		return multiValued;
	}

	public boolean isConditon(){
		return isCondition;
	}

	public String getConditionBaseNode(){
		return conditionbaseNode;
	}
	
	public Expression getConditiontExpressionNode(){
		return conditionExpressionNode;
	}
	
	public String getConditionAttrNode(){
		return conditionAttrNode;
	}

	public boolean doesNamespaceExist(){
		return nsContext != null && nsContext.doesNamespaceExist();
	}

	/**
	 *
	 * @param thatObj
	 * @return true - If the xPathNodeDetails property of the other objects matches irrespective of the values for 'xPathExpr', 'nsElt', 'nsContext', 'multiValued'; condition expressions match on their expression string
	 */
	public boolean equals(Object thatObj){
		if(this == thatObj)
			return true;
		else if(thatObj != null && this.getClass() == thatObj.getClass()){
			XPathExpression that = (XPathExpression)thatObj;
			if(this.isCondition || that.isCondition)
				return this.isCondition && that.isCondition && this.expressionStr.equals(that.expressionStr);
			if(!Arrays.equals(this.xPathNodeDetails,that.xPathNodeDetails))
				return false;
			return true;
		}else
			return false;
	}

	public int hashCode(){
		if(isCondition)
			return expressionStr.hashCode();
		return Arrays.hashCode(this.xPathNodeDetails);
	}

	public String toString(){
		// Gives back the string passed in when there was one, rather than the rebuilt path.
		if(expressionStr != null){
			return expressionStr;
		}
		else{
			return getXPathExpr();
		}
	}
}
