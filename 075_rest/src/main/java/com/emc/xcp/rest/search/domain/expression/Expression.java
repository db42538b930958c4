package com.emc.xcp.rest.search.domain.expression;

/**
 * The abstract top class of all expressions. Expression is either an ExpressionSet or a
 * PropertyExpression
 */
public abstract class Expression {
    /**
     * The base class does nothing here; only subclasses that override accept reach a visitor.
     */
    public void accept(IExpressionVisitor expressionVisitor) {
    }

    /**
     * equals method for Expression; currently not implemented (all Expressions are equal).
     * 
     * @param obj object to compare to
     * @return true if equal
     */
    @Override
    public boolean equals(Object obj) {
        // Any two Expressions count as equal here; subclasses call this first and then compare
        // their own fields.
        if (obj instanceof Expression)
            return true;
        else return false;
    }
}
