/*
 * Rewrites, in place, the values in a search expression tree that InputUtils recognises as
 * expressions, replacing each with the result of evaluating it against a context-variable bean. As
 * a visitor, visit(ExpressionSet) recurses into its children. Simple, list and range expressions
 * are checked value by value, while full-text and relative-date expressions are only logged.
 * Evaluation goes through a LazyExpressionEvaluator built on first use from the injected template.
 * Date results are formatted with the default date format of the resolver's locale, which falls
 * back to the JVM default when none is set.
 */
package com.emc.xcp.services.datasource.rs.inputs;

import com.emc.xcp.persistence.documentum.spring.DocumentumSpringTemplate;
import com.emc.xcp.services.core.rs.UserService;
import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.FullTextExpression;
import com.emc.xcp.services.datasource.domain.expression.IExpressionVisitor;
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
import org.springframework.stereotype.Component;

@Component
public class ContextVariableResolver implements IExpressionVisitor {

    private static final Logger LOGGER = Logger.getLogger(ContextVariableResolver.class);

    @Inject
    private DocumentumSpringTemplate documentumSpringTemplate;

    /**
     * Holds the last bean built by getContextVariableBean or passed to the setter; the stored
     * value is what comes back only when no template is present.
     */
    private ContextVariableBean contextVariableBean = null;
    private Locale locale;
    /**
     * Created on the first getEvaluator call and reused afterwards, so a template must be set
     * before that call for the evaluator to use it.
     */
    private LazyExpressionEvaluator evaluator = null;

    public LazyExpressionEvaluator getEvaluator() {
        if (null == evaluator) {
            evaluator = new LazyExpressionEvaluator(this.documentumSpringTemplate);
        }
        return evaluator;
    }

    /**
     * Each call asks getContextVariableBean for the context, so with a template present the
     * expression is evaluated against a freshly built bean every time.
     */
    public Object evaluateExpression(String value) {
        return getEvaluator().evaluate(value, getContextVariableBean());
    }

    public String evaluateDate(String value) {
        // The expression must evaluate to a java.util.Date; any other result type fails this cast
        // with a ClassCastException.
        Date evaluatedDate = (Date) evaluateExpression(value);
        SimpleDateFormat dateFormat = DateUtils.getDefaultDateFormat(getLocale());
        return dateFormat.format(evaluatedDate);
    }

    @Override
    public void visit(ExpressionSet expr) {
        // Children are visited in order and rewritten in place; the set object itself is kept.
        for (Expression expression : expr.getExpressions()) {
            expression.accept(this);
        }
    }

    @Override
    public void visit(SimpleValueExpression expr) {
        String value = expr.getValue();
        // Values that are not expressions stay untouched; String.valueOf turns a null evaluation
        // result into the four-letter text "null".
        if (InputUtils.isExpressionValue(value, expr.getDataType(), getEvaluator(), getContextVariableBean(), locale)) {
            String evaluatedExpression = String.valueOf(evaluateExpression(value));
            expr.setValue(evaluatedExpression);
        }
    }

    @Override
    public void visit(DateSimpleValueExpression expr) {
        String value = expr.getValue();
        if (InputUtils.isExpressionValue(value, expr.getDataType(), getEvaluator(), getContextVariableBean(), locale)) {
            // The date is stored as formatted text in the locale's default pattern, not as the
            // evaluated Date object.
            String date = evaluateDate(value);
            expr.setValue(date);
        }
    }

    @Override
    public void visit(FullTextExpression expr) {
        // Not processed
        LOGGER.info("expr have not been evaluated:" + expr);
    }

    @Override
    public void visit(RelativeDateExpression expr) {
        // Not processed
        LOGGER.info("expr have not been evaluated:" + expr);
    }

    // Value list expression
    @Override
    public void visit(ValueListExpression expr) {
        List<String> values = expr.getValues();
        // A new list is built in the same order, with evaluated results in place of expressions
        // and other entries copied as they are, and then it replaces the old list in one step.
        List<String> evaluatedValues = new ArrayList<String>();
        for (String value : values) {
            if (InputUtils.isExpressionValue(value, expr.getDataType(), getEvaluator(), getContextVariableBean(), getLocale())) {
                String evaluatedExpression = String.valueOf(evaluateExpression(value));
                evaluatedValues.add(evaluatedExpression);
            } else {
                evaluatedValues.add(value);
            }
        }
        expr.setValues(evaluatedValues);
    }

    @Override
    public void visit(ValueRangeExpression expr) {
        String from = expr.getFromValue();
        String to = expr.getToValue();
        // Only the DATE data type formats both bounds as dates; every other type stores the plain
        // string form of the result. equals is called on getDataType, so the data type must not be
        // null.
        if (expr.getDataType().equals(PropertyDataType.DATE)) {
            evaluateDateRange(expr, from, to);
        } else {
            evaluateRange(expr, from, to);
        }
    }

    private void evaluateRange(ValueRangeExpression expr, String from, String to) {
        // Each bound is checked and replaced on its own, so a range can keep a literal lower bound
        // while its upper bound is evaluated.
        if (InputUtils.isExpressionValue(from, expr.getDataType(), getEvaluator(), getContextVariableBean(), getLocale())) {
            String fromValue = String.valueOf(evaluateExpression(from));
            expr.setFromValue(fromValue);
        }

        if (InputUtils.isExpressionValue(to, expr.getDataType(), getEvaluator(), getContextVariableBean(), getLocale())) {
            String toValue = String.valueOf(evaluateExpression(to));
            expr.setToValue(toValue);
        }
    }

    private void evaluateDateRange(ValueRangeExpression expr, String from, String to) {
        if (InputUtils.isExpressionValue(from, expr.getDataType(), getEvaluator(), getContextVariableBean(), getLocale())) {
            String fromValue = evaluateDate(from);
            expr.setFromValue(fromValue);
        }

        if (InputUtils.isExpressionValue(to, expr.getDataType(), getEvaluator(), getContextVariableBean(), getLocale())) {
            String toValue = evaluateDate(to);
            expr.setToValue(toValue);
        }
    }

    /**
     * With a template present, a new bean is built on every call: a UserService over the
     * template's entity manager is wrapped in a ContextUser, set on a ContextSession, and set on
     * the bean, replacing any bean stored earlier. Without a template the stored bean, which may
     * be null, is returned.
     */
    public ContextVariableBean getContextVariableBean() {
        if (null != documentumSpringTemplate) {
            UserService userService = new UserService(documentumSpringTemplate.getEntityManager());
            ContextUser contextUser = new ContextUser(userService);

            ContextSession contextSession = new ContextSession();
            contextSession.setUser(contextUser);

            contextVariableBean = new ContextVariableBean();
            contextVariableBean.setSession(contextSession);
        }
        return contextVariableBean;
    }

    public void setContextVariableBean(ContextVariableBean contextVariableBean) {
        this.contextVariableBean = contextVariableBean;
    }

    public Locale getLocale() {
        // The default is stored, so the debug message appears once until setLocale(null) clears
        // the field again.
        if (null == locale) {
            locale = Locale.getDefault();
            LOGGER.debug("No locale is set. Using default locale:" + locale.toString());
        }
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Lets callers supply the template outside injection; it must come before the first
     * getEvaluator call to reach the evaluator.
     */
    public void setDocumentumSpringTemplate(DocumentumSpringTemplate documentumSpringTemplate) {
        this.documentumSpringTemplate = documentumSpringTemplate;
    }
}
