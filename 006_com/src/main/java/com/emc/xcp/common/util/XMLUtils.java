package com.emc.xcp.common.util;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * DOM helpers for the configuration XML the artifact plug-ins read.
 */
public class XMLUtils {

	/** Parses the stream into a namespace aware DOM document. */
	public static Document parse(InputStream is) throws IOException, ParserConfigurationException, SAXException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(is);
	}

	/** The text of the node and its descendants. */
	public static String getElementValue(Node elt) {
		return elt.getTextContent();
	}
}
