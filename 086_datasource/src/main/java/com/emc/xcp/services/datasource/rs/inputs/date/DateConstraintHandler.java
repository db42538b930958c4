/*
 * Rewrites a day-precision date condition into second-precision conditions that cover the whole
 * day, using DayIntervalUTC to get the day's first and last instant as formatted strings.
 * transform is the entry point, and expressions with any other precision pass through untouched.
 * Comparison operators change the given expression in place, while equality and inequality replace
 * it with a new BETWEEN range or an OR set. Callers must use the returned expression and should
 * expect the argument to be mutated.
 */
package com.emc.xcp.services.datasource.rs.inputs.date;

import com.emc.xcp.services.datasource.domain.expression.Expression;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSet;
import com.emc.xcp.services.datasource.domain.expression.ExpressionSetOperator;
import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.domain.expression.PropertyExpressionUtil;
import com.emc.xcp.services.datasource.domain.expression.RangeOperator;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.SimpleValueOperator;
import com.emc.xcp.services.datasource.domain.expression.ValueRangeExpression;
import com.emc.xcp.services.datasource.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.services.datasource.domain.expression.date.TimeUnit;

import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * Date constraint handler.
 */
public class DateConstraintHandler {

    private static final Logger LOGGER = Logger.getLogger(DateConstraintHandler.class);

    private Locale locale;

    /**
     * Constructs date constraint handler.
     */
    public DateConstraintHandler(Locale locale) {
        this.locale = locale;
    }

    /**
     * Transforms the date expression. If expression has day precision, translate it
     * into second precision. All time is UTC
     */
    public Expression transform(DateSimpleValueExpression expr) {
        if (TimeUnit.DAY.equals(expr.getPrecision())) {
            return transformToSecondPrecisionExpression(expr);
        }
        return expr;
    }

    /**
     * The interval is built before branching. A value that fails to parse therefore throws
     * IllegalArgumentException whatever the operator, and a blank value leaves start and end null.
     */
    private Expression transformToSecondPrecisionExpression(DateSimpleValueExpression expr) {
        SimpleValueOperator operator = expr.getOperator();
        Expression expression = expr;
        DayIntervalUTC dayInterval = new DayIntervalUTC(expr.getValue(), this.locale);
        switch (operator) {
        // Equality with a day means any instant of that day, so it becomes a range from the day
        // start to 23:59:59.999.
        case EQUAL:
            ValueRangeExpression rangeExpression = transformToRangeExpression(expr, dayInterval);
            expression = rangeExpression;
            break;
        // Strictly after a day means after its last millisecond, so the boundary becomes the day
        // end; for a day D the test becomes "> D 23:59:59.999", and midnight of the next day
        // matches.
        case GREATER_THAN:
            setDayEndValue(expr, dayInterval);
            break;
        // At or after the day means from its midnight onward, so the boundary is the day start.
        case GREATER_EQUAL:
            setDayStartValue(expr, dayInterval);
            break;
        // Before the day means before its midnight; using the end instead would include the day
        // itself.
        case LESS_THAN:
            setDayStartValue(expr, dayInterval);
            break;
        case LESS_EQUAL:
            setDayEndValue(expr, dayInterval);
            break;
        // A null value means the date has any value, so the test turns into IS_NOT_NULL rather
        // than an interval test.
        case NOT_EQUAL:
            if (null == expr.getValue()) {
                expression = new SimpleValueExpression(expr.getProperty(), SimpleValueOperator.IS_NOT_NULL, null,
                        PropertyDataType.DATE);
            } else {
                ExpressionSet set = transformToOrExpressions(expr, dayInterval);
                expression = set;
            }
            break;
        // Any other operator leaves the expression unchanged if the date operator check accepts
        // it; otherwise the exception built by the util is thrown.
        default:
            if (!PropertyExpressionUtil.isSupportedDateOperator(expr.getOperator())) {
                throw PropertyExpressionUtil.buildException(expr.getOperator(), expr.getDataType());
            }
            break;
        }
        return expression;
    }

    /**
     * Both helpers mutate the caller's expression and switch it to second precision, so passing it
     * through transform again returns it as is.
     */
    private static void setDayEndValue(DateSimpleValueExpression expr, DayIntervalUTC dayInterval) {
        expr.setValue(dayInterval.getEnd());
        expr.setPrecision(TimeUnit.SECOND);
    }

    private static void setDayStartValue(DateSimpleValueExpression expr, DayIntervalUTC dayInterval) {
        expr.setValue(dayInterval.getStart());
        expr.setPrecision(TimeUnit.SECOND);
    }

    /**
     * Expresses "not on this day" as IS_NULL OR before the day start OR after the day end; the
     * explicit IS_NULL term brings rows with no date into the result.
     */
    private static ExpressionSet transformToOrExpressions(DateSimpleValueExpression expr, DayIntervalUTC dayInterval) {
        ExpressionSet set = new ExpressionSet();
        set.setOperator(ExpressionSetOperator.OR);

        // The new comparisons copy the case-sensitive, fuzzy and repeated flags from the original,
        // so both OR branches carry the same matching options.
        DateSimpleValueExpression startExpression = new DateSimpleValueExpression(expr.getProperty(),
                SimpleValueOperator.LESS_THAN, dayInterval.getStart());
        startExpression.setPrecision(TimeUnit.SECOND);
        startExpression.setCaseSensitive(expr.isCaseSensitive());
        startExpression.setFuzzy(expr.isFuzzy());
        startExpression.setRepeated(expr.isRepeated());
        DateSimpleValueExpression endExpression = new DateSimpleValueExpression(expr.getProperty(),
                SimpleValueOperator.GREATER_THAN, dayInterval.getEnd());
        endExpression.setPrecision(TimeUnit.SECOND);
        endExpression.setCaseSensitive(expr.isCaseSensitive());
        endExpression.setFuzzy(expr.isFuzzy());
        endExpression.setRepeated(expr.isRepeated());

        SimpleValueExpression isNullExpression = new SimpleValueExpression();
        isNullExpression.setProperty(expr.getProperty());
        isNullExpression.setOperator(SimpleValueOperator.IS_NULL);
        isNullExpression.setDataType(PropertyDataType.DATE);

        set.getExpressions().add(isNullExpression);
        set.getExpressions().add(startExpression);
        set.getExpressions().add(endExpression);

        return set;
    }

    /**
     * The range keeps the original's data type and flags, and takes its two bounds from the
     * computed interval.
     */
    private static ValueRangeExpression transformToRangeExpression(DateSimpleValueExpression expr,
            DayIntervalUTC dayInterval) {
        ValueRangeExpression rangeExpression = new ValueRangeExpression();
        rangeExpression.setProperty(expr.getProperty());
        rangeExpression.setOperator(RangeOperator.BETWEEN);
        rangeExpression.setDataType(expr.getDataType());
        rangeExpression.setCaseSensitive(expr.isCaseSensitive());
        rangeExpression.setFuzzy(expr.isFuzzy());
        rangeExpression.setRepeated(expr.isRepeated());

        rangeExpression.setFromValue(dayInterval.getStart());
        rangeExpression.setToValue(dayInterval.getEnd());
        return rangeExpression;
    }

}
