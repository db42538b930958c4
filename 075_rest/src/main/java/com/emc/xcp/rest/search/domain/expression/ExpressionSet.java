package com.emc.xcp.rest.search.domain.expression;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * A logical expression. An ExpressionSet is defined by an operator (and / or) and a set of
 * Expressions.
 */
public class ExpressionSet extends Expression {

    private ExpressionSetOperator operator;

    /** The expression list, can contain ExpressionSets and PropertyExpressions */
    private List<Expression> expressions;

    /**
     * java bean constructor
     */
    public ExpressionSet() {
        // A new set joins its members with AND unless the operator is set.
        setOperator(ExpressionSetOperator.AND);
    }

    /**
     * Creates a new ExpressionSet with the specified expressions.
     * 
     * @param expressions
     */
    public ExpressionSet(List<Expression> expressions) {
        this();
        // Keeps the caller's list itself, so later changes to it show in this set.
        this.expressions = expressions;
    }

    /**
     * Returns the operator (AND / OR) for the Expression Set.
     * 
     * @return Returns the operator.
     */
    public ExpressionSetOperator getOperator() {
        return operator;
    }

    /**
     * Sets the operator.
     * 
     * @param operator The operator to set.
     */
    public void setOperator(ExpressionSetOperator operator) {
        this.operator = operator;
    }

    /**
     * Returns a list of Expressions. Elements can be an ExpressionSet or PropertyExpressions.
     * 
     * @return Returns the expressions.
     */
    public List<Expression> getExpressions() {
        // Creates the list on first read, so callers never get null.
        if (null == expressions) {
            expressions = new ArrayList<Expression>();
        }
        return expressions;
    }

    /**
     * Sets the expressions.
     * 
     * @param expressions The expressions to set.
     */
    public void setExpressions(List<Expression> expressions) {
        this.expressions = expressions;
    }

    public void accept(IExpressionVisitor exprVisitor) {
        exprVisitor.visit(this);
    }

    /**
     * Converts this search object to a human readable string.
     * 
     * @return human readable string
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder(300);
        buf.append(" [").append(operator);
        buf.append("]");
        List<Expression> list = getExpressions();
        if (list != null && !list.isEmpty()) {
            buf.append("\n");
            // Each member is followed by ",\n " (three characters).
            for (Expression expression : list) {
                buf.append(expression.toString());
                buf.append(",\n ");
            }
            // Swaps the last ",\n " for "]", closing the list; the empty check above keeps this
            // from cutting into the "[AND]" header.
            buf.replace(buf.length() - 3, buf.length(), "]");
        }
        return buf.toString();
    }

    /**
     * equals method for ExpressionSet.
     * 
     * @param obj object to compare to
     * @return true if equal
     */
    @Override
    public boolean equals(Object obj) {
        if (super.equals(obj) && obj instanceof ExpressionSet) {
            ExpressionSet exprSet = (ExpressionSet) obj;
            // getExpressions is used so that a null list and an empty list compare equal; the
            // lists are compared in order.
            boolean equals = (new EqualsBuilder().append(operator, exprSet.operator)
                    .append(getExpressions(), exprSet.getExpressions()).isEquals())
                    ;
            return equals;
        }
        return false;
    }
}
