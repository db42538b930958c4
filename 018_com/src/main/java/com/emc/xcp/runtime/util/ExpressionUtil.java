/*
 * Evaluates expression strings with an engine taken from ExpressionEngineFactory, against a map of
 * named values. The overloads that take a session get an engine for that session and store the
 * session under SESSION in ExpressionExecutionContext before evaluating. The overload without a
 * session does neither. The data provider overload first merges its providers into one map, and
 * both ExpressionRuntime overloads evaluate the runtime form of the expression.
 */
package com.emc.xcp.runtime.util;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.expressions.runtime.ExpressionEngine;
import com.emc.xcp.expressions.runtime.ExpressionEngineFactory;
import com.emc.xcp.expressions.runtime.impl.ExpressionExecutionContext;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.DataProviderUtils;

import java.util.Map;

public class ExpressionUtil {

  /**
   * The context map comes from DataProviderUtils merging all the given providers.
   */
  public static Object getExpressionValue(IDfSession session, ExpressionRuntime expressionRuntime,
      DataProvider... dataProviders) {
    Map<String, Object> context = DataProviderUtils.getDataFromProviders(dataProviders);
    return getExpressionValue(session, expressionRuntime.getRuntimeExpression(), context);
  }

  public static Object getExpressionValue(IDfSession session, ExpressionRuntime expressionRuntime,
      Map<String, Object> context) {
    return getExpressionValue(session, expressionRuntime.getRuntimeExpression(), context);
  }

  public static Object getExpressionValue(IDfSession session, String expression,
      Map<String, Object> context) {
    ExpressionEngine evaluator = ExpressionEngineFactory.getExpressionEngine(session);
    // The session is stored before evaluate runs, so the expression can reach it through the
    // execution context.
    ExpressionExecutionContext.setContext("SESSION", session);

    // Logged under the CommonUtil class; a null context is logged as a single space.
    DfLogger.debug(CommonUtil.class, "Evaluating expression {0} using context data {1}.",
        new String[] {expression, context != null ? context.toString() : " "}, null);

    return evaluator.evaluate(expression, context);
  }

  /**
   * No session is stored here, so it suits expressions that do not read SESSION.
   */
  public static Object getExpressionValue(String expression, Map<String, Object> context) {
    ExpressionEngine evaluator = ExpressionEngineFactory.getExpressionEngine();
    DfLogger.debug(CommonUtil.class, "Evaluating expression {0} using context data {1}.",
        new String[] {expression, context != null ? context.toString() : " "}, null);

    return evaluator.evaluate(expression, context);
  }
}
