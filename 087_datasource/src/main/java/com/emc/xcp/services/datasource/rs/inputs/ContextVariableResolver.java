package com.emc.xcp.services.datasource.rs.inputs;

import com.emc.xcp.services.core.rs.IUserService;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.FullTextExpression;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueListExpression;
import com.emc.xcp.services.datasource.domain.expression.ValueRangeExpression;
import com.emc.xcp.services.datasource.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.date.RelativeDateExpression;
import com.emc.xcp.services.datasource.rs.inputs.context.ContextSession;
import com.emc.xcp.services.datasource.rs.inputs.context.ContextUser;
import com.emc.xcp.services.datasource.rs.inputs.context.ContextVariableBean;
import com.emc.xcp.services.datasource.utils.DateUtils;
import com.emc.xcp.services.datasource.utils.InputUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

/**
 * Resolver to evaluate the {@link Expression} by evaluating expressions
 *
 *
 */
public abstract class ContextVariableResolver implements IContextVariableResolver {
    private static final Logger  LOGGER           = Logger.getLogger(ContextVariableResolver.class);
    /**
     * user service to retrieve user
     */
    @Inject
    private IUserService         userService;
    /**
     * context session contains user
     */
    private ContextVariableBean  contextVariableBean = null;
    /**
     * locale that is responsible for format
     */
    private Locale               locale;

    
    /**
     * Get evaluator to evaluate real value
     * @return evaluator
     */
    public abstract IExpressionEvaluator getEvaluator();

    /**
     * evaluate the value against the context variable bean and return real value
     * 
     * @param value value to be evaluated
     * @return real value after evaluation
     */
    public Object evaluateExpression(final String value) {
        // The bean is built lazily on first use, so a bean set through setContextVariableBean
        // beforehand replaces the default user session one.
        return getEvaluator().evaluate(value, getContextVariableBean());
    }

    /**
     * evaluate the date expression
     * 
     * @param value date expression
     * @return date formatted with the default date format of the locale
     */
    public String evaluateDate(final String value) {
        // The cast assumes the evaluator returns a Date for a date expression; any other result
        // type throws ClassCastException here.
        Date evaluatedDate = (Date) evaluateExpression(value);
        // A new format is fetched per call, following the resolver locale, which falls back to the
        // JVM default when none was set.
        SimpleDateFormat dateFormat = DateUtils.getDefaultDateFormat(getLocale());
        return dateFormat.format(evaluatedDate);
    }

    /*
     * Evaluates each expression of the set in place.
     * @see
     * com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor#visit(com.emc.xcp.services.datasource.
     * domain.expression.ExpressionSet)
     */
    @Override
    public void visit(final ExpressionSet expr) {
        // Each child is evaluated in place through this visitor, so nested sets are handled
        // recursively and the set itself is not replaced.
        for (Expression expression : expr.getExpressions()) {
            expression.accept(this);
        }
    }

    @Override
    public void visit(final SimpleValueExpression expr) {
        String value = expr.getValue();
        // Only values recognised as expressions are rewritten; plain literals keep their original
        // text.
        if (InputUtils.isExpressionValue(value, expr.getDataType(), getEvaluator(), getContextVariableBean(), locale)) {
            // String.valueOf turns a null evaluation result into the text "null" rather than
            // failing.
            String evaluatedExpression = String.valueOf(evaluateExpression(value));
            expr.setValue(evaluatedExpression);
        }
    }

    @Override
    public void visit(final DateSimpleValueExpression expr) {
        String value = expr.getValue();
        // Date values go through evaluateDate so the stored string uses the locale date format
        // instead of Date.toString.
        if (InputUtils.isExpressionValue(value, expr.getDataType(), getEvaluator(), getContextVariableBean(), locale)) {
            String date = evaluateDate(value);
            expr.setValue(date);
        }
    }

    @Override
    public void visit(final FullTextExpression expr) {
        // Full text values are passed on unchanged.
        LOGGER.info("expr have not been evaluated:" + expr);
        // do nothing
    }

    @Override
    public void visit(final RelativeDateExpression expr) {
        // TODO check if it is need to be evaluated
        LOGGER.info("expr have not been evaluated:" + expr);
    }

