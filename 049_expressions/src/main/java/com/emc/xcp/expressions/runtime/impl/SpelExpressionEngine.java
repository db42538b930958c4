/*
 * Evaluates Spring Expression Language strings against a root object through one shared engine
 * instance. The constructor adds XcpMethodResolver to a single evaluation context, so method calls
 * in expressions can reach the functions in FunctionRegistry. initializeFunctions loads that
 * registry from a discoverer. Parsed expressions are cached by their source text and reused by
 * evaluate.
 */
package com.emc.xcp.expressions.runtime.impl;

import com.emc.xcp.expressions.runtime.ExpressionEngine;
import com.emc.xcp.expressions.runtime.FunctionDiscoverer;
import com.emc.xcp.expressions.runtime.RuntimeExpressionException;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionException;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;

public class SpelExpressionEngine implements ExpressionEngine {
    private static SpelExpressionEngine instance = new SpelExpressionEngine();

    /**
     * Set only after the registry is loaded; the factory checks this flag so that discovery runs
     * once.
     */
    private boolean initializedWithFunctions = false;
    private StandardEvaluationContext spellContext;

    private ExpressionParser parser;

    /**
     * Cache of parsed expressions keyed by the exact expression string; entries are added here and
     * never removed.
     */
    private volatile Map<String, Expression> expressionMap = new ConcurrentHashMap<String, Expression>();

    private SpelExpressionEngine() {
        spellContext = new StandardEvaluationContext();
        spellContext.addMethodResolver(new XcpMethodResolver());
        parser = new SpelExpressionParser();
    }

    public static SpelExpressionEngine getInstance() {
        return instance;
    }

    @Override
    public boolean isInitializedWithFunctions() {
        return initializedWithFunctions;
    }

    @Override
    public synchronized void initializeFunctions(FunctionDiscoverer functionDiscoverer) {
        // Each call reloads the registry, replacing any functions registered before.
        FunctionRegistry.getInstance().init(functionDiscoverer.getFunctionClasses());
        initializedWithFunctions = true;
    }



    @Override
    public Object evaluate(String expression, Object object) throws RuntimeExpressionException {
        try {
            Expression exp = getExpression(expression);
            return exp.getValue(spellContext, object);
        } catch (ExpressionException expressionException) {
            throw new RuntimeExpressionException(expression, expressionException.getMessage(),
                    expressionException);
        }
    }

    private Expression getExpression(String strExpression) {
        // Double-checked: the put happens under the engine's lock, while the concurrent map is read
        // without it.
        if (!expressionMap.containsKey(strExpression)) {
            synchronized (this) {
                if (!expressionMap.containsKey(strExpression)) {
                    expressionMap.put(strExpression, parser.parseExpression(strExpression));
                }
            }
        }
        return expressionMap.get(strExpression);
    }
}
