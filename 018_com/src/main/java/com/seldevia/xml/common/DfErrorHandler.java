package com.seldevia.xml.common;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parser error handler: warnings are ignored, errors stop the parse.
 */
public class DfErrorHandler implements ErrorHandler
{
	/**
	 * Warnings are dropped, so they never end the parse.
	 */
	public void warning(SAXParseException exception)
	{
	}

	/**
	 * Rethrowing makes recoverable errors, such as validity errors, stop the parse as fatal ones
	 * do.
	 */
	public void error(SAXParseException exception) throws SAXException
	{
		throw exception;
	}

	public void fatalError(SAXParseException exception) throws SAXException
	{
		throw exception;
	}
}
