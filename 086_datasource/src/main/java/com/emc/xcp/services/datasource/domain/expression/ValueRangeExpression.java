/*
 * Represents a BETWEEN or NOT_BETWEEN test of one property against a lower and an upper bound,
 * both kept as strings. The only constructor takes no arguments, so the property, operator and
 * bounds come from setters, and visitors reach the expression through accept.
 */
package com.emc.xcp.services.datasource.domain.expression;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * ValueRangeExpression provides support for operations on value ranges
 *
 */
public class ValueRangeExpression extends PropertyExpression {
	private String property;
	private RangeOperator operator;
	private String fromValue;
	private String toValue;

	/**
	 * Defaults to case-sensitive and STRING like the other property expressions; the property,
	 * operator and both bounds start null.
	 */
	public ValueRangeExpression() {

		super();
		setCaseSensitive(true);
		setDataType(PropertyDataType.STRING);
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(final String property) {
		this.property = property;
	}

	public RangeOperator getOperator() {
		return operator;
	}

	public void setOperator(final RangeOperator operator) {
		this.operator = operator;
	}

	public String getFromValue() {
		return fromValue;
	}

	public void setFromValue(final String fromValue) {
		this.fromValue = fromValue;
	}

	public String getToValue() {
		return toValue;
	}

	public void setToValue(final String toValue) {
		this.toValue = toValue;
	}

	@Override
	public void accept(final IExpressionVisitor exprVisitor) {
		exprVisitor.visit(this);
	}

	@Override
	public String toString() {
		final StringBuilder buf = new StringBuilder(300);

		// Output looks like "ValueRangeExpression [size BETWEEN 1 10 true false false]": the
		// bounds come before the case, fuzzy and repeated flags.
		buf.append(this.getClass().getSimpleName());
		buf.append(" [").append(property);
		buf.append(" ").append(operator);
		buf.append(" ").append(fromValue);
		buf.append(" ").append(toValue);
		buf.append(" ").append(isCaseSensitive());
		buf.append(" ").append(isFuzzy());
		buf.append(" ").append(isRepeated());
		buf.append("]");

		return buf.toString();
	}

	@Override
	public boolean equals(final Object obj) {
		// Equal when the parent's checks of data type, case sensitivity and the repeated flag pass
		// and the property, operator and both bounds match. Swapped bounds, 1 to 10 versus 10 to
		// 1, are not equal, and fuzziness is not compared.
		if ((super.equals(obj)) && (obj instanceof ValueRangeExpression)) {
			final ValueRangeExpression expr = (ValueRangeExpression) obj;

			return new EqualsBuilder().append(property, expr.property).append(operator, expr.operator)
			        .append(fromValue, expr.fromValue).append(toValue, expr.toValue).isEquals();
		}

		return false;
	}
}
