/*
 * Exposes XML functions to the expression runtime: one returns the value an XPath selects in a
 * repository document's content, and six others test that value against a supplied object. Each
 * call reads the session stored under "SESSION" in ExpressionExecutionContext, so that context
 * must be set first. The document is loaded by id, its content is copied to a temporary file,
 * parsed, and queried with XMLUtils.getElementValue. The comparison functions serialize the
 * right-hand value with the schema type named by type, then hand both strings and the type name to
 * XMLComparison.
 */
package com.emc.xcp.expressions.functions.xml;

import com.seldevia.bpm.utils.SchemaUtils;
import com.seldevia.bpm.xschema.comparators.ComparatorException;
import com.seldevia.bps.mapper.expression.ComparisonOperator;
import com.seldevia.bps.utils.XMLUtils;
import com.seldevia.fc.client.IDfDocument;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.expressions.FunctionClass;
import com.emc.xcp.expressions.XcpFunction;
import com.emc.xcp.expressions.runtime.impl.ExpressionExecutionContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;

public class XMLFunctions implements FunctionClass {

	private static final String CATEGORY_XML = "XML";

	@XcpFunction(category = CATEGORY_XML)
	public static String getValueFromXML(String objectId, String xPath) {
		return getValue(objectId, xPath);
	}

	/**
	 * The six comparison entry points differ only in the operator they pass. Their type argument
	 * names the schema type used both to serialize value and to compare the two strings.
	 */
	@XcpFunction(category = CATEGORY_XML)
	public static Boolean xmlEquals(String objectId, String xPath,
			String type, Object value) {
		return compare(objectId, xPath, type, value, ComparisonOperator.EQ);
	}

	@XcpFunction(category = CATEGORY_XML)
	public static Boolean xmlNotEquals(String objectId, String xPath,
			String type, Object value) {
		return compare(objectId, xPath, type, value, ComparisonOperator.NE);
	}

	@XcpFunction(category = CATEGORY_XML)
	public static Boolean xmlGreaterThan(String objectId, String xPath,
			String type, Object value) {
		return compare(objectId, xPath, type, value, ComparisonOperator.GT);
	}

	@XcpFunction(category = CATEGORY_XML)
	public static Boolean xmlGreaterThanEquals(String objectId,
			String xPath, String type, Object value) {
		return compare(objectId, xPath, type, value, ComparisonOperator.GE);
	}

	@XcpFunction(category = CATEGORY_XML)
	public static Boolean xmlLesserThan(String objectId, String xPath,
			String type, Object value) {
		return compare(objectId, xPath, type, value, ComparisonOperator.LT);
	}

	@XcpFunction(category = CATEGORY_XML)
	public static Boolean xmlLesserThanEquals(String objectId, String xPath,
			String type, Object value) {
		return compare(objectId, xPath, type, value, ComparisonOperator.LE);
	}

	private static boolean compare(String objectId, String xPath, String type,
			Object value, ComparisonOperator comparisonOperator) {

		// Declared outside the try so the error message can report whichever operands were already
		// computed when the comparator failed.
		String lhs = null;
		String rhs = null;
		
		try {
			lhs = getValue(objectId, xPath);
			rhs = SchemaUtils.serializeObjectToString(
					SchemaUtils.getSchemaType(type), value);
			XMLComparison xmlComparison = new XMLComparison(lhs, rhs, type,
					comparisonOperator);
			return xmlComparison.compare();
		} catch (ComparatorException e) {
			throw new RuntimeException(MessageFormat.format("Error occurred while comparing XML values: " +
					"lhs - {0} rhs - {1}, datatype - {2}", lhs, rhs, type),e);
		}
	}
	
	/**
	 * Returns null when the object has no content pages, before any temporary file is created.
	 */
	private static Document getXMLDocument(String objectId) throws DfException {
		
		IDfSession session = getSession();
		// The cast throws ClassCastException if the id resolves to an object that is not an
		// IDfDocument.
		IDfDocument obj = (IDfDocument) session.getObject(new DfId(objectId));
		// the object has no content to parse
		if (obj.getPageCount() == 0) {
			return null;
		}
		FileInputStream inputStream = getFile(obj);
		// Closing in finally releases the stream even when parse throws, and a failed close does
		// not replace the parse result or exception.
		try {
			return parse(inputStream);
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				// nothing more to release
			}
		}
	}


	/**
	 * XPath and repository failures are both rethrown unchecked, with the XPath or object id in
	 * the message. A null document from a contentless object is passed to getElementValue
	 * unchanged.
	 */
	private static String getValue(String objectId, String xPath) {
		
		try {
			
			Document document = getXMLDocument(objectId);
			
			return XMLUtils.getElementValue(document, xPath);
			
		} catch (XPathExpressionException e) {
			throw new RuntimeException(MessageFormat.format("Error occurred while evaluating xPath{0}", xPath),e);
		} catch (DfException e) {
			throw new RuntimeException(MessageFormat.format("Error while fetching the object {0}", objectId),e);
		}
	}

	
	/**
	 * The temp file name starts with dm plus the current milliseconds and ends in fm. deleteOnExit
	 * removes the file only when the JVM exits, so it stays on disk for the life of the process.
	 * Any failure, from creating the file to opening it, becomes a RuntimeException.
	 */
	private static FileInputStream getFile(IDfDocument obj) {

		try {
			// copy the content into a temporary file and open it for reading
			File file = File.createTempFile("dm" + System.currentTimeMillis(),
					"fm");
			file.deleteOnExit();
			obj.getFile(file.getPath());
			FileInputStream inputStream = new FileInputStream(file);
			return inputStream;
		} catch (Exception e) {
			throw new RuntimeException("Error occurred while reading file content from docbase",e);
		}
	}

	private static IDfSession getSession() {
		
		// Throws when the SESSION entry is absent or is not an IDfSession, so callers never
		// receive a null session.
		Object value = ExpressionExecutionContext.getContext("SESSION");
		IDfSession session = null;
		if (value != null && value instanceof IDfSession) {
			session = (IDfSession) value;
		} else {
			throw new RuntimeException(
					"Docbase session cannot be null. Set the Expression execution context before invoking the function.");
		}
		return session;
	}

	/**
	 * Any parse exception is wrapped unchecked and still passes through getXMLDocument's finally,
	 * so the stream is closed before it propagates.
	 */
	private static Document parse(InputStream inputStream) {

		try {
			return XMLUtils.parse(inputStream, false);
		} catch (Exception e) {
			throw new RuntimeException("Error occurred while parsing the document",e);
		}
	}
}
