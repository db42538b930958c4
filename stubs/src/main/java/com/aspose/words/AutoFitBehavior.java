// Stand-in for the word-processing library's table autofit behaviours (the one callers use).
package com.aspose.words;

/**
 * Only this behaviour exists here; the library also fits to contents and to window.
 */
public final class AutoFitBehavior {
	public static final int FIXED_COLUMN_WIDTHS = 2;

	private AutoFitBehavior() {
	}
}
