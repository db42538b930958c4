// Stand-in for the word-processing library's table, handed on to Apache POI's table element (CTTbl).
package com.aspose.words;

import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;

public class Table extends CompositeNode {
	/** tblLayout and the table properties that come after it. */
	private static final List<String> FOLLOWING_LAYOUT = Arrays.asList("tblLayout", "tblCellMar", "tblLook", "tblCaption", "tblDescription");

	Table(Document doc, XmlObject xml) {
		super(doc, xml);
	}

	String elementName() {
		return "tbl";
	}

	public NodeCollection<Row> getRows() {
		NodeCollection<Row> rows = new NodeCollection<Row>();
		for (CTRow row : ((CTTbl) xml).getTrArray()) {
			rows.add(new Row(doc, row));
		}
		return rows;
	}

	public Row getFirstRow() {
		NodeCollection<Row> rows = getRows();
		return rows.isEmpty() ? null : rows.get(0);
	}

	public Row getLastRow() {
		NodeCollection<Row> rows = getRows();
		return rows.isEmpty() ? null : rows.get(rows.size() - 1);
	}

	/** Fixed column widths give the table a fixed layout (tblLayout, placed in the order the schema asks), any other behaviour an automatic one. */
	public void autoFit(int behavior) {
		CTTbl tbl = (CTTbl) xml;
		CTTblPr pr = tbl.getTblPr() != null ? tbl.getTblPr() : tbl.addNewTblPr();
		XmlCursor c = pr.newCursor();
		boolean found = c.toFirstChild();
		while (found && !FOLLOWING_LAYOUT.contains(c.getName().getLocalPart())) {
			found = c.toNextSibling();
		}
		if (!found) {
			c.dispose();
			c = pr.newCursor();
			c.toEndToken();
		}
		if (!found || !c.getName().getLocalPart().equals("tblLayout")) {
			c.beginElement("tblLayout", W);
			c.toParent();
		}
		c.setAttributeText(new QName(W, "type"), behavior == AutoFitBehavior.FIXED_COLUMN_WIDTHS ? "fixed" : "autofit");
		c.dispose();
	}
}
