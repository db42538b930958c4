/*
 * Date-typed simple comparison whose left-hand values are truncated to a precision of either a day
 * or a second. New instances take the shared static default, which falls back to DAY while it is
 * null.
 */
package com.emc.xcp.rest.search.domain.expression.date;

import com.emc.xcp.rest.search.domain.expression.IExpressionVisitor;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;

public class DateSimpleValueExpression extends SimpleValueExpression {

	/**
	 * Public and static, so setting it changes the precision of every instance built afterwards; a
	 * value other than DAY or SECOND makes both constructors throw.
	 */
	public static TimeUnit defaultPrecision;

	public static TimeUnit getDefaultPrecision() {
		if (defaultPrecision == null) {
			return TimeUnit.DAY;
		} else {
			return defaultPrecision;
		}
	}

	public DateSimpleValueExpression() {
		setDataType(PropertyDataType.DATE);
		setPrecision(getDefaultPrecision());
	}

	public DateSimpleValueExpression(String property, SimpleValueOperator operator, String value) {
		super(property, operator, value, PropertyDataType.DATE);
		setPrecision(getDefaultPrecision());
	}

	/**
	 * The precision to which the values of the left-hand side of the expression is truncated for comparison to the right-hand side values of the operation.
	 */
	public TimeUnit getPrecision() {
		return precision;
	}

	/**
	 * A null argument fails with NullPointerException before the check is reached.
	 */
	public void setPrecision(TimeUnit precision) {
		if (precision.equals(TimeUnit.DAY) || precision.equals(TimeUnit.SECOND))
			this.precision = precision;
		else
			throw new IllegalArgumentException("Precision is not supported:" + precision);
	}

	@Override
	public void accept(IExpressionVisitor exprVisitor) {
		exprVisitor.visit(this);
	}

	private TimeUnit precision;
}
