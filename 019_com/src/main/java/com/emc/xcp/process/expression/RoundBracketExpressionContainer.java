package com.emc.xcp.process.expression;

import java.util.List;

public class RoundBracketExpressionContainer extends ExpressionContainer {

	public RoundBracketExpressionContainer() {
	}

	public RoundBracketExpressionContainer(List<Expression> expressions) {
		super(expressions);
	}

	@Override
	public String toString() {
		// Trimming drops the leading space the parent adds, so " a AND b" becomes "(a AND b)".
		return "(" + super.toString().trim() + ")";
	}
}
