/*
 * Static facade that forwards every call unchanged to com.seldevia.bps.utils.XMLUtils, with the
 * same signatures and checked exceptions. It adds no logic of its own, so any change in behaviour
 * belongs in the delegate.
 */
package com.seldevia.bpm.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The XML helpers the process design and archive tools use; they do the work of
 * {@link com.seldevia.bps.utils.XMLUtils}.
 */
public class XMLUtils
{
	/**
	 * Private, because every member is a static delegate and there is no instance state.
	 */
	private XMLUtils()
	{
		// do not instantiate
	}

	public static Document parse(InputStream is) throws IOException, ParserConfigurationException, SAXException
	{
		return com.seldevia.bps.utils.XMLUtils.parse(is);
	}

	/**
	 * The delegate evaluates the XPath expression against the given context node. Any
	 * XPathExpressionException it raises passes straight through, as it does for getElement and
	 * getElementValue.
	 */
	public static NodeList getElements(Node context, String xPathExpression) throws XPathExpressionException
	{
		return com.seldevia.bps.utils.XMLUtils.getElements(context, xPathExpression);
	}

	public static Element getElement(Node context, String xpathExpression) throws XPathExpressionException
	{
		return com.seldevia.bps.utils.XMLUtils.getElement(context, xpathExpression);
	}

	public static String getElementValue(Node context, String xpathExpression) throws XPathExpressionException
	{
		return com.seldevia.bps.utils.XMLUtils.getElementValue(context, xpathExpression);
	}

	/**
	 * This is the only helper that declares no checked exception. It returns whatever element the
	 * delegate creates.
	 */
	public static Element appendChildElement(Element parentElt, String childTagName, String value)
	{
		return com.seldevia.bps.utils.XMLUtils.appendChildElement(parentElt, childTagName, value);
	}

	/**
	 * The element is written to the caller's stream, which this method does not close. IOException
	 * from the delegate propagates.
	 */
	public static void saveElement(OutputStream os, Element elt) throws IOException
	{
		com.seldevia.bps.utils.XMLUtils.saveElement(os, elt);
	}
}
