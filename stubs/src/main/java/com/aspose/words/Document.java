// Stand-in for the word-processing library's document, handed on to Apache POI: opens and saves .docx with XWPFDocument; its nodes are the body's elements.
package com.aspose.words;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

public class Document extends CompositeNode {
	XWPFDocument xwpf;

	/**
	 * XWPFDocument reads only .docx, while Aspose.Words also loads DOC, RTF and other formats.
	 */
	public Document(String fileName) throws Exception {
		super(null, null);
		try (InputStream in = new FileInputStream(fileName)) {
			xwpf = new XWPFDocument(in);
		}
		doc = this;
		xml = xwpf.getDocument().getBody();
	}

	public Range getRange() {
		return new Range(this);
	}

	/** Only .docx can be written (by POI); any other file name throws, naming it. */
	public void save(String fileName) throws Exception {
		if (!fileName.toLowerCase().endsWith(".docx")) {
			throw new UnsupportedOperationException("Cannot save " + fileName + ": only .docx can be written");
		}
		try (OutputStream out = new FileOutputStream(fileName)) {
			xwpf.write(out);
		}
	}

	/** POI writes neither of the library's formats (DOC, PDF), so this throws, naming the format. */
	public void save(OutputStream out, int saveFormat) throws Exception {
		throw new UnsupportedOperationException("Cannot save as " + SaveFormat.name(saveFormat) + ": only .docx can be written");
	}
}
