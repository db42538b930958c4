/*
 * Kinds a Token can have: tokenizing sets the leaf kinds, later passes set the grouping kinds that
 * ExpressionCreator dispatches on.
 */
package com.emc.xcp.process.expression.parser;

public enum TokenType {
	ConditionalOperator(),
	Unknown(),
	Variable(),
	RelationalOperator(),
	RepeatIndex(),
	EndRoundBracket(),
	StartRoundBracket(),
	StartCurlyBracket(),
	EndCurlyBracket(),
	XPATH(),
	ArithmeticOperator(),
	ArithmeticExpression(),
	NewTokenLevel(),
	Value(),
	RelationalExpression();
}
