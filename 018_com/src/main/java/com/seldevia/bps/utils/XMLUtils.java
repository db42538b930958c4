/*
 * Static DOM helpers for building, parsing, querying, editing and serializing XML. Parsing uses a
 * DocumentBuilder made fresh on each call, namespace-aware unless asked otherwise. XPath queries
 * and string serialization use per-thread factories from ThreadLocalXPathFactory and
 * ThreadLocalTransformerFactory, while saveDocument and saveElement use an indenting serializer
 * from XMLUtilsFactory. The namespace helpers walk xmlns declarations from an element up through
 * its ancestors, and getNSPrefix reuses a prefix already bound or declares a new nsN prefix on the
 * element.
 */
package com.seldevia.bps.utils;

import com.seldevia.fc.internal.xml.IXMLOutputFormat;
import com.seldevia.fc.internal.xml.IXMLSerializer;
import com.seldevia.fc.internal.xml.XMLUtilsFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class XMLUtils
{

	private XMLUtils()
	{
		// do not instantiate
	}

	public static XPathFactory getXPathFactory()
	{
		// Each thread gets its own factory, so calls from different threads never share one.
		return ThreadLocalXPathFactory.getInstance();
	}

	public static TransformerFactory getTransformerFactory()
	{
		return ThreadLocalTransformerFactory.getInstance();
	}

	/**
	 * creates an empty document.
	 * 
	 * @return
	 * @throws ParserConfigurationException
	 */
	public static Document newDocument() throws ParserConfigurationException
	{
		// The builder is namespace-aware, the default of getDocumentBuilder().
		DocumentBuilder docBuilder = getDocumentBuilder();
		Document doc = docBuilder.newDocument();
		return doc;
	}

	/**
	 * Saves the document into the given stream.
	 * 
	 * @param os
	 * @param doc
	 * @throws IOException
	 */
	public static void saveDocument(OutputStream os, Document doc) throws IOException
	{
		// A new serializer is built on each call and writes straight into os.
		IXMLSerializer writer = getXMLSerializer(os);
		writer.serialize(doc);
	}

	public static void saveElement(OutputStream os, Element elt) throws IOException
	{
		IXMLSerializer writer = getXMLSerializer(os);
		writer.serialize(elt);
	}

	public static void setElementValue(Node element, String value)
	{
		// remove the existing text and CDATA children.
		NodeList nl = element.getChildNodes();
		// The loop runs backwards because the child list is live: removing nodes while moving
		// forward would shift later nodes down and skip some. Element and comment children stay in
		// place.
		for (int i = nl.getLength() - 1; i >= 0; i--)
		{
			Node node = nl.item(i);
			if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				element.removeChild(node);
			}
		}
		// The new text goes after any remaining children; for example, <a>old<b/></a> set to "new"
		// becomes <a><b/>new</a>.
		element.appendChild(element.getOwnerDocument().createTextNode(value));
	}

	private static IXMLSerializer getXMLSerializer(OutputStream os)
	{
		// A fresh factory and output format on each call keep each writer's settings separate.
		XMLUtilsFactory factory = new XMLUtilsFactory();
		IXMLOutputFormat outputFormat = factory.getXMLOutputFormat();
		outputFormat.setIndenting(true);
		outputFormat.setLineWidth(0);

		IXMLSerializer writer = factory.getXMLSerializer();
		writer.setOutputStream(os);
		writer.setOutputFormat(outputFormat);
		return writer;
	}

	public static NodeList getElements(Node context, String xPathExpression)
            throws XPathExpressionException
	{

		// A new XPath object is made on each call from this thread's factory.
		XPath xpath = getXPathFactory().newXPath();
		return getNodeList(xpath, xPathExpression, context);
	}

	/**
	 * Gets the text content of the nodes matching the given xPath.
	 * 
	 * @param doc
	 * @param xPath
	 * @throws XPathExpressionException
	 */
	public static String[] getNodeListValuesAsText(Document doc, String xPath) throws XPathExpressionException
	{
		XPath xpath = getXPathFactory().newXPath();
		NodeList nl = getNodeList(xpath, xPath, doc);
		List<String> values = new ArrayList<String>();
		// No match gives an empty array, never null.
		if (nl == null || nl.getLength() == 0)
			return new String[] {};

		for (int i = 0; i < nl.getLength(); i++)
		{
			Node node = nl.item(i);
			// getTextContent includes the text of all descendants, so nested elements add their
			// text as well.
			values.add(node.getTextContent());
		}
		return values.toArray(new String[0]);
	}

	public static NodeList getNodeList(XPath xpath, String xPathExpression,
			Node context) throws XPathExpressionException
	{
		// The expression is compiled on every call; compiled expressions are not cached.
		javax.xml.xpath.XPathExpression expr = xpath.compile(xPathExpression);
		return (NodeList) expr.evaluate(context, XPathConstants.NODESET);
	}

	public static Node getNode(XPath xpath, String xPathExpression, Node context)
			throws XPathExpressionException
	{
		javax.xml.xpath.XPathExpression expr = xpath.compile(xPathExpression);
		// NODE yields only the first match, or null when nothing matches.
		return (Node) expr.evaluate(context, XPathConstants.NODE);
	}

	public static String getString(XPath xpath, String xPathExpression,
			Node context) throws XPathExpressionException
	{
		javax.xml.xpath.XPathExpression expr = xpath.compile(xPathExpression);
		// STRING applies XPath string conversion, so a node-set yields the string value of its
		// first node and no match yields "".
		return (String) expr.evaluate(context, XPathConstants.STRING);
	}

	public static String getElementValue(Node context, String xpathExpression)
			throws XPathExpressionException
	{
		// No match gives "" rather than null, so a missing element reads the same as an empty one.
		Element elt = getElement(context, xpathExpression);
		if (elt != null)
		{
			String eltvalue = getElementValue(elt);
			return eltvalue;
		}
		else
		{
			return "";
		}
	}

	public static Element getElement(Node context, String xpathExpression)
			throws XPathExpressionException
	{
		XPath xpath = getXPathFactory().newXPath();
		NodeList nl = getNodeList(xpath, xpathExpression, context);
		if (nl == null || nl.getLength() == 0)
			return null;
		// The first match is cast to Element, so the expression must select elements; an attribute
		// or text match throws ClassCastException.
		Element elt = (Element) nl.item(0);
		return elt;
	}

	public static String getAttributeValue(Node elt, String attrName)
	{
		NamedNodeMap nodeMap = elt.getAttributes();
		// Attributes are matched by qualified node name, so a prefixed attribute must be requested
		// with its prefix; a missing attribute gives "".
		for (int i = 0; i < nodeMap.getLength(); i++)
		{
			Node attrNode = nodeMap.item(i);
			if (attrNode.getNodeName().equals(attrName))
				return attrNode.getNodeValue();
		}
		return "";
	}

	/**
	 * This is a recursive function
	 * 
	 * @param elt
	 * @return
	 */
	public static String getElementValue(Node elt)
	{
		// The recursion appends text and CDATA in document order and descends into child elements,
		// skipping comments and processing instructions. For example,
		// <a>x<b>y</b><![CDATA[z]]></a> gives "xyz".
		StringBuffer buf = new StringBuffer();

		NodeList nl = elt.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++)
		{
			Node n = nl.item(i);
			if (n.getNodeType() == Node.TEXT_NODE)
			{
				Text text = (org.w3c.dom.Text) n;
				buf.append(text.getData());
			}
			else if (n.getNodeType() == Node.CDATA_SECTION_NODE)
			{
				CDATASection cDataSec = (CDATASection) n;
				buf.append(cDataSec.getData());
			}
			else if (n.getNodeType() == Node.ELEMENT_NODE)
			{
				buf.append(getElementValue(n));
			}
		}

		return buf.toString();
	}

	public static Element appendCDATAChildElement(Element parentElt, String childTagName,
			String value)
	{
		return appendChildElt(parentElt, childTagName, value, true);

	}

	public static Element appendTextNodeChildElement(Element parentElt, String childTagName,
			String value)
	{
		return appendChildElt(parentElt, childTagName, value, false);
	}

	private static Element appendChildElt(Element parentElt, String childTagName, String value,
			boolean useCDATA)
	{
		// The child is created in the parent's owner document and appended as its last child
		// before any content is added.
		Document doc = parentElt.getOwnerDocument();
		Element childElt = doc.createElement(childTagName);
		parentElt.appendChild(childElt);
		// A null value leaves the new element empty.
		if (value != null)
		{
			if (useCDATA)
			{
				childElt.appendChild(doc.createCDATASection(value));
			}
			else
			{
				childElt.appendChild(doc.createTextNode(value));
			}
		}
		return childElt;
	}

	/**
	 * Multi-line values are stored as CDATA, others as text.
	 */
	public static Element appendChildElement(Element parentElt, String childTagName, String value)
	{
		// Example: "line1\nline2" goes into a CDATA section, while "one line" goes into a text
		// node.
		if (value != null && value.contains("\n"))
		{
			return appendChildElt(parentElt, childTagName, value, true);
		}
		else
		{
			return appendChildElt(parentElt, childTagName, value, false);
		}

	}

	public static Document parse(InputStream is) throws IOException,
			ParserConfigurationException, SAXException
	{
		// Parsing is namespace-aware by default.
		return parse(is, true);
	}

	public static Document parse(InputStream is, boolean nsAware) throws IOException,
			ParserConfigurationException, SAXException
	{
		DocumentBuilder docBuilder = getDocumentBuilder(nsAware);
		Document doc = docBuilder.parse(is);
		return doc;
	}

	/**
	 * Reads the document located in the specified url.
	 * 
	 * @param url
	 * @return
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	public static Document parse(String url) throws IOException, ParserConfigurationException,
			SAXException
	{
		DocumentBuilder docBuilder = getDocumentBuilder();
		// The string is handed to DocumentBuilder.parse as a URI.
		Document doc = docBuilder.parse(url);
		return doc;
	}

	public static DocumentBuilder getDocumentBuilder() throws ParserConfigurationException
	{
		return getDocumentBuilder(true);
	}

	public static String getNamespaceURI(Element element, String prefix)
	{
		// An empty prefix looks up the default namespace through xmlns; DOM's getAttribute returns
		// "" when the attribute is absent, and that case falls through to the parent.
		if(StringUtils.isEmpty(prefix)) {
			String defaNS = element.getAttribute("xmlns");
			if(!StringUtils.isEmpty(defaNS))
				return defaNS;
		} else {
			NamedNodeMap attrs = element.getAttributes();
			for (int i = 0; i < attrs.getLength(); i++)
			{
				Node attr = attrs.item(i);
				// Example: prefix "xs" matches an attribute named "xmlns:xs".
				if (attr.getNodeName().equals("xmlns:" + prefix))
				{
					return attr.getNodeValue();
				}
			}
		}
		// The search climbs to the nearest ancestor that declares the prefix; running out of
		// element ancestors returns null.
		Node parent = element.getParentNode();
		if (parent != null && parent instanceof Element)
			return getNamespaceURI((Element) parent, prefix);
		return null;
	}

	public static String getTargetNamespace(Element element)   {
		// The nearest targetNamespace, on the element or on an ancestor, wins.
		String defaNS = element.getAttribute("targetNamespace");
			if(!StringUtils.isEmpty(defaNS))
				return defaNS;
		Node parent = element.getParentNode();
		if (parent != null && parent instanceof Element)
			return getTargetNamespace((Element) parent);
		return null;
	}

	private static String getNamespacePrefix(Element element, String nsURI)
	{
		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
		{
			Node attr = attrs.item(i);
			// A null nsURI matches any prefixed declaration, so the first prefix found is
			// returned. substring(6) strips "xmlns:", so "xmlns:ns0" gives "ns0".
			if (attr.getNodeName().startsWith("xmlns:"))
				if ((nsURI != null && attr.getNodeValue().equals(nsURI)) || nsURI == null)
					return attr.getNodeName().substring(6);
		}
		Node parent = element.getParentNode();
		if (parent != null && parent instanceof Element)
			return getNamespacePrefix((Element) parent, nsURI);
		return null;
	}
	private static String[] getNamespacePrefixes(Element element, String nsURI)
	{
		List<String> prefixes = new ArrayList<String>();
		NamedNodeMap attrs = element.getAttributes();
		for (int i = 0; i < attrs.getLength(); i++)
		{
			Node attr = attrs.item(i);
			// Prefixes are collected from the element and all its ancestors, nearest first; a
			// prefix declared at several levels appears more than once.
			if (attr.getNodeName().startsWith("xmlns:"))
				if ((nsURI != null && attr.getNodeValue().equals(nsURI)) || nsURI == null)
					prefixes.add(attr.getNodeName().substring(6));
		}
		Node parent = element.getParentNode();
		if (parent != null && parent instanceof Element)
			prefixes.addAll(Arrays.asList(getNamespacePrefixes((Element) parent, nsURI)));
		return prefixes.toArray(new String[0]);
	}
	
	public static String getNewNamespacePrefix(Element element)
	{
		List<String> prefixes = Arrays.asList(getNamespacePrefixes(element, null));
		// Example: with ns0 and ns1 already in scope, the loop tries ns0 and ns1 and returns ns2.
		int i = 0;
		String newPrefix = "ns" + i;
		while ((prefixes.contains(newPrefix))) {
			newPrefix = "ns" + ++i;
		}
		return newPrefix;
	}

	public static DocumentBuilder getDocumentBuilder(boolean nsAware) throws ParserConfigurationException
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Each call builds a new factory. Entity references are kept as nodes rather than
		// expanded, and the secure-processing feature is switched on; setFeature throws
		// ParserConfigurationException on a parser that does not support it.
		factory.setNamespaceAware(nsAware);
		factory.setExpandEntityReferences(false);
		factory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
		
		DocumentBuilder docBuilder = factory.newDocumentBuilder();
		return docBuilder;
	}

	public static void setElementValues(NodeList nl, String... value)
	{
		// Nothing is written when there are no nodes or no values.
		if (nl == null || nl.getLength() == 0 || value.length == 0)
			return;
		// Equal counts map values to nodes one to one; any other count puts value[0] on every
		// node. For example, three nodes and two values all get the first value.
		if (value.length == nl.getLength())
			for (int i = 0; i < nl.getLength(); i++)
			{
				XMLUtils.setElementValue(nl.item(i), value[i]);
			}
		else
		// value mapped to all the nodes.
		{
			for (int i = 0; i < nl.getLength(); i++)
			{
				XMLUtils.setElementValue(nl.item(i), value[0]);
			}
		}
	}

	public static String serializeNode(Node node) throws TransformerException
	{
		Source source = new DOMSource(node);
		StringWriter sw = new StringWriter();
		Result result = new StreamResult(sw);
		TransformerFactory factory = getTransformerFactory();
		// A new Transformer is made on each call, so transformers are never shared between calls;
		// without a stylesheet it copies the node unchanged.
		Transformer transformer = factory.newTransformer();
		transformer.transform(source, result);
		return sw.toString();
	}

	public static void serializeNode(OutputStream os, Node node) throws TransformerException
	{
		Source source = new DOMSource(node);
		Result result = new StreamResult(os);
		TransformerFactory factory = getTransformerFactory();
		Transformer transformer = factory.newTransformer();
		transformer.transform(source, result);
	}
	public static String getNSPrefix(Element element, String schemaNamespace)
	{
		// These asserts run only when assertions are enabled, so otherwise a null reaches
		// getNamespacePrefix.
		assert schemaNamespace != null;
		assert element != null;
		String prefix = getNamespacePrefix(element, schemaNamespace);
		// When no prefix is in scope for the URI, a fresh nsN prefix is declared on this element
		// itself, which modifies the tree.
		if (prefix == null)
		{
			prefix = XMLUtils.getNewNamespacePrefix(element);
			XMLUtils.addNamespace(element, prefix, schemaNamespace);
		}
		return prefix;
	}

	public static void addNamespace(Element element, String prefix, String namespaceURI)
	{
		// The binding is written as a plain "xmlns:" attribute through setAttribute, not through
		// setAttributeNS.
		element.setAttribute("xmlns:" + prefix, namespaceURI);
	}

}
