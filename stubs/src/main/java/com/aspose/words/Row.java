// Stand-in for the word-processing library's table row, handed on to Apache POI's row element (CTRow).
package com.aspose.words;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;

public class Row extends CompositeNode {

	public Row(Document doc) {
		this(doc, CTRow.Factory.newInstance());
	}

	Row(Document doc, XmlObject xml) {
		super(doc, xml);
	}

	String elementName() {
		return "tr";
	}

	public NodeCollection<Cell> getCells() {
		NodeCollection<Cell> cells = new NodeCollection<Cell>();
		for (CTTc cell : ((CTRow) xml).getTcArray()) {
			cells.add(new Cell(doc, cell));
		}
		return cells;
	}

	public RowFormat getRowFormat() {
		return new RowFormat((CTRow) xml);
	}
}
