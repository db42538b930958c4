// Stand-in for the word-processing library's row formatting, written into the row's properties (CTTrPr).
package com.aspose.words;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHeight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTrPr;

public class RowFormat {
	private final CTRow row;

	RowFormat(CTRow row) {
		this.row = row;
	}

	/** HeightRule.AUTO (the only rule known here) lets the row grow with its content. */
	public void setHeightRule(int heightRule) {
		// Aspose.Words also takes the at-least and exact rules; this throws on them.
		if (heightRule != HeightRule.AUTO) {
			throw new IllegalArgumentException("Height rule " + heightRule + " is not supported");
		}
		CTTrPr pr = row.isSetTrPr() ? row.getTrPr() : row.addNewTrPr();
		CTHeight height = pr.sizeOfTrHeightArray() > 0 ? pr.getTrHeightArray(0) : pr.addNewTrHeight();
		XmlCursor c = height.newCursor();
		c.setAttributeText(new QName(Node.W, "hRule"), "auto");
		c.dispose();
	}
}
