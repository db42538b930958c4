/*
 * XPath extension function that pulls one captured substring out of a node's text, or out of a
 * plain value's string form, using a wildcard pattern in which $id$ marks the part to capture.
 */
package com.seldevia.bps.utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPathFunction;
import javax.xml.xpath.XPathFunctionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RegexXPathFunction implements XPathFunction {
	/**
	 * For a NodeList it reads the first child of the first node; for a Node, its first child's
	 * value. The second argument is the pattern. It returns group 1 of the first match, or null.
	 */
	public Object evaluate(@SuppressWarnings("rawtypes") List args) throws XPathFunctionException {
		String value;
		Object object = args.get(0);
		if(object instanceof NodeList) {
			NodeList nodeList = (NodeList) object;
			value = nodeList.item(0).getFirstChild().getNodeValue();
		}
		else if(object instanceof Node){
			Node node = (Node) object;
			value = node.getFirstChild().getNodeValue();
		}
		else{
			value = object.toString();
		}

		String regex = args.get(1).toString();
		Pattern correlationInfo =  convertCorrelationPatternToRegEx(regex);

		Matcher matcher = correlationInfo.matcher(value);
		// Example: "ORD-$id$" becomes "ORD-(.*)", and on "ORD-42" this returns "42". Any pattern
		// without exactly one group yields null.
		if(matcher.find() && matcher.groupCount() == 1){
			return matcher.group(1);
		}
		return null;
	}
	
	/**
	 * Backslash comes first in the list, so the escapes added for later characters are not
	 * doubled. The escaping runs before the wildcard replacements, so the inserted ".*" and "(.*)"
	 * keep their meaning. "$" is escaped last, after every "$id$" has been replaced.
	 */
	public static Pattern convertCorrelationPatternToRegEx(String filePattern) {
		String regExPattern = filePattern;
		String specialChars = "\\.[]+(){}^&";
		for (int i = 0; i < specialChars.length(); i++) {
			regExPattern = regExPattern.replace("" + specialChars.charAt(i),
					"\\" + specialChars.charAt(i));
		}
		regExPattern = regExPattern.replace("*", ".*");
		regExPattern = regExPattern.replace("?", ".");
		regExPattern = regExPattern.replace("$id$", "(.*)");
		regExPattern = regExPattern.replace("$", "\\$");
		return Pattern.compile(regExPattern);
	}
}
