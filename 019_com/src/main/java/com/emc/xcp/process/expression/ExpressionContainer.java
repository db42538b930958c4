/*
 * Holds an ordered list of child expressions, which may themselves be containers, forming a tree.
 * toString and containsXPathCondition both walk that tree depth-first.
 */
package com.emc.xcp.process.expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpressionContainer implements Expression {
	protected List<Expression> expressions = new ArrayList<Expression>();

	public ExpressionContainer() {
	}

	/**
	 * The given list is stored as is, not copied, so later changes by the caller show through.
	 */
	public ExpressionContainer(List<Expression> expressions) {
		this.expressions = expressions;
	}

	public void addExpression(Expression expression) {
		assert expression != null;
		expressions.add(expression);
	}

	public List<Expression> getExpressions() {
		// The list is null only if null was passed to the list constructor; an empty list is
		// returned in that case.
		if (expressions != null) {
			return Collections.unmodifiableList(expressions);
		} else {
			return new ArrayList<Expression>();
		}
	}

	public boolean containsXPathCondition() {
		boolean containsXPathCondition = false;
		// The search returns on the first XPathExpression found at any depth. A nested container
		// that has none leaves the flag false, so the search goes on.
		for (Expression expression : getExpressions()) {
			if (expression instanceof XPathExpression) {
				containsXPathCondition = true;
			} else if (expression instanceof ExpressionContainer) {
				containsXPathCondition = ((ExpressionContainer) expression).containsXPathCondition();
			}
			if (containsXPathCondition) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String toString() {
		StringBuilder expressionStr = new StringBuilder();
		// Each child gets a leading space, so [a, AND, b] gives " a AND b", with the leading space
		// kept.
		for (Expression expression : getExpressions()) {
			if (expression instanceof ExpressionContainer) {
				ExpressionContainer innerExpr = (ExpressionContainer) expression;
				expressionStr.append(" ");
				String innerComplexExprStr = innerExpr.toString();
				expressionStr.append(innerComplexExprStr);
			} else {
				expressionStr.append(" ").append(expression.toString());
			}
		}
		return expressionStr.toString();
	}

}
