// Stand-in for the word-processing library's list formatting of the builder's paragraph, handed on to Apache POI's numbering part.
package com.aspose.words;

import java.math.BigInteger;

import org.apache.poi.xwpf.usermodel.XWPFAbstractNum;
import org.apache.poi.xwpf.usermodel.XWPFNumbering;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAbstractNum;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat;

public class ListFormat {
	private final DocumentBuilder builder;
	private BigInteger numId;

	ListFormat(DocumentBuilder builder) {
		this.builder = builder;
	}

	/** Numbers the current paragraph "1.", "2.", …; paragraphs the builder starts after it keep the numbering. */
	public void applyNumberDefault() {
		XWPFNumbering numbering = builder.doc.xwpf.createNumbering();
		if (numId == null) {
			int id = 0;
			while (numbering.getAbstractNum(BigInteger.valueOf(id)) != null) {
				id++;
			}
			CTAbstractNum list = CTAbstractNum.Factory.newInstance();
			list.setAbstractNumId(BigInteger.valueOf(id));
			CTLvl level = list.addNewLvl();
			level.setIlvl(BigInteger.ZERO);
			level.addNewStart().setVal(BigInteger.ONE);
			level.addNewNumFmt().setVal(STNumberFormat.DECIMAL);
			level.addNewLvlText().setVal("%1.");
			numId = numbering.addNum(numbering.addAbstractNum(new XWPFAbstractNum(list)));
		}
		CTP p = builder.paragraph();
		CTPPr pr = p.isSetPPr() ? p.getPPr() : p.addNewPPr();
		CTNumPr numPr = pr.isSetNumPr() ? pr.getNumPr() : pr.addNewNumPr();
		(numPr.isSetIlvl() ? numPr.getIlvl() : numPr.addNewIlvl()).setVal(BigInteger.ZERO);
		(numPr.isSetNumId() ? numPr.getNumId() : numPr.addNewNumId()).setVal(numId);
	}

	/** Takes the numbering off the current paragraph. */
	public void removeNumbers() {
		CTP p = builder.paragraph();
		if (p.isSetPPr() && p.getPPr().isSetNumPr()) {
			p.getPPr().unsetNumPr();
		}
	}
}
