// Stand-in for the word-processing library's preferred width (the automatic one callers use).
package com.aspose.words;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;

public final class PreferredWidth {
	public static final PreferredWidth AUTO = new PreferredWidth(STTblWidth.AUTO, 0);

	final STTblWidth.Enum type;
	final long value;

	private PreferredWidth(STTblWidth.Enum type, long value) {
		this.type = type;
		this.value = value;
	}
}
