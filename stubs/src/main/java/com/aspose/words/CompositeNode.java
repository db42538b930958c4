// Stand-in for the word-processing library's node with children, handed on to Apache POI's WordprocessingML elements.
package com.aspose.words;

import java.util.List;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class CompositeNode extends Node {

	CompositeNode(Document doc, XmlObject xml) {
		super(doc, xml);
	}

	String elementName() {
		return xml.getDomNode().getLocalName();
	}

	public Node appendChild(Node newChild) {
		XmlCursor c = xml.newCursor();
		c.toEndToken();
		return insert(c, newChild);
	}

	public Node insertAfter(Node newChild, Node refChild) {
		XmlCursor c = refChild.xml.newCursor();
		c.toEndToken();
		c.toNextToken();
		return insert(c, newChild);
	}

	public int indexOf(Node child) {
		List<XmlObject> children = children();
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i) == child.xml) {
				return i;
			}
		}
		return -1;
	}

	/** Only tables are looked up by type: the index-th table below this node (or among its children), or null. */
	public Node getChild(int nodeType, int index, boolean isDeep) {
		// Aspose.Words looks up any node type here; this throws for all but tables.
		if (nodeType != NodeType.TABLE) {
			throw new IllegalArgumentException("Node type " + nodeType + " is not supported");
		}
		XmlObject[] found = xml.selectPath(DECLARE_W + (isDeep ? ".//w:tbl" : "./w:tbl"));
		return index < found.length ? wrap(doc, found[index]) : null;
	}

	/** Puts a copy of the child's element at the cursor, removes it from where it was, and binds the child to the copy. */
	private Node insert(XmlCursor c, Node child) {
		boolean attached = child.getParentNode() != null;
		c.beginElement(child.elementName(), W);
		c.toParent();
		XmlObject placed = c.getObject();
		c.dispose();
		placed = placed.set(child.xml);
		if (attached) {
			child.remove();
		}
		child.xml = placed;
		// A node from another document is taken over silently, where Aspose.Words throws and needs
		// importNode first.
		child.doc = doc;
		return child;
	}
}
