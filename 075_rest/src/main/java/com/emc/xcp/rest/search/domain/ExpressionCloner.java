/*
 * Builds a copy of an expression tree with the visitor pattern. Each visit method builds a copy of
 * the node it receives and leaves it in one field, and the set visitor collects its children's
 * copies from there to rebuild the tree top-down.
 */
package com.emc.xcp.rest.search.domain;

import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.FullTextExpression;
import com.emc.xcp.rest.search.domain.expression.IExpressionVisitor;
import com.emc.xcp.rest.search.domain.expression.QueryExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.ValueListExpression;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.date.RelativeDateExpression;

import java.util.ArrayList;

import org.springframework.beans.BeanUtils;

/**
 * Copies an ExpressionSet tree by visiting it: nested sets are rebuilt,
 * leaf expressions are copied property by property.
 */
class ExpressionCloner implements IExpressionVisitor {

    /**
     * Holds the copy made by the latest visit; visit(ExpressionSet) reads it right after each
     * child's accept call.
     */
    private Expression current;

    private ExpressionCloner() {
    }

    /**
     * The cast holds because copy always starts the walk on an ExpressionSet, whose visit is the
     * last to assign current.
     */
    private ExpressionSet getExpression() {
        return (ExpressionSet) current;
    }

    /**
     * Returns null for null input. A new cloner is made per call, so concurrent copies share no
     * state.
     */
    public static ExpressionSet copy(ExpressionSet in) {
        if (null == in) {
            return null;
        }
        ExpressionCloner cloner = new ExpressionCloner();
        in.accept(cloner);
        return cloner.getExpression();
    }

    /**
     * Recurses into the children in order. Each child's accept overwrites current with that
     * child's copy, which is then appended. Only after the loop is current replaced by this set's
     * copy, so an enclosing set's loop picks up the whole subtree.
     */
    public void visit(ExpressionSet expr) {
        ExpressionSet copy = new ExpressionSet();
        copy.setOperator(expr.getOperator());
        copy.setExpressions(new ArrayList<Expression>());
        for (Expression expression : expr.getExpressions()) {
            expression.accept(this);
            copy.getExpressions().add(current);
        }
        current = copy;
    }

    public void visit(SimpleValueExpression expr) {
        SimpleValueExpression copy = new SimpleValueExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(DateSimpleValueExpression expr) {
        DateSimpleValueExpression copy = new DateSimpleValueExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(RelativeDateExpression expr) {
        RelativeDateExpression copy = new RelativeDateExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(ValueListExpression expr) {
        ValueListExpression copy = new ValueListExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(ValueRangeExpression expr) {
        ValueRangeExpression copy = new ValueRangeExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(FullTextExpression expr) {
        FullTextExpression copy = new FullTextExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    /**
     * Spring's BeanUtils.copyProperties copies each readable property of bean onto the matching
     * writable property of copy. Referenced objects are shared, not duplicated, so only the
     * ExpressionSet levels are rebuilt.
     */
    private static void shallowCopy(Object bean, Object copy) {
        BeanUtils.copyProperties(bean, copy);
    }

    @Override
    public void visit(QueryExpression expr) {
        QueryExpression copy = new QueryExpression();
        shallowCopy(expr, copy);
        current = copy;
    }
}
