/*
 * Makes a structural copy of an ExpressionSet tree by visiting each node. A set node gets a new
 * ExpressionSet with the same operator and a fresh list of copied children, and each leaf type
 * gets a new instance of its own class with its bean properties copied by Spring's BeanUtils.
 * Copies travel upward through the single current field: each visit stores its copy there, and the
 * enclosing set reads it straight after calling accept on a child. Property values inside leaves
 * are shared by reference with the source, not cloned.
 */
package com.emc.xcp.services.datasource.domain;

import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.FullTextExpression;
import com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueListExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueRangeExpression;
import com.emc.xcp.services.datasource.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.date.RelativeDateExpression;

import java.util.ArrayList;

import org.springframework.beans.BeanUtils;

/**
 * This is not a full deep copy but it is sufficient for our needs with ExpressionSet containing Expressions.
 * When we add a new subtype of Expression then visit(x) will be needed for it.
 */
class ExpressionCloner implements IExpressionVisitor {

    /* The copy reference. */
    private Expression current;

    /**
     * Null input gives null. Otherwise a fresh cloner visits the root, and since the root is an
     * ExpressionSet its visit leaves an ExpressionSet in current, which is what makes the cast in
     * getExpression hold.
     */
    public static ExpressionSet copy(ExpressionSet in) {
        if (in == null) {
            return null;
        } else {
            ExpressionCloner cloner = new ExpressionCloner();
            in.accept(cloner);
            return cloner.getExpression();
        }
    }

    /**
     * Private so instances come only from copy, each with its own current slot for one traversal.
     */
    private ExpressionCloner() {

    }

    private ExpressionSet getExpression() {
        return (ExpressionSet)current;
    }

    public void visit(ExpressionSet expr){
        ExpressionSet copy = new ExpressionSet();
        copy.setOperator(expr.getOperator());
        copy.setExpressions(new ArrayList<Expression>());
        // Each child's accept overwrites current with that child's copy, which must be appended
        // before the next child is visited; current is set to this set's copy only after the loop,
        // so a nested set hands its own copy back to the enclosing loop.
        for (Expression expression : expr.getExpressions()) {
            expression.accept(this);
            copy.getExpressions().add(current);
        }
        current = copy;
    }

    public void visit(SimpleValueExpression expr){
        SimpleValueExpression copy = new SimpleValueExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(DateSimpleValueExpression expr){
        DateSimpleValueExpression copy = new DateSimpleValueExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(RelativeDateExpression expr){
        RelativeDateExpression copy = new RelativeDateExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(ValueListExpression expr){
        ValueListExpression copy = new ValueListExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(ValueRangeExpression expr){
        ValueRangeExpression copy = new ValueRangeExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    public void visit(FullTextExpression expr){
        FullTextExpression copy = new FullTextExpression();
        shallowCopy(expr, copy);
        current = copy;
    }

    /**
     * BeanUtils.copyProperties copies each readable property to the matching writable one by
     * reference, so lists or dates held by a leaf end up shared between original and copy.
     */
    private static void shallowCopy(Object bean, Object copy) {
        BeanUtils.copyProperties(bean, copy);
    }
}
