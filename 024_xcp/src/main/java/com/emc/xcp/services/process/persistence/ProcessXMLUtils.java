/*
 * Writes process variable values into a process-data XML DOM. setProcessXmlDocument finds the
 * ProcessData/Variables element, matches each map key against the tag names of its child elements,
 * and passes the match to setProcessVariableValue. A list replaces the element with one new child
 * per item, while any other value sets the element's text. Null values and null list items are
 * written as empty strings, and keys with no matching element are skipped.
 */
package com.emc.xcp.services.process.persistence;

import com.seldevia.bps.utils.ClassConversionUtils;
import com.seldevia.bps.utils.XMLUtils;
import com.seldevia.fc.common.DfException;

import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathExpressionException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProcessXMLUtils {

	private static final Logger LOGGER = Logger
			.getLogger(ProcessXMLUtils.class);

	private static void removeNode(Element variableElt, Node variableNode) {
		variableElt.removeChild(variableNode);
	}

	public static void setProcessXmlDocument(
			Map<String, Object> processVariableList, Document processXmlDoc)
			throws DfException {

		try {
			Element variablesEle = XMLUtils.getElement(
					processXmlDoc.getDocumentElement(), "ProcessData/Variables");
			// Only element child nodes are cast to Element below; whitespace text or comment
			// nodes are skipped.
			NodeList variablesNoteList = variablesEle.getChildNodes();
			if (processVariableList.size() > 0) {
				for (String varName : processVariableList.keySet()) {
					// getChildNodes gives a live NodeList, so nodes removed or appended while
					// handling one key are already reflected when the next key is matched.
					for (int i = 0; i < variablesNoteList.getLength(); i++) {
						Node node = variablesNoteList.item(i);
						if (node.getNodeType() != Node.ELEMENT_NODE) {
							continue;
						}
						Element variableElt = (Element) node;
						String variableName = variableElt.getTagName();
						if (variableName.equals(varName)) {
							setProcessVariableValue(variablesEle, node,
									processVariableList.get(varName), varName);
							// Only the first child whose tag matches is updated; later children
							// with the same tag are left unchanged.
							break;
						}
					}
				}
			}
		} catch (XPathExpressionException e) {
			LOGGER.error(
					"Error occured while setting values for process variables : "
							+ e.toString(), e.getCause());
			throw new RuntimeException(
					"Error occured while setting values for process variables",
					e);
		}
	}

	/**
	 * variableElt is the parent Variables element, not the variable itself. For a list, the
	 * matched node is removed and one child named variableName is appended per item. Under name
	 * tags, [a, null] yields children with text a and empty text, and an empty list removes the
	 * variable without adding any.
	 */
	public static void setProcessVariableValue(Element variableElt,
			Node variableNode, Object variableValue, String variableName)
			throws DfException {
		if (variableValue instanceof List && variableValue != null) {
			removeNode(variableElt, variableNode);
			for (Object var : (List<?>) variableValue) {
				var = (var != null) ? var : "";
				XMLUtils.appendChildElement(variableElt, variableName,
						ClassConversionUtils.convertToString(var));
			}
		} else {
			// A null value becomes an empty string, so convertToString always receives an object
			// and the node's text is cleared rather than skipped.
			variableValue = (variableValue != null) ? variableValue : "";
			XMLUtils.setElementValue(variableNode,
					ClassConversionUtils.convertToString(variableValue));
		}

	}

}
