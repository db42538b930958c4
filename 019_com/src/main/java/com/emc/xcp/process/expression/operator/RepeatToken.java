/*
 * Describes the two bracket styles a repeat index can be written in and detects which one occurs
 * in a piece of text.
 */
package com.emc.xcp.process.expression.operator;

public enum RepeatToken {
	ROUND_BRACKET_STYLE("(", ")"), SQUARE_BRACKET_STYLE("[", "]");

	private String startBracket;
	private String endBracket;

	private RepeatToken(String startBracket, String endBracket) {
		this.startBracket = startBracket;
		this.endBracket = endBracket;
	}

	public String getStartBracket() {
		return this.startBracket;
	}

	public String getEndBracket() {
		return this.endBracket;
	}

	public static boolean containsRepeatTokens(String expression) {
		for (RepeatToken repeatToken : values()) {
			// Only checks that both brackets appear somewhere, not their order; round brackets are
			// tested first, so a(1)[2] counts as round style.
			if ((expression.contains(repeatToken.getStartBracket())) && (expression.contains(repeatToken.getEndBracket()))) {
				return true;
			}
		}
		return false;
	}

	public static RepeatToken getRepeatToken(String expression) {
		for (RepeatToken repeatToken : values()) {
			if ((expression.contains(repeatToken.getStartBracket())) && (expression.contains(repeatToken.getEndBracket()))) {
				return repeatToken;
			}
		}
		// Null only when neither style is present, which Variable rules out by calling
		// containsRepeatTokens first.
		return null;
	}
}
