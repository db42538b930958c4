/*
 * Holds one range filter on a property: an operator with from and to strings, plus a facet flag.
 * It defaults to case-sensitive string comparison. Visitors reach it through accept, which passes
 * the object itself, so the visit overload is chosen by this class's type.
 */
package com.emc.xcp.rest.search.domain.expression;

import org.apache.commons.lang.builder.EqualsBuilder;

public class ValueRangeExpression extends PropertyExpression {
    private String property;

    private RangeOperator operator;

    private String fromValue;

    private String toValue;

    /**
     * Both defaults are set after the superclass constructor has run, so they replace anything it
     * set; callers can still change them through the setters.
     */
    public ValueRangeExpression() {
        setCaseSensitive(true);
        setDataType(PropertyDataType.STRING);
    }

    public String getProperty() {
        return this.property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public RangeOperator getOperator() {
        return this.operator;
    }

    public void setOperator(RangeOperator operator) {
        this.operator = operator;
    }

    public String getFromValue() {
        return this.fromValue;
    }

    public void setFromValue(String fromValue) {
        this.fromValue = fromValue;
    }

    public String getToValue() {
        return this.toValue;
    }

    public void setToValue(String toValue) {
        this.toValue = toValue;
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
        buf.append(" ").append(this.operator);
        buf.append(" ").append(this.fromValue);
        buf.append(" ").append(this.toValue);
        buf.append(" ").append(this.isCaseSensitive());
        buf.append(" ").append(this.isFuzzy());
        buf.append(" ").append(this.isRepeated());
        buf.append("]");

        return buf.toString();
    }

    /**
     * Two objects are equal only when the superclass check passes, the other object is also a
     * ValueRangeExpression, and property, operator, fromValue and toValue all match, with nulls
     * matching nulls through EqualsBuilder; isFacet is left out here and in toString.
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj) && obj instanceof ValueRangeExpression) {
            ValueRangeExpression expr = (ValueRangeExpression) obj;

            return new EqualsBuilder().append(this.property, expr.property).append(this.operator, expr.operator).append(this.fromValue,
                    expr.fromValue).append(this.toValue, expr.toValue).isEquals();
        }

        return false;
    }

    public boolean isFacet() {
        return isFacet;
    }

    public void setFacet(boolean isFacet) {
        this.isFacet = isFacet;
    }

    private boolean isFacet = false;
}
