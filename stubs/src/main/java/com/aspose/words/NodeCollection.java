// Stand-in for the word-processing library's node collections: the child nodes of one kind, in document order; clearing it removes them from the document.
package com.aspose.words;

import java.util.ArrayList;

/**
 * A snapshot taken when built, unlike the live collections of Aspose.Words.
 */
public class NodeCollection<T extends Node> extends ArrayList<T> {

	public int getCount() {
		return size();
	}

	public void clear() {
		for (T node : this) {
			node.remove();
		}
		super.clear();
	}
}
