package com.emc.xcp.bam.bamcommon.utils;

import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeExceptionMsgResolver;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.DOMReader;
import org.dom4j.io.DocumentResult;
import org.dom4j.io.DocumentSource;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public abstract class XmlUtils {
	static Log log = LogFactory.getLog(XmlUtils.class);

	public static final String UTF8 = "UTF-8";
	public static final String UTF16 = "UTF-16";

	/**
	 * synchronized on the class serializes all parsing, even though each call builds its own
	 * reader.
	 */
	public synchronized static Document loadDocument(String xmlContent) {
		Document document = null;
		try {
			document = newSafeSAXReader().read(new StringReader(xmlContent));
		} catch (Exception e) {
			// Parse errors of any kind come out as IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}

		return document;
	}

	/*
	 * SAX reader that does not resolve external entities or load external DTDs.
	 */
	private static SAXReader newSafeSAXReader() {
		SAXReader reader = new SAXReader();
		try {
			// Each feature is set separately, and a parser that rejects one only logs a warning
			// and goes on with entity loading enabled.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (SAXException e) {
			log.warn("Unable to disable external entities on XML reader", e);
		}
		return reader;
	}
	
	/**
	 * The encoding argument is ignored, and the file is always written as UTF-8.
	 */
	public static void writeToFile(File file, String data, String encoding) throws FileNotFoundException {
		
		FileOutputStream out = new FileOutputStream(file);
		
		try {
			Writer w = new BufferedWriter(new OutputStreamWriter(out, UTF8));
			w.write(data);
			// Closing the writer flushes the buffer and closes the stream, but if write throws,
			// the stream stays open.
			w.close();
		} catch (UnsupportedEncodingException e) {
			// cant happen
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

	}

	public static Document readDocument(File file) throws FileNotFoundException, DocumentException{
		
		Document document = null;
		
		// This stream is closed here once the document has been read.
		InputStream iStream = new FileInputStream(file);
		
		try {
			document = readDocument(iStream);
		} finally {
			try {
				iStream.close();
			} catch (IOException e) {
				log.warn("Unable to close input stream", e);
			}
		}
		
		return document;
	}
	
	public static Document readDocument(InputStream iStream) throws DocumentException {
		
		Document document = null;
		
		Reader r;
		try {
			// Decodes the stream as UTF-8 whatever the encoding declared in the XML.
			r = new BufferedReader(new InputStreamReader(iStream, UTF8));
		} catch (UnsupportedEncodingException e) {
			// can't happen
			throw new RuntimeException(e);
		}
		SAXReader reader = newSafeSAXReader();
		document = reader.read(r);
		
		return document;
	}

	/* style sheets cache and keeper
	 * will use it to cache the styleSheets for transformations 
	 */
	private static HashMap<String, Transformer> _styleSheetsCache = new HashMap<String, Transformer>();
	
	/**
	 * Transformers are cached per stylesheet URI in a plain HashMap and reused, and neither
	 * HashMap nor Transformer is thread-safe, so calls are serialized on the cache.
	 */
	public static Document transformDOM2DOM(Document srcDocument, String xslURI, Map<String, Object> paramsMap) throws Exception {
		Document resultDoc 	= null;
		try {
			synchronized (_styleSheetsCache) {
			Transformer _transformer = _styleSheetsCache.get(xslURI);
			if(_transformer==null) {
				TransformerFactory factory = TransformerFactory.newInstance();
				// Unlike parsing, the stylesheet is loaded with the factory's default settings.
				_transformer = factory.newTransformer(new StreamSource(xslURI));
				_styleSheetsCache.put(xslURI, _transformer);
			}
			// Clears parameters left by an earlier call on the cached transformer.
			_transformer.clearParameters();
			
			if(paramsMap!=null) {
				Iterator<Map.Entry<String, Object>> _it = paramsMap.entrySet().iterator();
				while(_it.hasNext()) {
					Map.Entry<String, Object> entry = _it.next();
					_transformer.setParameter(entry.getKey(), entry.getValue());
				}
			}
			
			final DocumentSource source = new DocumentSource(srcDocument);
			DocumentResult result = new DocumentResult();
			
            _transformer.transform(source, result);
            // -- get resultant Document
            resultDoc = result.getDocument();
			}
		}catch (Exception e) {
			// Logs only the exception's toString, and the rethrow keeps the stack trace.
			log.error("Exception cauch during transformation!\n\tDetails:"+e);
			throw e;
		}
		
		return resultDoc;
	}

	/**
	 * This method adds the root element of doc2 as a child of the root
	 * element of doc1.
	 * 
	 * Examples:
	 * <root>
	 * 	<cmd></cmd>
	 * </root>
	 * +
	 * <root2>
	 * <rval></rval>
	 * </root2>
	 * =
	 * <root>
	 * 	<cmd></cmd>
	 * 	<root2>
	 * 		<rval></rval>
	 * 	</root2>
	 * </root>
	 * @params doc1 and doc2
	 * @return merged document.
	 */
	public static Document mergeDocuments(Document doc1, Document doc2) {
		// doc1 is modified and returned; no copy is made.
		Document mergedDoc = doc1;
		
		Element primaryRoot = mergedDoc.getRootElement();
		Element secondaryRoot = doc2.getRootElement();
		
		// Detaching is required before adding, since an element that still has a parent cannot be
		// added elsewhere, and doc2 is left without a root.
		secondaryRoot.detach();
		primaryRoot.add(secondaryRoot);
		
		return mergedDoc;
	}
	
	/**
	 * Convert W3C type Document to DOM4J type Document
	 * @param w3cDoc - W3C type Document
	 * @return DOM4J type Document
	 */
	public static Document convertW3cDocumentToDom4jDocument(org.w3c.dom.Document w3cDoc) {
		DOMReader domIn = new DOMReader();
		return domIn.read(w3cDoc);
	}
	
	public static String documentToXml(Document document){
		String xmlData;
		StringWriter sw = new StringWriter();
		try {
			document.write(sw);
		} catch (IOException e) {
			// IO errors are wrapped with a message key.
			throw new BamRuntimeExceptionMsgResolver("report.formatter.xml.error", e);
		}
		sw.flush();
		xmlData = sw.toString();
		return xmlData;
	}


}
