/*
 * Defines a date-typed comparison expression limited to day or second precision. Both constructors
 * fix the data type to DATE and start at DAY, and accept routes visitors to the date-specific
 * overload.
 */
package com.emc.xcp.services.datasource.domain.expression.date;

import com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;

/**
 * A simple (property comparison operator value) expression which manipulates
 * date data type. Only day and second precision are supported; day is the
 * default.
 *
 */
public class DateSimpleValueExpression extends SimpleValueExpression {
	/**
	 * Holds DAY or SECOND after construction, because every write goes through setPrecision.
	 */
	private TimeUnit precision;

	public DateSimpleValueExpression() {
		setDataType(PropertyDataType.DATE);
		setPrecision(TimeUnit.DAY);
	}

	public DateSimpleValueExpression(String property, SimpleValueOperator operator, String value) {
		super(property, operator, value, PropertyDataType.DATE);
		setPrecision(TimeUnit.DAY);
	}

	public TimeUnit getPrecision() {
		return precision;
	}

	public void setPrecision(TimeUnit precision) {
		// Any other unit throws and leaves the previous precision unchanged. The argument must be
		// non-null, since equals is called on it.
		if (!precision.equals(TimeUnit.DAY) && !precision.equals(TimeUnit.SECOND)) {
			throw new IllegalArgumentException("Precision is not supported:" + precision);
		}
		this.precision = precision;
	}

	@Override
	public void accept(IExpressionVisitor exprVisitor) {
		// Passing this selects the visitor's DateSimpleValueExpression overload.
		exprVisitor.visit(this);
	}
}
