// Stand-in for the word-processing library's range of a document: gives its bookmarks.
package com.aspose.words;

public class Range {
	private final Document doc;

	Range(Document doc) {
		this.doc = doc;
	}

	public BookmarkCollection getBookmarks() {
		return new BookmarkCollection(doc);
	}
}
