// Stand-in for the word-processing library's bookmark, handed on to Apache POI's bookmarkStart/bookmarkEnd elements: its text is the runs between them.
package com.aspose.words;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;

/**
 * Unlike the library's bookmark, the name cannot be set here and there is no getBookmarkEnd.
 */
public class Bookmark {
	private final Document doc;
	private final CTBookmark start;

	Bookmark(Document doc, CTBookmark start) {
		this.doc = doc;
		this.start = start;
	}

	public String getName() {
		return start.getName();
	}

	public BookmarkStart getBookmarkStart() {
		return new BookmarkStart(doc, start);
	}

	public String getText() {
		StringBuilder text = new StringBuilder();
		for (CTR run : runs()) {
			text.append(new Run(doc, run).getText());
		}
		return text.toString();
	}

	/** Replaces the runs inside the bookmark with one run of the text, formatted like the first run it replaces. */
	public void setText(String text) {
		List<CTR> runs = runs();
		CTRPr format = !runs.isEmpty() && runs.get(0).isSetRPr() ? (CTRPr) runs.get(0).getRPr().copy() : null;
		for (CTR run : runs) {
			Node.remove(run);
		}
		XmlCursor c = start.newCursor();
		c.toEndToken();
		c.toNextToken();
		XmlCursor parent = start.newCursor();
		parent.toParent();
		if (!(parent.getObject() instanceof CTP)) {
			c.beginElement("p", Node.W);
		}
		parent.dispose();
		c.beginElement("r", Node.W);
		c.toParent();
		CTR run = (CTR) c.getObject();
		c.dispose();
		if (format != null) {
			run.setRPr(format);
		}
		Run.setText(run, text);
	}

	/** Removes the bookmark's start and end, keeping its text. */
	public void remove() {
		CTMarkupRange end = end();
		if (end != null) {
			Node.remove(end);
		}
		Node.remove(start);
	}

	private CTMarkupRange end() {
		for (XmlObject end : doc.xml.selectPath(Node.DECLARE_W + ".//w:bookmarkEnd")) {
			if (((CTMarkupRange) end).getId().equals(start.getId())) {
				return (CTMarkupRange) end;
			}
		}
		return null;
	}

	/** The runs after the start and before the end, in document order. */
	private List<CTR> runs() {
		List<CTR> runs = new ArrayList<CTR>();
		CTMarkupRange end = end();
		XmlCursor from = start.newCursor();
		XmlCursor to = end != null ? end.newCursor() : null;
		for (XmlObject run : doc.xml.selectPath(Node.DECLARE_W + ".//w:r")) {
			XmlCursor at = run.newCursor();
			if (to != null && at.comparePosition(from) > 0 && at.comparePosition(to) < 0) {
				runs.add((CTR) run);
			}
			at.dispose();
		}
		from.dispose();
		if (to != null) {
			to.dispose();
		}
		return runs;
	}
}
