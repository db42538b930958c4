package com.seldevia.bps;

import java.io.IOException;
import java.io.InputStream;

import org.w3c.dom.Document;

/**
 * A module that turns a message in some other format into XML and back.
 */
public interface MessageTranslator
{
	/**
	 * convertFromXML is the reverse of this method for the same message format.
	 */
	public Document convertToXML(InputStream message) throws IOException;

	public InputStream convertFromXML(Document doc) throws IOException;
}