    @Override
    public void visit(final ValueListExpression expr) {
        List<String> values = expr.getValues();
        List<String> evaluatedValues = new ArrayList<String>();
        for (String value : values) {
            if (InputUtils.isExpressionValue(value, expr.getDataType(), getEvaluator(), getContextVariableBean(),
                    getLocale())) {
                // foreach value
                Object expressionValue = evaluateExpression(value);
                String evaluatedExpression = String.valueOf(expressionValue);

                // Formatting applies when either the declared type is DATE or the result is a
                // Date, so a date result in a non-date list is still locale formatted.
                if (PropertyDataType.DATE == expr.getDataType() || expressionValue instanceof Date) {
                    // if it is Date, then need to format
                    evaluatedExpression = DateUtils.getDefaultDateFormat(getLocale()).format(expressionValue);
                }
                evaluatedValues.add(evaluatedExpression);
            } else {
                // Non-expression entries are copied as they are, keeping the list order and size
                // unchanged.
                evaluatedValues.add(value);
            }
        }
        // The list is replaced as a whole rather than edited while iterating it.
        expr.setValues(evaluatedValues);
    }

    @Override
    public void visit(final ValueRangeExpression expr) {
        // from value
        String from = expr.getFromValue();
        // to value
        String to = expr.getToValue();
        // The data type is dereferenced here, so a range without a data type throws
        // NullPointerException.
        if (expr.getDataType().equals(PropertyDataType.DATE)) {
            // date
            evaluateDateRange(expr, from, to);
        } else {
            // not date
            evaluateRange(expr, from, to);
        }
    }

    /**
     * evaluate and/or set range value
     * 
     * @param expr range expression to evaluate
     * @param from from value that may be expression
     * @param to to value that may be expression
     */
    private void evaluateRange(final ValueRangeExpression expr, final String from, final String to) {
        // not date
        if (InputUtils.isExpressionValue(from, expr.getDataType(), getEvaluator(), getContextVariableBean(),
                getLocale())) {
            // from is expression
            String fromValue = String.valueOf(evaluateExpression(from));
            // From and to are checked separately, so a range may mix a literal bound with an
            // evaluated one.
            expr.setFromValue(fromValue);
        }
        if (InputUtils.isExpressionValue(to, expr.getDataType(), getEvaluator(), getContextVariableBean(), getLocale())) {
            // to is expression
            String toValue = String.valueOf(evaluateExpression(to));
            expr.setToValue(toValue);
        }
    }

    /**
     * evaluate and/or set date range value
     * 
     * @param expr date range expression to evaluate
     * @param from from value that may be expression
     * @param to to value that may be expression
     */
    private void evaluateDateRange(final ValueRangeExpression expr, final String from, final String to) {
        if (InputUtils.isExpressionValue(from, expr.getDataType(), getEvaluator(), getContextVariableBean(),
                getLocale())) {
            // from is expression
            String fromValue = evaluateDate(from);
            expr.setFromValue(fromValue);
        }
        // to
        if (InputUtils.isExpressionValue(to, expr.getDataType(), getEvaluator(), getContextVariableBean(), getLocale())) {
            // to is expression
            String toValue = evaluateDate(to);
            expr.setToValue(toValue);
        }
    }

    /**
     * get context variable bean, creating one with the current user's session if none is set
     * 
     * @return context variable bean used in evaluation
     */
    public ContextVariableBean getContextVariableBean() {
        // Lazy creation means the user service is only needed once evaluation first asks for the
        // bean.
        if (null == contextVariableBean) {
            ContextUser contextUser = new ContextUser(getUserService());
            ContextSession contextSession = new ContextSession();
            contextSession.setUser(contextUser);
            this.contextVariableBean = new ContextVariableBean();
            contextVariableBean.setSession(contextSession);
        }
        return contextVariableBean;
    }

    /**
     * Get user service
     * 
     * @return user service
     */
    private IUserService getUserService() {
        return userService;
    }

    /**
     * set context variable bean
     * 
     * @param contextVariableBean the contextVariableBean to set
     */
    public void setContextVariableBean(final ContextVariableBean contextVariableBean) {
        this.contextVariableBean = contextVariableBean;
    }

    /**
     *
     * get Locale
     * @return Locale default is {@link Locale#getDefault()}
     */
    public Locale getLocale() {
        // The default locale is cached on first access, so later changes to the JVM default do not
        // affect this resolver unless setLocale is called.
        if (null == locale) {
            locale = Locale.getDefault();
            LOGGER.debug("No locale is set. Using default locale:" + locale.toString());
        }
        return locale;
    }

    @Override
    public void setLocale(final Locale locale) {
        this.locale = locale;
    }
}
