/*
 * Groups child expressions under one AND or OR operator, so sets nested inside sets form a tree of
 * search conditions. A visitor reaches the set through accept and walks its children via
 * getExpressions.
 */
package com.emc.xcp.services.datasource.domain.expression;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 *
 * An ExpressionSet holds expression sub-sets of Expression to be used in searches.
 *
 */
public class ExpressionSet extends Expression {
	private ExpressionSetOperator operator;
	private List<Expression> expressions;

	public ExpressionSet() {
		super();
		setOperator(ExpressionSetOperator.AND);
	}

	/**
	 * this() sets AND first; the caller's list is kept as the same reference, so later changes to
	 * that list show up in this set.
	 */
	public ExpressionSet(final List<Expression> expressions) {
		this();
		this.expressions = expressions;
	}

	/**
	 * Operator for combining this expression in the context of its container.
	 */
	public ExpressionSetOperator getOperator() {
		return operator;
	}

	public void setOperator(final ExpressionSetOperator operator) {
		this.operator = operator;
	}

	/**
	 * Creates the list on first read, so callers can add children without a null check.
	 */
	public List<Expression> getExpressions() {
		if (null == expressions) {
			expressions = new ArrayList<>();
		}
		return expressions;
	}

	public void setExpressions(final List<Expression> expressions) {
		this.expressions = expressions;
	}

	@Override
	public void accept(final IExpressionVisitor exprVisitor) {
		exprVisitor.visit(this);
	}

	@Override
	public String toString() {
		final StringBuilder buf = new StringBuilder(300);

		buf.append(" [").append(operator);
		buf.append("]");

		final List<Expression> list = getExpressions();

		if ((list != null) && !list.isEmpty()) {
			buf.append("\n");

			for (final Expression expression : list) {
				buf.append(expression.toString());
				buf.append(",\n ");
			}

			// Replaces the trailing ",\n " separator with "]"; children A and B under AND give "
			// [AND]\nA,\n B]".
			buf.replace(buf.length() - 3, buf.length(), "]");
		}

		return buf.toString();
	}

	@Override
	public boolean equals(final Object obj) {
		// Two sets are equal when their operators match and their child lists are equal element by
		// element, in order. Because both sides go through getExpressions, a missing list counts
		// as equal to an empty one.
		if ((super.equals(obj)) && (obj instanceof ExpressionSet)) {
			final ExpressionSet exprSet = (ExpressionSet) obj;

			final boolean equals = new EqualsBuilder().append(operator, exprSet.operator)
			        .append(getExpressions(), exprSet.getExpressions()).isEquals();

			return equals;
		}

		return false;
	}
}
