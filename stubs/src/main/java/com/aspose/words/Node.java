// Stand-in for the word-processing library's document node, handed on to Apache POI: a node stands for one WordprocessingML element of the document.
package com.aspose.words;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTText;

public abstract class Node {
	static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	static final String DECLARE_W = "declare namespace w='" + W + "' ";

	Document doc;
	/** The element; a new or cloned node holds a detached one until it is inserted. */
	XmlObject xml;

	Node(Document doc, XmlObject xml) {
		this.doc = doc;
		this.xml = xml;
	}

	/** The element name the node is inserted under. */
	abstract String elementName();

	public CompositeNode getParentNode() {
		XmlCursor c = xml.newCursor();
		try {
			return c.toParent() ? (CompositeNode) wrap(doc, c.getObject()) : null;
		} finally {
			c.dispose();
		}
	}

	/** A detached copy; without children it keeps only the element's properties (the *Pr and grid elements). */
	public Node deepClone(boolean isCloneChildren) {
		Node copy = wrap(doc, xml.copy());
		if (!isCloneChildren) {
			for (XmlObject child : copy.children()) {
				remove(child);
			}
		}
		return copy;
	}

	/** The child elements that are nodes: all but the properties (the *Pr and grid elements). */
	List<XmlObject> children() {
		List<XmlObject> children = new ArrayList<XmlObject>();
		for (XmlObject child : xml.selectPath("./*")) {
			String name = child.getDomNode().getLocalName();
			if (!name.endsWith("Pr") && !name.equals("tblGrid")) {
				children.add(child);
			}
		}
		return children;
	}

	/** The text of the node: its runs' text, with a carriage return ending each paragraph. */
	public String getText() {
		StringBuilder text = new StringBuilder();
		XmlObject[] paragraphs = xml instanceof CTP ? new XmlObject[] { xml } : xml.selectPath(DECLARE_W + ".//w:p");
		for (XmlObject p : paragraphs.length > 0 ? paragraphs : new XmlObject[] { xml }) {
			for (XmlObject t : p.selectPath(DECLARE_W + ".//w:t")) {
				text.append(((CTText) t).getStringValue());
			}
			if (p instanceof CTP) {
				text.append('\r');
			}
		}
		return text.toString();
	}

	public void remove() {
		remove(xml);
	}

	static void remove(XmlObject element) {
		XmlCursor c = element.newCursor();
		c.removeXml();
		c.dispose();
	}

	static boolean isW(QName name, String localName) {
		return name != null && W.equals(name.getNamespaceURI()) && localName.equals(name.getLocalPart());
	}

	static Node wrap(Document doc, XmlObject element) {
		if (element instanceof CTTbl) {
			return new Table(doc, element);
		} else if (element instanceof CTRow) {
			return new Row(doc, element);
		} else if (element instanceof CTTc) {
			return new Cell(doc, element);
		} else if (element instanceof CTP) {
			return new Paragraph(doc, element);
		} else if (element instanceof CTR) {
			return new Run(doc, element);
		} else if (element instanceof CTBookmark) {
			return new BookmarkStart(doc, element);
		}
		return new CompositeNode(doc, element);
	}
}
