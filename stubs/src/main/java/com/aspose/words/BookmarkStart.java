// Stand-in for the word-processing library's bookmark start, handed on to Apache POI's bookmarkStart element (CTBookmark).
package com.aspose.words;

import org.apache.xmlbeans.XmlObject;

public class BookmarkStart extends Node {

	BookmarkStart(Document doc, XmlObject xml) {
		super(doc, xml);
	}

	String elementName() {
		return "bookmarkStart";
	}
}
