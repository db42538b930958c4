/*
 * Models one property condition: a property name, a SimpleValueOperator, a single string value and
 * an exact-match flag. It defaults to case-sensitive and STRING, and visitors receive it through
 * accept and read these fields to build the search.
 */
package com.emc.xcp.services.datasource.domain.expression;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * SimpleValueExpression contains an expression to be applied in the context of
 * the properties filters for use in searches.
 *
 */
public class SimpleValueExpression extends PropertyExpression {
	private String property;
	private SimpleValueOperator simpleValueOperator;
	private String value;
	private boolean isExactMatch;

	/**
	 * Exact match starts off; the inherited fuzzy and repeated flags start false.
	 */
	public SimpleValueExpression() {
		super();
		setCaseSensitive(true);
		setDataType(PropertyDataType.STRING);
	}

	public SimpleValueExpression(final String property, final SimpleValueOperator operator, final String value,
	        final PropertyDataType dataType) {
		// The default constructor runs first, so the passed dataType then replaces STRING; passing
		// null leaves the type null.
		this();

		setProperty(property);
		setOperator(operator);
		setValue(value);
		setDataType(dataType);
	}

	/**
	 * Shortcut for string properties that passes STRING as the type.
	 */
	public SimpleValueExpression(final String property, final SimpleValueOperator operator, final String value) {
		this(property, operator, value, PropertyDataType.STRING);
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(final String property) {
		this.property = property;
	}

	public SimpleValueOperator getOperator() {
		return simpleValueOperator;
	}

	public void setOperator(final SimpleValueOperator simpleValueOperator) {
		this.simpleValueOperator = simpleValueOperator;
	}

	public String getValue() {
		return value;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public boolean isExactMatch() {
		return isExactMatch;
	}

	public void setExactMatch(final boolean exactMatch) {
		isExactMatch = exactMatch;
	}

	@Override
	public void accept(final IExpressionVisitor exprVisitor) {
		exprVisitor.visit(this);
	}

	@Override
	public String toString() {
		// Prints the class name, then the property, operator and value, then the exact-match,
		// case, fuzzy and repeated flags in that order, e.g. "SimpleValueExpression [name EQUAL x
		// false true false false]".
		final StringBuilder buf = new StringBuilder(300);

		buf.append(this.getClass().getSimpleName());
		buf.append(" [").append(property);
		buf.append(" ").append(simpleValueOperator);
		buf.append(" ").append(value);
		buf.append(" ").append(isExactMatch);
		buf.append(" ").append(isCaseSensitive());
		buf.append(" ").append(isFuzzy());
		buf.append(" ").append(isRepeated());
		buf.append("]");

		return buf.toString();
	}

	@Override
	public boolean equals(final Object obj) {
		// The parent check compares data type, case sensitivity and the repeated flag; this method
		// adds property, operator, value and exact match. Fuzziness is not compared, so two
		// expressions that differ only in that flag are equal.
		if ((super.equals(obj)) && (obj instanceof SimpleValueExpression)) {
			final SimpleValueExpression expr = (SimpleValueExpression) obj;

			return new EqualsBuilder().append(property, expr.property).append(simpleValueOperator, expr.simpleValueOperator)
			        .append(value, expr.value).append(isExactMatch, expr.isExactMatch).isEquals();
		}

		return false;
	}
}
