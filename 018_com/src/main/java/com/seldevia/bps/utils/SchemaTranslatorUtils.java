/*
 * Moves process data between files, DOM Documents and XPath-addressed values. Files become
 * Documents and Documents become temp files, through a MessageTranslator module when one is given
 * and as plain XML when the translator is null. getElementValue reads a value from a node tree in
 * one of three ways: a conditional lookup, a multi-valued read returned as a List, or a
 * single-valued read. setElementValue writes a value back and spreads a List over several targets.
 * A conditional lookup selects candidate nodes under a base path and lets ExpressionEvaluator
 * choose one through an XMLSchemaDataExtractor.
 */
package com.seldevia.bps.utils;

import com.seldevia.bps.MessageTranslator;
import com.seldevia.bps.ResourceContext;
import com.seldevia.bps.mapper.expression.DataExtractor;
import com.seldevia.bps.mapper.expression.ExpressionEvaluator;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SchemaTranslatorUtils
{
	public static void setElementValue(Document docBody, XPathExpression xPathExpr,
			Object value) throws TransformerException, ParserConfigurationException
	{
		// A List is passed on as an array, so XPathUtils.setValues receives one entry per element;
		// any other object, null included, goes to the single-value setter.
		if (value instanceof List)
		{
			@SuppressWarnings("unchecked")
			List<Object> valueList = (List<Object>) value;
			XPathUtils.setValues(docBody, xPathExpr.getXPathNodeDetails(), valueList.toArray());
		}
		else
		{
			XPathUtils.setValue(docBody, xPathExpr.getXPathNodeDetails(), value);
		}
	}
	
	public static MessageTranslator getMessageTranslator(IDfSession session,String moduleName) throws DfException
	{
		// The loaded module is cast, so a module name that does not yield a MessageTranslator
		// fails with a ClassCastException.
		return (MessageTranslator) DocbaseUtils.newModule(session,moduleName);
	}
	
	public static File convertDocumentToFile(ResourceContext context, Document docBody,
											 MessageTranslator translator) throws DfException, IOException
	{
		// With a translator, its conversion of the Document is what lands in the file; without one
		// the Document is written out as XML.
		if (translator!=null)
		{
			return convertToFile(context, translator.convertFromXML(docBody));
		}
		else
		{
			return convertToFile(context, docBody);
		}
	}
	private static File convertToFile(ResourceContext context, Document docBody) throws DfException, IOException
	{
		// The temp file comes from ClassConversionUtils with the resource context and is returned
		// to the caller.
		File fileBody = ClassConversionUtils.createTempFile(context);
		OutputStream os = new FileOutputStream(fileBody);
		XMLUtils.saveDocument(os, docBody);
		// Closing releases the file handle before the file is handed back for reading.
		os.close();
		return fileBody;
	}
	private static File convertToFile(ResourceContext context, InputStream inputStream) throws DfException, IOException
	{
		return ClassConversionUtils.convertToFile(context, inputStream);
	}
	public static Object getElementValue(Node docBody, XPathExpression xPathExpr)
			throws Exception
	{
		// Conditions are checked first, so a conditional expression is never read as a plain
		// multi-valued or single path.
		if (xPathExpr.isConditon())
		{
			return getElementValueBasedOnCondition(docBody, xPathExpr);
		}
		else
		{
			if (xPathExpr.isMultiValued())
			{

				// Multi-valued results come back as a fixed-size List view over the returned
				// array.
				return Arrays.asList(XPathUtils.getValuesAsObj(docBody, xPathExpr));
			}
			else
			{

				return XPathUtils.getValueAsObj(docBody, xPathExpr);
			}
		}
	}
	public static Document convertFileToDocument(File file,
			MessageTranslator translator) throws DfException, IOException,
			ParserConfigurationException, SAXException
	{
		if (translator!=null)
		{
			FileInputStream is = new FileInputStream(file);
			// The finally block closes the input stream whether convertToXML returns or throws.
			try
			{
				Document doc = translator.convertToXML(is);
				return doc;
			}
			finally
			{
				is.close();
			}
		}
		else
		{
			return convertFileToDocument(file);
		}
					
	}
	private static Document convertFileToDocument(File file) throws DfException, IOException,
			ParserConfigurationException, SAXException
	{
									 
		FileInputStream is = new FileInputStream(file);
		// Parsing goes through XMLUtils.parse, which is namespace-aware.
		Document doc = XMLUtils.parse(is);
		is.close();	
		return doc;
	}

	private static Object getElementValueBasedOnCondition(Node docBody,
			XPathExpression xPathExpr) throws Exception
	{
		String baseNode = xPathExpr.getConditionBaseNode();
		// The candidates are the nodes that the base path selects once "[ALL]" is appended to it.
		XPathExpression baseNodeExpr = new XPathExpression(baseNode + "[ALL]");
		NodeList nl = XPathUtils.getSelectedNodeList(docBody, baseNodeExpr);
		// nodes copies the NodeList into an array for ExpressionEvaluator, while the extractor
		// keeps the NodeList itself to look up each node's position.
		List<Node> nodes = new ArrayList<Node>();
		for (int i = 0; i < nl.getLength(); i++)
		{
			nodes.add(nl.item(i));
		}
		DataExtractor<Node> xmlDataExtractor = new XMLSchemaDataExtractor(nl, baseNode);
		Node matchingNode =  ExpressionEvaluator.evaluate(nodes.toArray(new Node[0]), xPathExpr.getConditiontExpressionNode(), xmlDataExtractor);
		// When no node meets the condition, the result is null rather than an exception.
		if(matchingNode == null) {
			return null;
		}
		// The value is read from the matching node with the condition's attribute path, through
		// the same extractor the evaluator used.
		return xmlDataExtractor.getValue(matchingNode, xPathExpr.getConditionAttrNode());
	}  
}
