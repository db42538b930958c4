/*
 * Date filter on one property, described by a time unit and an integer value rather than by a
 * literal date. It only stores these and exposes them through toString, equality and the visitor
 * hook; no date is computed in this class.
 */
package com.emc.xcp.rest.search.domain.expression.date;

import com.emc.xcp.rest.search.domain.expression.IExpressionVisitor;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.PropertyExpression;

import org.apache.commons.lang.builder.EqualsBuilder;

public class RelativeDateExpression extends PropertyExpression {
    private String property;
    private TimeUnit timeUnit;

    /**
     * Defaults to zero until set, so an instance left unset compares and prints as 0.
     */
    private int value;

    /**
     * Only the data type is changed here; unlike ValueRangeExpression, case sensitivity keeps
     * whatever the superclass sets.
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
        buf.append(this.getClass().getSimpleName());
        buf.append(" [").append(this.property);
        buf.append(" ").append(this.timeUnit);
        buf.append(" ").append(this.value);
        buf.append(" ").append(this.isCaseSensitive());
        buf.append(" ").append(this.isFuzzy());
        buf.append(" ").append(this.isRepeated());
        buf.append("]");

        return buf.toString();
    }

    /**
     * Two instances match when the superclass check passes and property, timeUnit and value are
     * all equal; for example, the same property with DAY and 3 against DAY and 5 is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj) && obj instanceof RelativeDateExpression) {
            RelativeDateExpression expr = (RelativeDateExpression) obj;

            return new EqualsBuilder().append(this.property, expr.property).append(this.timeUnit, expr.timeUnit).append(this.value,
                    expr.value).isEquals();
        }

        return false;
    }

}
