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
import com.emc.xcp.services.datasource.utils.RequestParameterMultiValueMapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Resolver to convert raw representation to {@link com.emc.xcp.services.datasource.domain.expression.Expression}
 * during expression resolving, this resolver will also plug the values into placeholder in the original expression
 * represent.
 *
 */
public class QueryInputResolver implements IExpressionVisitor {
    private static final Logger   LOGGER        = Logger.getLogger(QueryInputResolver.class);
    /**
     * current expression
     */
    private Expression            current;
    /**
     * whether the current expression should be added to the set
     */
    private Boolean               addExpression = false;
    /**
     * Query parameters of search request
     */
    private Map<String, String>   queryParameters;
    /**
     * transformer to transform date expression
     */
    private DateConstraintHandler dateConstraintHandler;

    /**
     * Constructor
     * 
     * @param queryParameters for the search request
     * @param locale to replace the dates
     */
    public QueryInputResolver(final Map<String, String> queryParameters, final Locale locale) {
        this.queryParameters = queryParameters;
        this.dateConstraintHandler = new DateConstraintHandler(locale);
    }

    @Override
    public void visit(final ExpressionSet expr) {
        // create a new expression set and will set into current to return
        ExpressionSet copy = new ExpressionSet();
        // A copy is built so the original set is left unchanged; only children that resolve to a
        // value are kept.
        copy.setOperator(expr.getOperator());
        copy.setExpressions(new ArrayList<Expression>());
        // for each set of expression, iterate and add into set, if at least one will be added
        for (Expression expression : expr.getExpressions()) {
            expression.accept(this);
            // addExpression and current are set by the child visit just made, so they must be read
            // before the next child is visited.
            if (addExpression) {
                copy.getExpressions().add(current);
            }
        }
        current = copy;
        // add set itself as expression, if the expressions are not empty
        addExpression = true;
        // An empty set reports itself as not added, so a parent set drops it and nested empty sets
        // collapse upward.
        if (copy.getExpressions().isEmpty()) {
            // if empty , then don't add
            addExpression = false;
        }
    }

    @Override
    public void visit(final SimpleValueExpression expr) {
        // check that the data type is not date
        PropertyExpressionUtil.checkNotDate(expr.getOperator(), expr.getDataType());
        // check if boolean operator can be supported
        PropertyExpressionUtil.checkBooleanOperator(expr.getOperator(), expr.getDataType());
        // check if numeric operator can be supported
        PropertyExpressionUtil.checkNumericOperator(expr.getOperator(), expr.getDataType());
        // replace placeholder value
        resolve(expr);
    }

    @Override
    public void visit(final DateSimpleValueExpression expr) {
        // set precision before resolve
        setPrecision(expr);
        // Precision must be set before resolve, because resolve replaces the placeholder and the
        // parameter name is read from the unresolved value.
        resolve(expr);
        // Only a held expression is transformed; a date placeholder without a request value is
        // dropped.
        if (addExpression) {
            // only transform when it is held
            current = dateConstraintHandler.transform(expr);
        }
    }

    /**
     * set precision if the precision parameter is present for the date expr
     * 
     * @param expr date expr to set precision
     */
    private void setPrecision(final DateSimpleValueExpression expr) {
        // time unit precision
        String param = InputUtils.getParameterName(expr.getValue());
        if (!StringUtils.isBlank(param)) {
            // to find precision_<param_name>
            String datePrecisionParam = "precision_" + param;
            if (getQueryParameters().containsKey(datePrecisionParam)) {
                String precision = getQueryParameters().get(datePrecisionParam);
                // The precision text is upper cased to match a TimeUnit constant; an unknown value
                // throws IllegalArgumentException.
                expr.setPrecision(TimeUnit.valueOf(precision.toUpperCase()));
            }
        }
    }

    @Override
    public void visit(final FullTextExpression expr) {
        addExpression = false;
        if (InputUtils.isInputPlaceholderValue(expr.getValue())) {
            String value = InputUtils.replacePlaceholderValue(getQueryParameters(), expr.getValue());
            // Full text uses isBlank, so a whitespace only value drops the expression, unlike
            // simple values, which use isEmpty.
            if (!StringUtils.isBlank(value)) {
                expr.setValue(value);
                // must be expression with value otherwise ignored
                current = expr;
                addExpression = true;
            }
        } else {
            // must be expression
            current = expr;
            addExpression = true;
        }
    }

    @Override
    public void visit(final RelativeDateExpression expr) {
        // do nothing
        addExpression = false;
        LOGGER.warn("expresssion has been ignored:" + expr.toString());
    }

    @Override
    public void visit(final ValueListExpression expr) {
        PropertyExpressionUtil.checkNotBoolean(expr.getOperator(), expr.getDataType());
        // for the value
        List<String> values = expr.getValues();
        List<String> replaced = new ArrayList<String>();
        for (String value : values) {
            if (InputUtils.isInputPlaceholderValue(value)) {
                String parameterName = InputUtils.getParameterName(value);
                // One placeholder can expand into several request values, for example a parameter
                // holding "a" and "b" adds two entries.
                List<String> parameterValues = RequestParameterMultiValueMapUtils.getMutilpleValues(
                        getQueryParameters(), parameterName);
                if (parameterValues != null && !parameterValues.isEmpty()) {
                    // only if parameter values is not empty
                    replaced.addAll(parameterValues);
                }
            } else {
                replaced.add(value);
            }
        }
        expr.setValues(replaced);
        current = expr;
        // A list whose placeholders all lacked values is dropped rather than sent with no values.
        addExpression = !replaced.isEmpty();// only if value not empty
    }

    @Override
    public void visit(final ValueRangeExpression expr) {
        PropertyExpressionUtil.checkNotBoolean(expr.getOperator(), expr.getDataType());
        // Range bounds are kept as given, placeholders included, and the expression is always
        // held.
        current = expr;
        addExpression = true;
        LOGGER.warn("input have not been resolved:" + expr.toString());
        // TODO resolve value range
    }

    /**
     * resolve simple value expression
     * 
     * @param expr simple value expre
     */
    private void resolve(final SimpleValueExpression expr) {
        // Reset first so a placeholder without a value leaves the expression out even if the
        // previous child was added.
        addExpression = false;
        if (InputUtils.isInputPlaceholderValue(expr.getValue())) {
            String value = InputUtils.replacePlaceholderValue(getQueryParameters(), expr.getValue());
            if (!StringUtils.isEmpty(value)) {
                expr.setValue(value);
                // must be expression with value otherwise ignored
                current = expr;
                addExpression = true;
            }
        } else {
            // must be expression
            current = expr;
            addExpression = true;
        }
    }

    /**
     * get query parameters of the search request, empty if none were given
     * 
     * @return the query parameters
     */
    public Map<String, String> getQueryParameters() {
        if (null == queryParameters) {
            queryParameters = new HashMap<String, String>();
        }
        return queryParameters;
    }

    /**
     * get the resolved expression set
     * 
     * @return expression set
     */
    public ExpressionSet getResolvedExpressionSet() {
        // The cast holds only after visiting an ExpressionSet; visiting a single expression first
        // leaves a non-set here and throws ClassCastException.
        return (ExpressionSet) current;
    }
}
