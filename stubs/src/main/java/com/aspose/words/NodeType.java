// Stand-in for the word-processing library's node types (the one looked up by callers).
package com.aspose.words;

public final class NodeType {
	public static final int TABLE = 5;

	private NodeType() {
	}
}
