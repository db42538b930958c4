/*
 * Walks a task-list query's expression tree as a visitor and rejects the query with
 * DataServiceException when a constrained property is used with the wrong scope or operator, or
 * when a work-queue-scoped query has no task.workqueue_name constraint. validate() starts the
 * walk, and the visit methods send simple, list and range expressions to checkExpression, which
 * looks up a per-property ExpressionValidator in the static map. The foundWorkqueueConstraint flag
 * is set during the walk and read only after it ends, so the walk must come before the
 * mandatory-constraint check.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.domain.TaskListQuery;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.FullTextExpression;
import com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor;
import com.emc.xcp.services.datasource.domain.expression.IOperator;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;
import com.emc.xcp.services.datasource.domain.expression.ValueListExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueRangeExpression;
import com.emc.xcp.services.datasource.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.date.RelativeDateExpression;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Validates a TaskList Query */
class TaskListQueryValidator implements IExpressionVisitor {

    /**
     * Only visit(SimpleValueExpression) sets this, so a list or range expression on
     * task.workqueue_name does not count toward the mandatory constraint.
     */
    private boolean foundWorkqueueConstraint;

    private TaskListQuery query;

    /**
     * Properties with no entry here are not checked at all. The single entry allows
     * task.workqueue_name only with EQUAL and only in WORK_QUEUE scope, so "task.workqueue_name =
     * q1" in a query of any other scope fails with an unexpected-scope error.
     */
    private static final Map<String, ExpressionValidator> validators = new HashMap<String, ExpressionValidator>();
    static {
        validators.put("task.workqueue_name", new ExpressionValidator("task.workqueue_name",
                Arrays.asList(SimpleValueOperator.EQUAL), TaskListQuery.Scope.WORK_QUEUE));
    }

    TaskListQueryValidator(TaskListQuery query) {
        this.query = query;
    }

    public void validate() {
        // A null expression set skips the walk, so a WORK_QUEUE query without expressions leaves
        // the flag false and fails the check below.
        ExpressionSet expressionSet = this.query.getExpressionSet();
        if (expressionSet != null) {
            expressionSet.accept(this);
        }

        // equals is called on the query's scope, so that scope must be non-null. Example: scope
        // WORK_QUEUE with only a range expression on task.workqueue_name still throws here,
        // because the flag was never set.
        if (query.getTaskListScope().equals(TaskListQuery.Scope.WORK_QUEUE) && !foundWorkqueueConstraint) {
            throw new DataServiceException("Mandatory constraint missing for workqueue queries: task.workqueue_name");
        }

    }

    @Override
    public void visit(ExpressionSet expr) {
        // Each child is handed back through its own accept, which selects the visit overload that
        // matches its concrete type.
        for (Expression expression : expr.getExpressions()) {
            expression.accept(this);
        }
    }

    @Override
    public void visit(SimpleValueExpression expr) {
        String property = expr.getProperty();
        // The flag is set before the operator and scope check, so a failing check throws before
        // the flag can matter.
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

    /**
     * Date expressions pass without any validation and never set the workqueue flag.
     */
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

    /**
     * Full-text expressions are accepted without any check.
     */
    @Override
    public void visit(FullTextExpression expr) {

    }

    private void checkExpression(String property, IOperator operator) {
        ExpressionValidator validator = getValidator(property);
        // A null validator means the property has no rules, and the expression is accepted.
        if (validator != null) {
            validator.validate(operator, query.getTaskListScope());
        }
    }

    private static ExpressionValidator getValidator(String property) {
        return validators.get(property);
    }

    /** specific expression validation */
    private static class ExpressionValidator {

        private List<? extends IOperator> acceptedOperators;
        private TaskListQuery.Scope acceptedScope;
        private String propertyName;

        ExpressionValidator(String propertyName, List<? extends IOperator> acceptedOperators,
                TaskListQuery.Scope acceptedScope) {
            this.acceptedOperators = acceptedOperators;
            this.acceptedScope = acceptedScope;
            this.propertyName = propertyName;
        }

        public void validate(IOperator operator, TaskListQuery.Scope taskListScope) {
            // Scope is checked before operator, so an expression that is wrong on both counts
            // reports the scope error.
            if (!taskListScope.equals(this.acceptedScope)) {
                throw new DataServiceException("Unexpected scope for property:" + this.propertyName + " scope:"
                        + taskListScope);
            }
            // Membership uses equals on the accepted operator list, so only operators equal to a
            // listed one pass.
            if (!this.acceptedOperators.contains(operator)) {
                throw new DataServiceException("Unexpected operator for property:" + this.propertyName + " operator:"
                        + operator);
            }
        }
    }

}
