/*
 * Resolves XPath extension functions: only getCorrelationIdWithRegex in namespace URI "bpm" with
 * exactly two arguments yields a new RegexXPathFunction.
 */
package com.seldevia.bps.utils;

import javax.xml.namespace.QName;
import javax.xml.xpath.XPathFunction;
import javax.xml.xpath.XPathFunctionResolver;

public class CustomXPathFunctionResolver implements XPathFunctionResolver {

	public XPathFunction resolveFunction(QName functionName, int arity) {
		if (functionName.getNamespaceURI().equals("bpm") &&
			functionName.getLocalPart().equals("getCorrelationIdWithRegex") && 
			arity == 2) { 
			return new RegexXPathFunction();
        }
         // Null tells the XPath engine that no function matches this name and arity.
         return null;
	}
}
