/*
 * Walks a search expression tree as a visitor, fills input placeholders from the request's query
 * parameters and builds a pruned copy in which each group keeps only the children that resolved to
 * something. Each visit leaves its result in current and sets addExpression to say whether the
 * parent should keep it, so a group reads both right after each child's accept call. Date values
 * can take a precision from a matching parameter and be rewritten to second precision. Leaves are
 * not copied: resolved values are written into the original objects.
 */
package com.emc.xcp.rest.search.inputs;

import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.FullTextExpression;
import com.emc.xcp.rest.search.domain.expression.IExpressionVisitor;
import com.emc.xcp.rest.search.domain.expression.PropertyExpressionUtil;
import com.emc.xcp.rest.search.domain.expression.QueryExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.ValueListExpression;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.date.RelativeDateExpression;
import com.emc.xcp.rest.search.domain.expression.date.TimeUnit;
import com.emc.xcp.rest.search.inputs.date.DateConstraintHandler;
import com.emc.xcp.rest.search.utils.InputUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.MultiValueMap;

public class QueryInputResolver implements IExpressionVisitor {
    private MultiValueMap<String, String> queryParameters;
    private DateConstraintHandler dateConstraintHandler;

    private Expression current;
    /**
     * Set by every visit; true means current belongs in the enclosing group.
     */
    private boolean addExpression = false;

    public QueryInputResolver(MultiValueMap<String, String> queryParameters, Locale locale) {
        this.queryParameters = queryParameters;
        this.dateConstraintHandler = new DateConstraintHandler(locale);
    }

    @Override
    public void visit(ExpressionSet expr) {
        ExpressionSet copy = new ExpressionSet();
        copy.setOperator(expr.getOperator());
        copy.setExpressions(new ArrayList<>());

        for (Expression expression : expr.getExpressions()) {
            expression.accept(this);

            // A child that resolved to nothing leaves this false and is omitted.
            if (addExpression) {
                copy.getExpressions().add(current);
            }
        }

        // An emptied group reports false, so its parent drops it too; an emptied root still leaves
        // the empty copy in current.
        current = copy;
        addExpression = true;

        // all the child expressions were removed, skip this expression
        if (copy.getExpressions().isEmpty()) {
            addExpression = false;
        }
    }

    @Override
    public void visit(SimpleValueExpression expr) {
        // These operator and type checks run before any placeholder is resolved.
        PropertyExpressionUtil.checkNotDate(expr.getOperator(), expr.getDataType());
        PropertyExpressionUtil.checkBooleanOperator(expr.getOperator(), expr.getDataType());
        PropertyExpressionUtil.checkNumericOperator(expr.getOperator(), expr.getDataType());
        resolve(expr);
    }

    @Override
    public void visit(DateSimpleValueExpression expr) {
        // Must come before resolve, which replaces the placeholder that names the parameter; a
        // placeholder for created with precision_created=day sets DAY.
        setPrecision(expr);
        resolve(expr);
        if (addExpression) {
            // A kept DAY precision date may come back as a range or an OR group instead.
            current = dateConstraintHandler.transform(expr);
        }
    }


    private void setPrecision(DateSimpleValueExpression expr) {
        String param = InputUtils.getParameterName(expr.getValue());
        if (!StringUtils.isBlank(param)) {
            String datePrecisionParam = "precision_" + param;
            if (this.queryParameters.containsKey(datePrecisionParam) &&
                    this.queryParameters.get(datePrecisionParam).size() > 0) {
                String precision = this.queryParameters.get(datePrecisionParam).get(0).toString();
                // Only the first value counts; Enum.valueOf rejects a name that is not a TimeUnit
                // constant with IllegalArgumentException.
                expr.setPrecision(TimeUnit.valueOf(precision.toUpperCase()));
            }
        }
    }

    @Override
    public void visit(FullTextExpression expr) {
        addExpression = false;

        if (InputUtils.isInputPlaceholderValue(expr.getValue())) {
            // Uses the first value of each parameter and drops the expression on a blank result,
            // whereas resolve keeps any non-empty value.
            String value = InputUtils.replacePlaceholderValue(this.queryParameters.toSingleValueMap(), expr.getValue());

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
        // Relative dates are always left out of the resolved tree.
        addExpression = false;
    }

    @Override
    public void visit(ValueListExpression expr) {
        PropertyExpressionUtil.checkNotBoolean(expr.getOperator(), expr.getDataType());

        List<String> values = expr.getValues();

        List<String> replaced = new ArrayList<>();
        for (String value : values) {
            // A placeholder expands into all values of its parameter and a missing one adds
            // nothing: literal a plus a placeholder for p, with p=x&p=y, gives a, x, y.
            if (InputUtils.isInputPlaceholderValue(value)) {
                String parameterName = InputUtils.getParameterName(value);

                List<String> parameterValues = this.queryParameters.get(parameterName);
                if (parameterValues != null && !parameterValues.isEmpty()) {
                    replaced.addAll(parameterValues);
                }

                continue;
            }

            replaced.add(value);
        }

        expr.setValues(replaced);

        current = expr;
        addExpression = !replaced.isEmpty();
    }

    @Override
    public void visit(ValueRangeExpression expr) {
        PropertyExpressionUtil.checkNotBoolean(expr.getOperator(), expr.getDataType());
        // Ranges are kept as given; their values are not resolved.
        current = expr;
        addExpression = true;
    }

    private void resolve(SimpleValueExpression expr) {
        // Reset first so that a true left by the previous sibling cannot re-add a stale current.
        addExpression = false;

        if (InputUtils.isInputPlaceholderValue(expr.getValue())) {
            String value = InputUtils.replacePlaceholderValue(this.queryParameters, expr.getValue());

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

    public ExpressionSet getResolvedExpressionSet() {
        // Valid only once a root ExpressionSet was visited; before that it returns null, and after
        // visiting another root type the cast throws ClassCastException.
        return (ExpressionSet) current;
    }


    @Override
    public void visit(QueryExpression expr) {
        // Query expressions are always left out as well.
        addExpression = false;
    }
}
