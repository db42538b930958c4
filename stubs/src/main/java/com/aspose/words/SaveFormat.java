// Stand-in for the word-processing library's save formats (the ones callers use; POI writes neither).
package com.aspose.words;

public final class SaveFormat {
	public static final int DOC = 10;
	public static final int PDF = 40;

	private SaveFormat() {
	}

	static String name(int saveFormat) {
		return saveFormat == DOC ? "DOC" : saveFormat == PDF ? "PDF" : "format " + saveFormat;
	}
}
