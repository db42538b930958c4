// Stand-in for the word-processing library's table cell, handed on to Apache POI's cell element (CTTc).
package com.aspose.words;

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
		CTP[] paragraphs = ((CTTc) xml).getPArray();
		return paragraphs.length == 0 ? null : new Paragraph(doc, paragraphs[0]);
	}

	/**
	 * Built once from the cell's current paragraphs, so later changes to the cell do not show in
	 * it, unlike the library's live paragraph collection.
	 */
	public NodeCollection<Paragraph> getParagraphs() {
		NodeCollection<Paragraph> paragraphs = new NodeCollection<Paragraph>();
		for (CTP paragraph : ((CTTc) xml).getPArray()) {
			paragraphs.add(new Paragraph(doc, paragraph));
		}
		return paragraphs;
	}

	public Paragraph getLastParagraph() {
		CTP[] paragraphs = ((CTTc) xml).getPArray();
		return paragraphs.length == 0 ? null : new Paragraph(doc, paragraphs[paragraphs.length - 1]);
	}

	public CellFormat getCellFormat() {
		return new CellFormat((CTTc) xml);
	}
}
