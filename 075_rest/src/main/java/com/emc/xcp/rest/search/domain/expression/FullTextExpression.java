/*
 * Holds one full-text search string as a property expression and dispatches itself to the
 * visitor's full-text overload. Two instances are equal only when the inherited data type,
 * case-sensitive and repeated flags match and their values match.
 */
package com.emc.xcp.rest.search.domain.expression;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * An expression type for full text queries
 */
public class FullTextExpression extends PropertyExpression {
    private String value;

    /**
     * java bean default constructor
     */
    public FullTextExpression() {
    }

    /**
     * Creates a new FullTextExpression.
     * 
     * @param value the requested full text
     */
    public FullTextExpression(String value) {
        setValue(value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void accept(IExpressionVisitor exprVisitor) {
        exprVisitor.visit(this);
    }

    @Override
    public String toString() {
        return "FullTextExpression [" + value + "]";
    }

    @Override
    public boolean equals(Object obj) {
        // The fuzzy flag is not part of super.equals, so it does not affect equality; values are
        // compared null-safely, with two nulls counting as equal.
        if (super.equals(obj) && obj instanceof FullTextExpression) {
            FullTextExpression expr = (FullTextExpression) obj;
            return new EqualsBuilder().append(value, expr.value).isEquals();
        }
        return false;
    }
}
