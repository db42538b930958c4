// Stand-in for the word-processing library's bookmark collection: the bookmarks of the document body, in document order.
package com.aspose.words;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark;

/**
 * Unlike the library's collection, this one has no remove by name or index.
 */
public class BookmarkCollection implements Iterable<Bookmark> {
	private final List<Bookmark> bookmarks = new ArrayList<Bookmark>();

	BookmarkCollection(Document doc) {
		for (XmlObject start : doc.xml.selectPath(Node.DECLARE_W + ".//w:bookmarkStart")) {
			bookmarks.add(new Bookmark(doc, (CTBookmark) start));
		}
	}

	public Bookmark get(String name) {
		for (Bookmark bookmark : bookmarks) {
			if (bookmark.getName().equalsIgnoreCase(name)) {
				return bookmark;
			}
		}
		return null;
	}

	public Bookmark get(int index) {
		return bookmarks.get(index);
	}

	public int getCount() {
		return bookmarks.size();
	}

	public Iterator<Bookmark> iterator() {
		return bookmarks.iterator();
	}

	/** Removes every bookmark, keeping its text. */
	public void clear() {
		for (Bookmark bookmark : bookmarks) {
			bookmark.remove();
		}
		bookmarks.clear();
	}
}
