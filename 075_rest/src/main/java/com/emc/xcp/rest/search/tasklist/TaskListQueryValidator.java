/*
 * Checks a task-list query before it runs by walking its expression tree as a visitor. validate()
 * sends the visitor through the expression set. Simple, list and range expressions have their
 * property and operator checked against a validator looked up by property name, while query, date,
 * relative-date and full-text expressions are passed over. The walk also records whether a simple
 * expression on task.workqueue_name was seen, and afterwards a workqueue-scoped query without one
 * is rejected. Each instance keeps that flag and never resets it, so an instance serves one query.
 */
package com.emc.xcp.rest.search.tasklist;

import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.domain.TaskListQuery;
import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.FullTextExpression;
import com.emc.xcp.rest.search.domain.expression.IExpressionVisitor;
import com.emc.xcp.rest.search.domain.expression.IOperator;
import com.emc.xcp.rest.search.domain.expression.QueryExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;
import com.emc.xcp.rest.search.domain.expression.ValueListExpression;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.date.RelativeDateExpression;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Validates query expressions against per-property constraints, 
 * so that an error is thrown on querying with unmanaged properties
 */
class TaskListQueryValidator implements IExpressionVisitor {

	private boolean foundWorkqueueConstraint;
	private TaskListQuery query;

	/**
	 * Static, so it is shared by every instance, and keyed by property name; a property with no
	 * entry is not checked.
	 */
	private static final Map<String, ExpressionValidator> validators = new HashMap<String, ExpressionValidator>();

	TaskListQueryValidator(TaskListQuery query) {
		this.query = query;
	}

	/**
	 * The walk must finish before the flag is tested. A null expression set skips the walk, so a
	 * workqueue-scoped query with no expressions fails with the missing-constraint error.
	 */
	public void validate() {
		ExpressionSet expressionSet = query.getExpressionSet();
		if (expressionSet != null) {
			expressionSet.accept(this);
		}
		if (query.getTaskListScope().equals(TaskListQuery.Scope.WORKQUEUE) && !foundWorkqueueConstraint) {
			throw new DataServiceException(
					"Mandatory constraint missing for workqueue queries: task.workqueue_name");
		}
	}

	@Override
	public void visit(ExpressionSet expr) {
		for (Expression expression : expr.getExpressions()) {
			expression.accept(this);
		}

	}

	@Override
	public void visit(SimpleValueExpression expr) {
		String property = expr.getProperty();
		// Only this simple-value visit sets the flag; task.workqueue_name used in a list or range
		// expression does not meet the workqueue requirement.
		if ("task.workqueue_name".equals(property)) {
			foundWorkqueueConstraint = true;
		}
		SimpleValueOperator operator = expr.getOperator();
		checkExpression(property, operator);
	}

	@Override
	public void visit(ValueListExpression expr) {
		String property = expr.getProperty();
		IOperator operator = expr.getOperator();
		checkExpression(property, operator);
	}

	@Override
	public void visit(QueryExpression expr) {

	}

	@Override
	public void visit(DateSimpleValueExpression expr) {

	}

	@Override
	public void visit(RelativeDateExpression expr) {

	}

	@Override
	public void visit(ValueRangeExpression expr) {
		String property = expr.getProperty();
		IOperator operator = expr.getOperator();
		checkExpression(property, operator);
	}

	@Override
	public void visit(FullTextExpression expr) {

	}

	/**
	 * A property without a registered validator passes; otherwise that validator throws on the
	 * first mismatch.
	 */
	private void checkExpression(String property, IOperator operator) {
		ExpressionValidator validator = getValidator(property);
		if (validator != null) {
			validator.validate(operator, query.getTaskListScope());
		}
	}

	private static ExpressionValidator getValidator(String property) {
		return validators.get(property);
	}

	private static class ExpressionValidator {

		private List<? extends IOperator> acceptedOperators;
		private TaskListQuery.Scope acceptedScope;
		private String propertyName;

		ExpressionValidator(String propertyName, List<? extends IOperator> acceptedOperators, TaskListQuery.Scope acceptedScope) {
			this.acceptedOperators = acceptedOperators;
			this.acceptedScope = acceptedScope;
			this.propertyName = propertyName;
		}

		/**
		 * Scope is checked before operator, so a call with both wrong reports only the scope: a
		 * validator accepting WORKQUEUE called with CURRENT_USER throws "Unexpected scope"
		 * whatever the operator.
		 */
		public void validate(IOperator operator, TaskListQuery.Scope taskListScope) {
			if (!taskListScope.equals(acceptedScope)) {
				throw new DataServiceException(
						"Unexpected scope for property:" + propertyName + " scope:" + taskListScope);
			}
			if (!acceptedOperators.contains(operator)) {
				throw new DataServiceException(
						"Unexpected operator for property:" + propertyName + " operator:" + operator);
			}
		}

	}

}
