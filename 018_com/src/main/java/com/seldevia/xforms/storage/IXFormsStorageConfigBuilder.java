package com.seldevia.xforms.storage;

import com.seldevia.xml.common.IDfXMLApp;
import com.seldevia.xml.common.IDfXMLContentRule;

import org.xml.sax.SAXException;

/**
 * Builds the XML application configuration that maps a form's data to repository attributes.
 */
public interface IXFormsStorageConfigBuilder
{
	/**
	 * Failures while building the configuration surface as SAXException.
	 */
	public IDfXMLApp createDfXMLApp(String applicationName, String ruleElementName, String objectType)
			throws SAXException;

	public void addMappingEntry(IDfXMLContentRule xmlContentRule, String inputXPath, String attributeName,
			String dateFormat, boolean isRepeatingAttr);

	/**
	 * Declared to throw Exception, so callers must handle any serialization failure.
	 */
	public String serializeAppAsString(IDfXMLApp xmlApp) throws Exception;
}
