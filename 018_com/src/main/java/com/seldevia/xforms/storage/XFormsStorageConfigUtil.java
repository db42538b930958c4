/*
 * Builds slash-separated path strings for content rules and their variables through
 * DfAppUtility.getPatternAsXPath, and uses such paths to walk DOM trees or pick matching rules.
 * Rule and variable paths are joined by plain concatenation, so a variable path is read relative
 * to its rule's path. findNode and findNthNode resolve a path one child name at a time, and
 * getElementFromPattern climbs parent patterns until the built path equals the requested one.
 */
package com.seldevia.xforms.storage;

import com.seldevia.xml.common.DfAppUtility;
import com.seldevia.xml.common.DfApplication.DctmAttr;
import com.seldevia.xml.common.DfApplication.VarComponent;
import com.seldevia.xml.common.DfApplication.Variable;
import com.seldevia.xml.common.IDfElement;
import com.seldevia.xml.common.IDfElementSelectionPattern;
import com.seldevia.xml.common.IDfXMLApp;
import com.seldevia.xml.common.IDfXMLContentRule;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XFormsStorageConfigUtil {
	
	public static String getXPath(IDfXMLContentRule rule, Variable variable) {
		String rulePath = getXPath(rule);
		String varPath = getXPath(variable);
		// An empty part on either side yields "", so callers never get a half-built path.
		if ( rulePath.length() == 0 || varPath.length() == 0) return "";
		return rulePath + varPath;
	}

	public static String getXPath(IDfXMLContentRule rule, DctmAttr dctmAttr) {
    	// The variable name comes from the first template component, which must be a VarComponent
    	// or the cast throws.
    	String variableName = ((VarComponent)dctmAttr.getTemplate()[0]).getName();
		Variable[] variables = rule.getVariables();
		for (Variable variable: variables) {
			if ( variableName != null && variableName.equals(variable.getName()))
			{
				return getXPath(rule, variable);
			}
    	}
		return "";
	}
	
	public static String getXPath(IDfXMLContentRule rule) {
		return DfAppUtility.getPatternAsXPath(rule.getPattern());
	}

	public static String getXPath(Variable variable) {
		try {
			return DfAppUtility.getPatternAsXPath(variable.getCollector().getPattern());
		} catch (Exception e) {
			return "";
		}
	}
	
	public static Variable findVariable(Variable[] variables, DctmAttr dctmAttr) {
		Variable retVal = null;
		String varName = ((VarComponent)dctmAttr.getTemplate()[0]).getName();
		for (Variable variable: variables) {
			// The first variable with that name wins, and null is returned if none matches.
			if(varName.equals(variable.getName())) {
				retVal = variable;
				break;
			}
		}
		return retVal;
	}
	
	public static Node findNode(Node node, String path) {
		Node retVal = null;
		// The path must start with "/" because names[0] is the empty text before it; for "/a/b",
		// the first child named "a" is taken and the search recurses with "/b".
		String[] names = path.split("/");
		NodeList nodeList = node.getChildNodes();
		int size = nodeList.getLength();
		for (int i = 0; i < size; i++) {
			Node tmpNode = nodeList.item(i);
			if ( !tmpNode.getNodeName().equals(names[1])) continue;
			// match
			if ( names.length == 2 ) {
				retVal = tmpNode;
			} else {
				retVal = findNode(tmpNode, path.replaceFirst("/" + names[1], ""));
			}
			break;
		}
		return retVal;
	}

	public static Node findNthNode(Node node, String path, int nth) {
		Node tmpNode = findNode(node, path);
		String name = path.substring(path.lastIndexOf('/') + 1, path.length());
		// only siblings with the same name are counted
		for (int i = 1 ; i <= nth && tmpNode != null; ) {
			tmpNode = tmpNode.getNextSibling();
			if (tmpNode != null && name.equals(tmpNode.getNodeName())) {
				i++;
			}
		}
		Node retVal = tmpNode;
		return retVal;
	}

    public static IDfElement getElementFromPattern(IDfXMLContentRule rule,
          IDfElementSelectionPattern pattern, String xPath) {
    	try {
	    	String patternXPath = getXPath(rule) + DfAppUtility.getPatternAsXPath(pattern);
	    	// The path built so far must contain xPath; otherwise no ancestor pattern can match,
	    	// so null is returned.
	    	if ( patternXPath.indexOf(xPath) == -1) return null;
	    	if ( xPath.equals(patternXPath) ) return pattern.getElement();
	    	// Climbing the context rule's parent shortens the built path, and any failure on the
	    	// way up yields null.
	    	return getElementFromPattern(rule, pattern.getContextRule().getParent(), xPath);
    	} catch (Exception e) {
    		return null;
    	}
    }

	public static List<IDfXMLContentRule> getXMLContentRules(IDfXMLApp app, String xPath) {
		List<IDfXMLContentRule> list = new LinkedList<IDfXMLContentRule>();
		try {
			List<IDfXMLContentRule> rules = DfAppUtility.getXMLContentRules(app);
			for (IDfXMLContentRule rule: rules) {
				if (DfAppUtility.getPatternAsXPath(rule.getPattern()).equals(xPath)) {
					list.add(rule);
				}
			}
		} catch (Exception e) {}
		return list;
	}

}
