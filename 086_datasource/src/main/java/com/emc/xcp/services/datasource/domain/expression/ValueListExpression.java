/*
 * Represents an IN or NOT_IN test of one property against a list of string values. It defaults to
 * case-sensitive STRING with an empty list, and it hands itself to visitors through accept.
 */
package com.emc.xcp.services.datasource.domain.expression;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * ValueListExpression provides a mechanism for in/not-in searches over a list
 * of values, as provided in the values member.
 *
 */
public class ValueListExpression extends PropertyExpression {
	private String property;
	private ListOperator operator;
	private List<String> values;

	public ValueListExpression(final String property, final ListOperator operator, final List<String> values) {
		// The defaults from this() run first, then the caller's list replaces the empty one, so a
		// null argument leaves values null.
		this();

		this.property = property;
		this.operator = operator;
		this.values = values;
	}

	public ValueListExpression() {
		super();

		setCaseSensitive(true);
		setDataType(PropertyDataType.STRING);
		values = new ArrayList<>();
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(final String property) {
		this.property = property;
	}

	public ListOperator getOperator() {
		return operator;
	}

	public void setOperator(final ListOperator operator) {
		this.operator = operator;
	}

	/**
	 * Returns the stored list itself, so adding to it changes this expression.
	 */
	public List<String> getValues() {
		return values;
	}

	public void setValues(final List<String> values) {
		this.values = values;
	}

	@Override
	public void accept(final IExpressionVisitor exprVisitor) {
		exprVisitor.visit(this);
	}

	@Override
	public String toString() {
		final StringBuilder buf = new StringBuilder(300);

		buf.append(this.getClass().getSimpleName());
		buf.append(" [").append(property);
		buf.append(" ").append(operator);
		buf.append(" ").append(values);
		buf.append(" ").append(isCaseSensitive());
		buf.append(" ").append(isFuzzy());
		buf.append(" ").append(isRepeated());
		buf.append("]");

		return buf.toString();
	}

	@Override
	public boolean equals(final Object obj) {
		// After the parent's checks of data type, case sensitivity and the repeated flag, compares
		// property, operator and values using List.equals. That comparison is order-sensitive, so
		// ["a","b"] and ["b","a"] differ. Fuzziness is not compared.
		if ((super.equals(obj)) && (obj instanceof ValueListExpression)) {
			final ValueListExpression expr = (ValueListExpression) obj;

			return new EqualsBuilder().append(property, expr.property).append(operator, expr.operator).
					append(values, expr.values).isEquals();
		}

		return false;
	}
}
