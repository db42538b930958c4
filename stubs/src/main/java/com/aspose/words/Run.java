// Stand-in for the word-processing library's run of text, handed on to Apache POI's run element (CTR).
package com.aspose.words;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;

public class Run extends Node {

	public Run(Document doc, String text) {
		this(doc, CTR.Factory.newInstance());
		setText((CTR) xml, text);
	}

	Run(Document doc, XmlObject xml) {
		super(doc, xml);
	}

	String elementName() {
		return "r";
	}

	static void setText(CTR run, String text) {
		CTText t = run.addNewT();
		t.setStringValue(text);
		t.setSpace(org.apache.xmlbeans.impl.xb.xmlschema.SpaceAttribute.Space.PRESERVE);
	}
}
