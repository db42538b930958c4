/*
 * Rewrites a date comparison held at DAY precision into comparisons at SECOND precision against
 * the start and end bounds of that day. transform decides whether to rewrite, DayIntervalUTC
 * computes the bounds from the value, and each operator maps to moving the value onto one bound, a
 * BETWEEN range or an OR group. Some cases change the given expression in place and return it,
 * while others return a new expression.
 */
package com.emc.xcp.rest.search.inputs.date;

import com.emc.xcp.rest.search.domain.expression.Expression;
import com.emc.xcp.rest.search.domain.expression.ExpressionSet;
import com.emc.xcp.rest.search.domain.expression.ExpressionSetOperator;
import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.domain.expression.PropertyExpressionUtil;
import com.emc.xcp.rest.search.domain.expression.RangeOperator;
import com.emc.xcp.rest.search.domain.expression.SimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.SimpleValueOperator;
import com.emc.xcp.rest.search.domain.expression.ValueRangeExpression;
import com.emc.xcp.rest.search.domain.expression.date.DateSimpleValueExpression;
import com.emc.xcp.rest.search.domain.expression.date.TimeUnit;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateConstraintHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(DateConstraintHandler.class);
    /**
     * Passed to each DayIntervalUTC to compute and format the day bounds.
     */
    private Locale locale;

    public DateConstraintHandler(Locale locale) {
        this.locale = locale;
    }

    public Expression transform(DateSimpleValueExpression expr) {
        // A rewrite happens only for DAY precision while the class-wide default precision is not
        // SECOND; every other expression comes back unchanged.
        if (TimeUnit.DAY.equals(expr.getPrecision())
                && !TimeUnit.SECOND.equals(DateSimpleValueExpression.defaultPrecision)) {
            return transformToSecondPrecisionExpression(expr);
        }
        return expr;
    }

    /*
     * Rewrites a date constraint with DAY precision
     * (e.g: object_creation_date = 2013-09-02)
     * into an equivalent expression with seconds precision.
     */
    private Expression transformToSecondPrecisionExpression(DateSimpleValueExpression expr) {
        SimpleValueOperator operator = expr.getOperator();
        // Built before the switch, so an unparseable value throws IllegalArgumentException
        // whatever the operator; a blank value leaves both bounds null.
        DayIntervalUTC dayInterval = new DayIntervalUTC(expr.getValue(), locale);
        Expression expression = expr;
        switch (operator) {
        case EQUAL:
            // Equal to a day becomes a range from its start bound to its end bound.
            ValueRangeExpression rangeExpression = transformToRangeExpression(expr, dayInterval);
            expression = rangeExpression;
            break;

        case GREATER_THAN:
            // Greater than a day means after its end bound, so the whole day is excluded.
            setDayEndValue(expr, dayInterval);
            break;

        case GREATER_EQUAL:
            // Greater or equal starts at the day's start bound, so the day is included.
            setDayStartValue(expr, dayInterval);
            break;

        case LESS_THAN:
            // Less than stops before the day's start bound, excluding the day.
            setDayStartValue(expr, dayInterval);
            break;

        case LESS_EQUAL:
            // Less or equal runs through the day's end bound, including the day.
            setDayEndValue(expr, dayInterval);
            break;

        case NOT_EQUAL:
            if (null == expr.getValue()) {
                // not equal to null means the date is set
                expression = new SimpleValueExpression(
                        expr.getProperty(),
                        SimpleValueOperator.IS_NOT_NULL,
                        null,
                        PropertyDataType.DATE);
            } else {
                // A date not on the day is either missing, before it or after it, hence an OR of
                // those three tests.
                ExpressionSet set = transformToOrExpressions(expr, dayInterval);
                expression = set;
            }
            break;

        default:
            // Other operators keep the expression unchanged if PropertyExpressionUtil accepts them
            // for dates, and otherwise throw the exception it builds.
            if (!PropertyExpressionUtil.isSupportedDateOperator(expr.getOperator())) {
                throw PropertyExpressionUtil.buildException(expr.getOperator(), expr.getDataType());
            }
            break;
        }
        return expression;
    }

    private static void setDayEndValue(DateSimpleValueExpression expr, DayIntervalUTC dayInterval) {
        // Mutates the expression in place; switching precision to SECOND means transform leaves it
        // unchanged if called on it again.
        expr.setValue(dayInterval.getEnd());
        expr.setPrecision(TimeUnit.SECOND);
    }

    private static void setDayStartValue(DateSimpleValueExpression expr, DayIntervalUTC dayInterval) {
        expr.setValue(dayInterval.getStart());
        expr.setPrecision(TimeUnit.SECOND);
    }

    private static ExpressionSet transformToOrExpressions(DateSimpleValueExpression expr,
            DayIntervalUTC dayInterval) {
        ExpressionSet set = new ExpressionSet();
        set.setOperator(ExpressionSetOperator.OR);
        // The bound expressions copy case sensitivity, fuzziness and repetition from the source;
        // the null test carries only property, operator and type.
        DateSimpleValueExpression startExpression = new DateSimpleValueExpression(
                expr.getProperty(),
                SimpleValueOperator.LESS_THAN,
                dayInterval.getStart());
        startExpression.setPrecision(TimeUnit.SECOND);
        startExpression.setCaseSensitive(expr.isCaseSensitive());
        startExpression.setFuzzy(expr.isFuzzy());
        startExpression.setRepeated(expr.isRepeated());

        DateSimpleValueExpression endExpression = new DateSimpleValueExpression(
                expr.getProperty(),
                SimpleValueOperator.GREATER_THAN,
                dayInterval.getEnd());
        endExpression.setPrecision(TimeUnit.SECOND);
        endExpression.setCaseSensitive(expr.isCaseSensitive());
        endExpression.setFuzzy(expr.isFuzzy());
        endExpression.setRepeated(expr.isRepeated());

        SimpleValueExpression isNullExpression = new SimpleValueExpression();
        isNullExpression.setProperty(expr.getProperty());
        isNullExpression.setOperator(SimpleValueOperator.IS_NULL);
        isNullExpression.setDataType(PropertyDataType.DATE);

        // The group holds the null test, then before the day, then after the day.
        set.getExpressions().add(isNullExpression);
        set.getExpressions().add(startExpression);
        set.getExpressions().add(endExpression);
        return set;
    }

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
