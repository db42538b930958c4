/*
 * Maps each expression token kind to a numeric lexer type code and back; getTokenType scans the
 * constants in declaration order and returns UNKNOWN when no constant carries the given code, for
 * example 99.
 */
package com.emc.xcp.builder.expr;

public enum TokenType {
	STRING_VALUE(15),
	BOOLEAN_VALUE(14),
	FLOAT_VALUE(13),
	INT_VALUE(12),
	LOGICAL_OPERATOR(9),
	RELATIONAL_OPERATOR(10),
	IDENTIFIER(11),
	PLUS_OPERATOR(19),
	MINUS_OPERATOR(20),
	MULT_OPERATOR(21),
	DIV_OPERATOR(22),
	MOD_OPERATOR(23),
	NOT_OPERATOR(24),
	ROUND_BRACKET_START(25),
	ROUND_BRACKET_END(26),
	PARAM_SEPERATOR(27),
	UNKNOWN(-1);
	
	private int lexType;
	
	TokenType(int lexType) {
		this.lexType = lexType;
	}

	public int getLexType() {
		return lexType;
	}
	
	public static TokenType getTokenType(int lexType) {
		for (TokenType tokenType : TokenType.values()) {
			if (tokenType.getLexType() == lexType) {
				return tokenType;
			}
		}
		
		return UNKNOWN;
	}	
}
