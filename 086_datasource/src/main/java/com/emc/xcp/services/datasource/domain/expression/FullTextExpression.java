/*
 * Holds one free-text search value and hands itself to visitors through accept. Unlike the other
 * property expressions, its constructors set no data type or case sensitivity, so those stay null
 * and false unless set.
 */
package com.emc.xcp.services.datasource.domain.expression;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 *
 * A FullTextExpression denotes a full-text search operation for the given value.
 *
 */
public class FullTextExpression extends PropertyExpression {
	private String value;

	public FullTextExpression() {
		super();
	}

	public FullTextExpression(final String value) {
		super();
		setValue(value);
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public void accept(final IExpressionVisitor exprVisitor) {
		exprVisitor.visit(this);
	}

	@Override
	public String toString() {
		return "FullTextExpression [" + value + "]";
	}

	@Override
	public boolean equals(final Object obj) {
		// Equality needs the same data type, case sensitivity, repeated flag and value; the fuzzy
		// flag is not compared.
		if ((super.equals(obj)) && (obj instanceof FullTextExpression)) {
			final FullTextExpression expr = (FullTextExpression) obj;

			return new EqualsBuilder().append(value, expr.value).isEquals();
		}

		return false;
	}
}
