// Stand-in for the word-processing library's cell formatting, written into the cell's width (tcW).
package com.aspose.words;

import java.math.BigInteger;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;

public class CellFormat {
	private final CTTc cell;

	CellFormat(CTTc cell) {
		this.cell = cell;
	}

	/** The width in points, written in twentieths of a point. */
	public void setWidth(double points) {
		CTTblWidth width = width();
		width.setType(STTblWidth.DXA);
		width.setW(BigInteger.valueOf(Math.round(points * 20)));
	}

	public void setPreferredWidth(PreferredWidth preferredWidth) {
		CTTblWidth width = width();
		width.setType(preferredWidth.type);
		width.setW(BigInteger.valueOf(preferredWidth.value));
	}

	private CTTblWidth width() {
		CTTcPr pr = cell.isSetTcPr() ? cell.getTcPr() : cell.addNewTcPr();
		return pr.isSetTcW() ? pr.getTcW() : pr.addNewTcW();
	}
}
