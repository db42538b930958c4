/*
 * Builds a JAXP DocumentBuilder with the caller's validation and namespace settings, turning a
 * configuration failure into an unchecked exception.
 */
package com.seldevia.xml.common;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Creates the DOM parsers the XML application code uses.
 */
public final class DfParserFactory
{
	public static DocumentBuilder newDOMParser(boolean validation, boolean namespaceAware)
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(validation);
		factory.setNamespaceAware(namespaceAware);
		try
		{
			return factory.newDocumentBuilder();
		}
		catch (ParserConfigurationException e)
		{
			// Callers need not catch the checked ParserConfigurationException; the original is
			// kept as the cause.
			throw new IllegalStateException(e);
		}
	}
}
