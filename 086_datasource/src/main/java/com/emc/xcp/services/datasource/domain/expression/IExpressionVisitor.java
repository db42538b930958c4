/*
 * Declares one visit overload per concrete expression type. Each expression's accept calls
 * visit(this), and the compiler picks the overload from the static type, so a visitor gets
 * type-specific handling without casts.
 */
package com.emc.xcp.services.datasource.domain.expression;

import com.emc.xcp.services.datasource.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.date.RelativeDateExpression;

public interface IExpressionVisitor {

	void visit(ExpressionSet expressionSet);

	void visit(SimpleValueExpression simpleValueExpression);

	void visit(DateSimpleValueExpression dateSimpleValueExpression);

	void visit(RelativeDateExpression relativeDateExpression);

	void visit(ValueListExpression valueListExpression);

	void visit(ValueRangeExpression valueRangeExpression);

	void visit(FullTextExpression fullTextExpression);
}
