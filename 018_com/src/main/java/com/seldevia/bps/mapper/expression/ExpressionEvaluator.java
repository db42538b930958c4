/*
 * Returns the first element of an array or list whose node value, read through a DataExtractor,
 * equals the expression's constant as text. Only the EQUALS operator is handled.
 */
package com.seldevia.bps.mapper.expression;

import java.util.List;

public class ExpressionEvaluator {

  public static <U> U evaluate(U[] data, Expression expression,
      DataExtractor<U> dataExtractor) throws Exception {
    // Any other operator, including a null one from an unparsed expression, throws before any data
    // is scanned.
    if (expression.getOperator() == Operator.EQUALS) {
      for (U sdtData : data) {
        if (matchEqualsOperator(sdtData, dataExtractor, expression)) {
          return sdtData;
        }
      }
    }
    else {
      throw new RuntimeException("Opertor not supported: "
          + expression.getOperator());
    }
    // Reached when no element matches or the array is empty.
    return null;
  }

  public static <U> U evaluate(List<U> dataList, Expression expression,
      DataExtractor<U> dataExtractor) throws Exception {
    if (expression.getOperator() == Operator.EQUALS) {
      for (U sdtData : dataList) {
        if (matchEqualsOperator(sdtData, dataExtractor, expression)) {
          return sdtData;
        }
      }
    }
    else {
      throw new RuntimeException("Opertor not supported: "
          + expression.getOperator());
    }
    return null;
  }

  private static <U> boolean matchEqualsOperator(U data,
      DataExtractor<U> sEval, Expression expression) throws Exception {
    Object nodeValue = sEval.getValue(data, expression.getNode());
    // The check compares text via toString, so an extracted Integer 5 matches the constant '5'. A
    // null extracted value throws NullPointerException.
    return expression.getConstant().equals(nodeValue.toString());
  }

}
