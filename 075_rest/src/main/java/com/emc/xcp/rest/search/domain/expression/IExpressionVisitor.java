/*
 * Declares eight visit overloads, one per expression class listed; each class's accept calls
 * visit(this), so its static type selects the overload.
 */
package com.emc.xcp.rest.search.domain.expression;

import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.date.RelativeDateExpression;

public interface IExpressionVisitor {

    public void visit(SimpleValueExpression simpleValueExpression);

    public void visit(DateSimpleValueExpression dateSimpleValueExpression);

    public void visit(RelativeDateExpression relativeDateExpression);

    public void visit(ValueListExpression valueListExpression);

    public void visit(QueryExpression queryExpression);

    public void visit(ValueRangeExpression valueRangeExpression);

    /**
     * ExpressionSet.accept passes only the set itself, so visiting nested expressions is left to
     * the visitor.
     */
    public void visit(ExpressionSet expressionSet);

    public void visit(FullTextExpression fullTextExpression);
}
