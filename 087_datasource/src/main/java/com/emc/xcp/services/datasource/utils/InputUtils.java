/*
 * Static helpers that decide whether an input string is a URL-parameter placeholder or an
 * expression, and that resolve placeholders against request parameters. The placeholder check and
 * the name extraction share one parser context, so the delimiters that isInputPlaceholderValue
 * looks for are the same ones getParameterName strips.
 */
package com.emc.xcp.services.datasource.utils;

import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.rs.inputs.IExpressionEvaluator;
import com.emc.xcp.services.datasource.rs.inputs.UrlParamValueParserContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.ParserContext;
import org.springframework.expression.spel.standard.SpelExpressionParser;

public class InputUtils {
    private static final ParserContext propertyParserContext = new UrlParamValueParserContext();
    private static ExpressionParser expressionParser = new SpelExpressionParser();

    public static boolean isInputPlaceholderValue(final String value) {
        if (!StringUtils.isBlank(value)) {
            // Both delimiters only need to occur somewhere in the value, in either order, and a
            // blank value is never a placeholder.
            return value.contains(propertyParserContext.getExpressionPrefix())
                    && value.contains(propertyParserContext.getExpressionSuffix());
        }
        return false;
    }

    public static String replacePlaceholderValue(final Map<String, String> queryParameters, final String value) {
        String parsedValue = getParameterName(value);
        // A missing key and a key mapped to null both give null; queryParameters must not be null.
        if (queryParameters.containsKey(parsedValue)) {
            return queryParameters.get(parsedValue);
        }
        return null;
    }

    public static boolean isExpressionValue(final String value, PropertyDataType dataType, IExpressionEvaluator evaluator,
            Object context, Locale locale) {
        if (StringUtils.isBlank(value)) {
            return false;
        }

        // The placeholder test comes before the data type test, so a placeholder is never treated
        // as an expression, whatever its type.
        if (isInputPlaceholderValue(value)) {
            return false;
        }

        if (dataType.equals(PropertyDataType.STRING)) {
            return isStringExpression(value, evaluator, context);
        } else if (dataType.equals(PropertyDataType.DATE)) {
            return !isParseable(value, locale);
        } else {
            return true;
        }
    }

    private static boolean isStringExpression(final String value, IExpressionEvaluator evaluator, Object data) {
        // && binds before ||, so a value wrapped in single quotes, such as 'abc', is accepted
        // without calling the evaluator.
        return StringUtils.startsWith(value, "'") && StringUtils.endsWith(value, "'") || isEvaluable(value, evaluator, data);
    }

    private static boolean isEvaluable(String value, IExpressionEvaluator engine, Object data) {
        try {
            engine.evaluate(value, data);
            return true;
        } catch (Exception e) {
            // parsing failed it means it is not a valid expression
            return false;
        }
    }

    private static boolean isParseable(String value, Locale locale) {
        SimpleDateFormat dateFormat = DateUtils.getDefaultDateFormat(locale);

        try {
            // DateFormat.parse(String) needs only the start of the value to match, so a valid date
            // followed by extra text still counts as parseable.
            dateFormat.parse(value);
            return true;
        } catch (ParseException e) {
            // string can't be parsed to Date
            return false;
        }
    }

    public static String getParameterName(String value) {
        if (StringUtils.isBlank(value)) {
            return null;
        } else {
            // For a value that is exactly one delimited placeholder, the parsed expression string
            // is the text between the delimiters; any other value comes back as its whole text.
            return expressionParser.parseExpression(value, propertyParserContext).getExpressionString();
        }
    }
}
