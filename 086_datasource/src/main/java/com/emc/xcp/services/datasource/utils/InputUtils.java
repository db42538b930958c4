/*
 * Classifies raw input strings as URL-parameter placeholders, expressions to evaluate, or literal
 * values. Placeholders are recognised by the prefix and suffix of UrlParamValueParserContext.
 * getParameterName extracts the parameter name with a SpEL parser in that context, and
 * replacePlaceholderValue looks the name up in the query parameters. isExpressionValue rules out
 * blanks and placeholders first, then decides by data type.
 */
package com.emc.xcp.services.datasource.utils;

import com.emc.xcp.services.datasource.domain.expression.PropertyDataType;
import com.emc.xcp.services.datasource.rs.inputs.LazyExpressionEvaluator;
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
    
    public static boolean isInputPlaceholderValue(String value) {
        if (!StringUtils.isBlank(value)) {
            // Both markers only have to appear somewhere in the value; their order and position
            // are not checked.
            return (value.contains(propertyParserContext.getExpressionPrefix())
                    &&
                    value.contains(propertyParserContext.getExpressionSuffix()));
        } else {
            return false;
        }
    } 
    
    public static String replacePlaceholderValue(Map<String, String> queryParameters, String value) {
        String parsedValue = getParameterName(value);
        // A parameter absent from queryParameters gives null rather than the placeholder text.
        if (queryParameters.containsKey(parsedValue)) {
            return queryParameters.get(parsedValue);
        } else {
            return null; // NULL value
        }
    }
    
    /**
     * The order matters: blank values and placeholders are never expressions, whatever dataType
     * is. dataType must be non-null. Types other than STRING and DATE always count as expressions.
     */
    public static boolean isExpressionValue(String value, PropertyDataType dataType, LazyExpressionEvaluator evaluator, Object context, Locale locale) {
        if (StringUtils.isBlank(value)) {
            return false;
        } else if (isInputPlaceholderValue(value)) {
            return false;
        } else if (dataType.equals(PropertyDataType.STRING)) {
            return isStringExpression(value, evaluator, context);
        } else if (dataType.equals(PropertyDataType.DATE)) {
            return !isParseable(value, locale);
        } else {
            return true;
        }
    }
    
    private static boolean isStringExpression(String value, LazyExpressionEvaluator evaluator, Object data) {
        // A single-quoted value counts without being evaluated. Even the one-character value '
        // qualifies, because it both starts and ends with a quote.
        return ((StringUtils.startsWith(value, "'") && StringUtils.endsWith(value, "'"))
                ||
                isEvaluable(value, evaluator, data)
                );
    }
    
    private static boolean isEvaluable(String value, LazyExpressionEvaluator engine, Object data) {
        try {
            // The value is fully evaluated just to test it, so any side effects of evaluation
            // happen here. Any exception means the value is not an expression.
            engine.evaluate(value, data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    private static boolean isParseable(String value, Locale locale) {
        SimpleDateFormat dateFormat = DateUtils.getDefaultDateFormat(locale);
        try {
            // DateFormat.parse(String) reads from the start and does not require the whole string
            // to match, so trailing text after a valid date still counts as parseable.
            dateFormat.parse(value);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
    
    public static String getParameterName(String value) {
        if (StringUtils.isBlank(value)) {
            return null;
        }
        // The shared parser context makes SpEL read the value as a template, and the parsed
        // expression's string is used as the parameter name.
        return expressionParser.parseExpression(value, propertyParserContext).getExpressionString();
    }
}
