package com.emc.xcp.rest.search.utils;

import com.emc.xcp.rest.search.domain.expression.PropertyDataType;
import com.emc.xcp.rest.search.inputs.IExpressionEvaluator;
import com.emc.xcp.rest.search.inputs.UrlParamValueParserContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.ParserContext;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.util.MultiValueMap;

/**
 * Class that contains utility methods for input.
 *
 */
public class InputUtils
{
   private static final ParserContext propertyParserContext = new UrlParamValueParserContext();

   private static ExpressionParser expressionParser = new SpelExpressionParser();

   /**
    * Returns whether the value is an input placeholder value (eg ${parameter}).
    *
    * @param value
    *           - the value to check.
    * @return true if value is input placeholder, else false.
    */
   public static boolean isInputPlaceholderValue(String value)
   {
      // Both prefix and suffix must appear somewhere in the value, not necessarily in order or
      // enclosing it, so "a}b${" also counts.
      if (!StringUtils.isBlank(value))
      {
         return value.contains(propertyParserContext.getExpressionPrefix())
               && value.contains(propertyParserContext.getExpressionSuffix());
      }
      return false;
   }

   /**
    * Replaces placeholder parameters in format like '${paramName}' by its values from
    * queryParameters map. If the value for parameter does not exist, then null is returned.
    *
    * @param queryParameters
    *           - values of input parameters.
    * @param value
    *           - parameterized value.
    * @return value with parameters replaced as actual value if provided, else null.
    */
   public static String replacePlaceholderValue(Map<String, String> queryParameters, String value)
   {
      // A key that is present but mapped to null also returns null, which the caller cannot tell
      // apart from a missing key.
      String parsedValue = getParameterName(value);
      if (queryParameters.containsKey(parsedValue))
      {
         return queryParameters.get(parsedValue);
      }
      return null;
   }

   /**
    * Replaces placeholder parameters in format like '${paramName}' by the first of its values from
    * queryParameters map. If the value for parameter does not exist, then null is returned.
    *
    * @param queryParameters
    *           - values of input parameters.
    * @param value
    *           - parameterized value.
    * @return value with parameters replaced as actual value if provided, else null.
    */
   public static String replacePlaceholderValue(
         MultiValueMap<String, String> queryParameters, String value)
   {
      String parsedValue = getParameterName(value);
      if (queryParameters.containsKey(parsedValue))
      {
         // Only the first value is used when the parameter is repeated in the query string.
         return queryParameters.getFirst(parsedValue);
      }
      return null;
   }

   public static boolean isExpressionValue(String value, PropertyDataType dataType,
         IExpressionEvaluator evaluator, Object context, Locale locale)
   {
      if (StringUtils.isBlank(value))
      {
         return false;
      }
      //if it is placeholder value, we think it is not expression value, because it will be resolved and then evaluated
      if (isInputPlaceholderValue(value))
      {
         return false;
      }
      if (dataType.equals(PropertyDataType.STRING))
      {
         return isStringExpression(value, evaluator, context);
      }
      else if (dataType.equals(PropertyDataType.DATE))
      {
         //if it is date, we think it is expression if cannot parse
         return !isParseable(value, locale);
      }

      // For any type other than STRING and DATE, a non-blank value is always treated as an
      // expression.
      return true;
   }

   private static boolean isStringExpression(String value, IExpressionEvaluator evaluator,
         Object data)
   {
      return StringUtils.startsWith(value, "'") && StringUtils.endsWith(value, "'")
            || isEvaluable(value, evaluator, data);
   }

   private static boolean isEvaluable(String value, IExpressionEvaluator engine,
         Object data)
   {
      try
      {
         engine.evaluate(value, data);
      }
      catch (Exception e)
      {
         return false;
      }
      return true;
   }

   private static boolean isParseable(String value, Locale locale)
   {
      SimpleDateFormat dateFormat = DateUtils.getDefaultDateFormat(locale);
      try
      {
         // SimpleDateFormat.parse accepts a valid prefix and ignores trailing text, so a value
         // with extra characters after a full date still counts as parseable.
         dateFormat.parse(value);
      }
      catch (ParseException e)
      {
         return false;
      }
      return true;
   }

   /**
    * Returns name of parameter from parameterized value. Eg returns 'parameter' for provided
    * '${parameter}'.
    *
    * @param value
    *           - parameterized value.
    * @return parameter name without placeholder characters, or null for a blank value.
    */
   public static String getParameterName(String value)
   {
      if (StringUtils.isBlank(value))
      {
         return null;
      }

      // The parser context strips the prefix and suffix, so "${parameter}" becomes "parameter"; a
      // value without them is returned unchanged.
      return expressionParser.parseExpression(value, propertyParserContext)
            .getExpressionString();
   }

}
