/*
 * Reads a project folder's pom.xml into a DOM and derives the project's identity from it. getPOM
 * parses through XMLMigrationUtils with a namespace-aware parser, and getProjectID matches
 * elements by local-name(), so a Maven namespace on the root does not stop the match.
 */
package com.emc.xcp.builder.migration.util;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Reads the Maven project file of a project folder on disk.
 */
public final class POMDependenciesUtils {

	private static final String POM_FILE = "pom.xml";

	private POMDependenciesUtils() {
	}

	public static Document getPOM(String projectRoot) throws IOException, SAXException, ParserConfigurationException {
		return XMLMigrationUtils.read(new File(projectRoot, POM_FILE));
	}

	/** The project's "groupId:artifactId". */
	public static String getProjectID(Document pom) throws XPathExpressionException {
		XPath xpath = XPathFactory.newInstance().newXPath();
		// A missing element evaluates to an empty string, so a pom with only artifactId "app"
		// yields ":app".
		return xpath.evaluate("/*[local-name()='project']/*[local-name()='groupId']", pom) + ':'
				+ xpath.evaluate("/*[local-name()='project']/*[local-name()='artifactId']", pom);
	}
}
