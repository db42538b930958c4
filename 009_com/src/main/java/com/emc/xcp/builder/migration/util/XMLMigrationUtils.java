package com.emc.xcp.builder.migration.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Reads and writes the XML files a migrator rewrites.
 */
public final class XMLMigrationUtils {

	private XMLMigrationUtils() {
	}

	public static Document read(File file) throws IOException, SAXException, ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Elements keep their namespace, so lookups must go by local name, as POMDependenciesUtils
		// does.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(file);
	}

	/** Writes through a stream on the file, since the transformer opens a file's URI (a space as %20) as a path. */
	public static void write(Document doc, File file) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// Output is always UTF-8, whatever encoding the file was read in.
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(new DOMSource(doc), new StreamResult(out));
		} catch (TransformerException e) {
			// Wrapped so callers handle only IOException.
			throw new IOException("Cannot write " + file, e);
		} finally {
			// The file is emptied when the stream opens, so a failed transform leaves it empty or
			// partly written. The stream is closed either way.
			out.close();
		}
	}
}
