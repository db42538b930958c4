/*
 * Keeps an expression that could not be parsed as plain text, built either from a raw string or
 * rendered from tokens. getConditionalOperator always returns null.
 */
package com.emc.xcp.process.expression;

import com.emc.xcp.process.expression.operator.ConditionalOperator;
import com.emc.xcp.process.expression.parser.Token;
import com.emc.xcp.process.expression.parser.TokenType;

import java.util.Collection;

public class UnParsableExpression implements Expression {
	private String expression;

	public ConditionalOperator getConditionalOperator() {
		return null;
	}

	public UnParsableExpression(String expression) {
		this.expression = expression;
	}

	public UnParsableExpression(Collection<Token> tokens) {
		StringBuilder exprBuilder = getTokenString(tokens);
		// Only the outer result is trimmed; spaces inside parentheses stay.
		this.expression = exprBuilder.toString().trim();
	}

	/**
	 * Walks tokens recursively and puts a space after each piece. NewTokenLevel and
	 * ArithmeticExpression tokens are wrapped in parentheses, but the inner space is not trimmed:
	 * sub tokens a and b give "(a b ) ". Values are rendered through Value so they are quoted, and
	 * other tokens with sub tokens are flattened with no parentheses.
	 */
	private StringBuilder getTokenString(Collection<Token> tokens) {
		StringBuilder exprBuilder = new StringBuilder();

		for (Token token : tokens) {
			if (token.getTokenType() == TokenType.NewTokenLevel) {
				exprBuilder.append("(").append(getTokenString(token.getSubTokens())).append(")").append(" ");
			} else if (token.getTokenType() == TokenType.ArithmeticExpression) {
				exprBuilder.append("(").append(getTokenString(token.getSubTokens())).append(")").append(" ");
			} else if (token.getTokenType() == TokenType.Value) {
				// string type unless the token says otherwise
				int dataType = 2;
				if (token.getValueType() != null) {
					dataType = token.getValueType().getDfType();
				}
				exprBuilder.append(new Value(dataType, token.getValue()).toString()).append(" ");
			} else if (token.getSubTokens().size() > 0) {
				exprBuilder.append(getTokenString(token.getSubTokens()));
			} else {
				exprBuilder.append(token.getValue()).append(" ");
			}
		}
		return exprBuilder;
	}

	public UnParsableExpression(Token token) {
		this.expression = token.getValue();
	}

	@Override
	public String toString() {
		return expression;
	}
}
