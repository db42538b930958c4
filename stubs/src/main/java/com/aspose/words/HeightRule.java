// Stand-in for the word-processing library's row height rules (the one callers use).
package com.aspose.words;

public final class HeightRule {
	public static final int AUTO = 2;

	private HeightRule() {
	}
}
