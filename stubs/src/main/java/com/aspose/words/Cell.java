// Stand-in for the word-processing library's table cell, handed on to Apache POI's cell element (CTTc).
package com.aspose.words;

import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;

public class Cell extends CompositeNode {

	public Cell(Document doc) {
		this(doc, CTTc.Factory.newInstance());
	}

	Cell(Document doc, XmlObject xml) {
		super(doc, xml);
	}

	String elementName() {
		return "tc";
	}

	public Paragraph getFirstParagraph() {
		List<CTP> paragraphs = ((CTTc) xml).getPList();
		return paragraphs.isEmpty() ? null : new Paragraph(doc, paragraphs.get(0));
	}

	public Paragraph getLastParagraph() {
		List<CTP> paragraphs = ((CTTc) xml).getPList();
		return paragraphs.isEmpty() ? null : new Paragraph(doc, paragraphs.get(paragraphs.size() - 1));
	}

	public CellFormat getCellFormat() {
		return new CellFormat((CTTc) xml);
	}
}
