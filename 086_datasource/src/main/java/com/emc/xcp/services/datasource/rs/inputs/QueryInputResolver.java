/*
 * Builds a pruned copy of a query's expression tree in which input placeholders are replaced by
 * URL parameter values and constraints left without a value are dropped. Each visit reports back
 * through two shared fields: current holds the expression to keep and addExpression says whether
 * to keep it. visit(ExpressionSet) reads both after each child to fill a new set with the same
 * operator. Leaf expressions are changed in place, so the copy shares them with the source tree.
 * Once the root set has been visited, getResolvedExpressionSet returns the result.
 */
package com.emc.xcp.services.datasource.rs.inputs;

import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.FullTextExpression;
import com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor;
import com.emc.xcp.services.datasource.domain.expression.PropertyExpressionUtil;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueListExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueRangeExpression;
import com.emc.xcp.services.datasource.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.date.RelativeDateExpression;
import com.emc.xcp.services.datasource.domain.expression.date.TimeUnit;
import com.emc.xcp.services.datasource.rs.inputs.date.DateConstraintHandler;
import com.emc.xcp.services.datasource.utils.InputUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Resolves each input value according to given parameters value.
 * */
public class QueryInputResolver implements IExpressionVisitor {

    private static final Logger LOGGER = Logger.getLogger(QueryInputResolver.class);

    /**
     * Written by every visit and read by the caller right after accept; its value holds only until
     * the next visit.
     */
    private Expression current;
    private Boolean addExpression = false;
    private Map<String, String> queryParameters;
    private DateConstraintHandler dateConstraintHandler;

    public QueryInputResolver(Map<String, String> queryParameters, Locale locale) {
        this.queryParameters = queryParameters;
        this.dateConstraintHandler = new DateConstraintHandler(locale);
    }

    @Override
    public void visit(ExpressionSet expr) {

        // The source set is not changed; nested sets are rebuilt the same way, so a nested set
        // whose children were all dropped is dropped too.
        ExpressionSet copy = new ExpressionSet();
        copy.setOperator(expr.getOperator());
        copy.setExpressions(new ArrayList<Expression>());

        for (Expression expression : expr.getExpressions()) {
            expression.accept(this);
            if (addExpression) {
                copy.getExpressions().add(current);
            }
        }

        current = copy;

        // check whether expression set is empty
        addExpression = true;
        // An empty root set still becomes current, so getResolvedExpressionSet returns an empty
        // set rather than null.
        if (copy.getExpressions().isEmpty()) {
            addExpression = false;
        }
    }

    @Override
    public void visit(SimpleValueExpression expr) {
        // The checks run before resolve, so a mismatched operator and data type fails even when
        // the value would later be dropped.
        PropertyExpressionUtil.checkNotDate(expr.getOperator(), expr.getDataType());
        PropertyExpressionUtil.checkBooleanOperator(expr.getOperator(), expr.getDataType());
        PropertyExpressionUtil.checkNumericOperator(expr.getOperator(), expr.getDataType());

        resolve(expr);
    }

    @Override
    public void visit(DateSimpleValueExpression expr) {
        // Precision has to be read before resolve, because resolve overwrites the placeholder
        // value that names the parameter.
        setPrecision(expr);
        // replace parameter values
        resolve(expr);
        // replace expression according to date handler
        if (addExpression) {
            // The handler's result takes the expression's place in the copy only when the date
            // value survived resolution.
            current = dateConstraintHandler.transform(expr);
        }
    }

    private void setPrecision(DateSimpleValueExpression expr) {
        String param = InputUtils.getParameterName(expr.getValue());
        if (!StringUtils.isBlank(param)) {
            // Check if precision is set
            String datePrecisionParam = "precision_" + param;
            if (getQueryParameters().containsKey(datePrecisionParam)) {
                String precision = getQueryParameters().get(datePrecisionParam);
                expr.setPrecision(TimeUnit.valueOf(precision.toUpperCase()));
            }
        }
    }

    @Override
    public void visit(FullTextExpression expr) {
        addExpression = false;
        if (InputUtils.isInputPlaceholderValue(expr.getValue())) {
            String value = InputUtils.replacePlaceholderValue(getQueryParameters(), expr.getValue());
            // Unlike resolve, blank text counts as missing here, so a whitespace-only full-text
            // input drops the expression.
            if (!StringUtils.isBlank(value)) {
                expr.setValue(value);
                current = expr;
                addExpression = true;
            }
        } else {
            current = expr;
            addExpression = true;
        }
    }

    @Override
    public void visit(RelativeDateExpression expr) {
        // Relative-date expressions are never kept in the copy.
        addExpression = false;
        LOGGER.warn("expresssion has been ignored:" + expr.toString());
    }

    // Value list expression
    @Override
    public void visit(ValueListExpression expr) {
        PropertyExpressionUtil.checkNotBoolean(expr.getOperator(), expr.getDataType());
        PropertyExpressionUtil.checkNotDate(expr.getOperator(), expr.getDataType());

        // Lists and ranges are kept as they are, without placeholder replacement.
        current = expr;
        addExpression = true;

        LOGGER.warn("input have not been resolved:" + expr.toString());
    }

    @Override
    public void visit(ValueRangeExpression expr) {
        PropertyExpressionUtil.checkNotBoolean(expr.getOperator(), expr.getDataType());

        current = expr;
        addExpression = true;

        LOGGER.warn("input have not been resolved:" + expr.toString());
    }

    private void resolve(SimpleValueExpression expr) {
        // Reset first so that an unresolved placeholder leaves addExpression false and the caller
        // skips the expression; non-placeholder values are always kept.
        addExpression = false;
        if (InputUtils.isInputPlaceholderValue(expr.getValue())) {
            String value = InputUtils.replacePlaceholderValue(getQueryParameters(), expr.getValue());
            // Only an empty result drops the expression; a whitespace-only value is kept.
            if (!StringUtils.isEmpty(value)) {
                expr.setValue(value);
                current = expr;
                addExpression = true;
            }
        } else {
            current = expr;
            addExpression = true;
        }
    }

    public Map<String, String> getQueryParameters() {
        // A null map is replaced by an empty one, which is stored for later calls.
        if (null == queryParameters) {
            queryParameters = new HashMap<String, String>();
        }
        return queryParameters;
    }

    public ExpressionSet getResolvedExpressionSet() {
        // Valid only after visiting an ExpressionSet root; if the last node visited was a leaf,
        // this cast fails.
        return (ExpressionSet) current;
    }
}
