// Stand-in for the word-processing library's paragraph, handed on to Apache POI's paragraph element (CTP).
package com.aspose.words;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;

public class Paragraph extends CompositeNode {

	public Paragraph(Document doc) {
		this(doc, CTP.Factory.newInstance());
	}

	Paragraph(Document doc, XmlObject xml) {
		super(doc, xml);
	}

	String elementName() {
		return "p";
	}

	public NodeCollection<Run> getRuns() {
		NodeCollection<Run> runs = new NodeCollection<Run>();
		for (CTR run : ((CTP) xml).getRArray()) {
			runs.add(new Run(doc, run));
		}
		return runs;
	}
}
