/*
 * Describes a date condition on a property as an integer count of a time unit, such as 3 and DAY.
 * It keeps its own property, unit and count alongside the inherited expression flags. It
 * dispatches to visitors, and it is equal to another expression only when the inherited state and
 * all three fields match.
 */
package com.emc.xcp.services.datasource.domain.expression.date;

import com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.domain.expression.PropertyExpression;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * A date expression on a property whose value is a relative amount of a
 * time unit.
 *
 */
public class RelativeDateExpression extends PropertyExpression {

	private String property;

	private TimeUnit timeUnit;

	/**
	 * Count of timeUnit. It is 0 until set, and no range is checked here.
	 */
	private int value;

	/**
	 * Only the data type is set here; property and timeUnit stay null until their setters run.
	 */
	public RelativeDateExpression() {
		setDataType(PropertyDataType.DATE);
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public TimeUnit getTimeUnit() {
		return timeUnit;
	}

	public void setTimeUnit(TimeUnit timeUnit) {
		this.timeUnit = timeUnit;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public void accept(IExpressionVisitor exprVisitor) {
		exprVisitor.visit(this);
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder(300);
		buf.append(getClass().getSimpleName());
		buf.append(" [").append(property);
		buf.append(" ").append(timeUnit);
		buf.append(" ").append(value);
		// The inherited case, fuzzy and repeated flags are printed too, so expressions that differ
		// only in those flags print differently.
		buf.append(" ").append(isCaseSensitive());
		buf.append(" ").append(isFuzzy());
		buf.append(" ").append(isRepeated());
		buf.append("]");
		return buf.toString();
	}

	@Override
	public boolean equals(Object obj) {
		// Inherited state must match before the three local fields are compared. An object of
		// another class gives false.
		if (super.equals(obj) && obj instanceof RelativeDateExpression) {
			RelativeDateExpression expr = (RelativeDateExpression) obj;
			return new EqualsBuilder().append(property, expr.property).append(timeUnit, expr.timeUnit)
					.append(value, expr.value).isEquals();
		}
		return false;
	}
}
