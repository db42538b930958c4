package com.emc.xcp.expressions.runtime;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.expressions.runtime.impl.BOFModuleFunctionDiscovery;
import com.emc.xcp.expressions.runtime.impl.SpelExpressionEngine;

/**
 * 
 * This Factory class helps get an instance of the Expression Engine
 *
 */
public class ExpressionEngineFactory {
    /**
     * Returns an instance of the expression engine.
     */
    public static ExpressionEngine getExpressionEngine() {
        // Always the same shared engine; functions are registered only if another overload has
        // initialized it.
        ExpressionEngine expressionEngine = SpelExpressionEngine.getInstance();

        return expressionEngine;
    }

    /**
     * Returns an instance of the expression engine initialized with functions defined in the FunctionDiscoverer. This
     * method does the function discovery only once.
     * 
     * @param functionDiscoverer
     */
    public static ExpressionEngine getExpressionEngine(FunctionDiscoverer functionDiscoverer) {
        ExpressionEngine expressionEngine = SpelExpressionEngine.getInstance();

        // Double-checked so concurrent first callers run discovery once; the inner check sees a
        // result set by a thread that held the lock first.
        if (!expressionEngine.isInitializedWithFunctions()) {
            synchronized (ExpressionEngineFactory.class) {
                if (!expressionEngine.isInitializedWithFunctions()) {
                    expressionEngine.initializeFunctions(functionDiscoverer);
                }
            }

        }

        return expressionEngine;
    }

    /**
     * Returns an instance of the expression engine initialized with functions from BOF Modules in the docbase.
     * 
     * @param session
     */
    public static ExpressionEngine getExpressionEngine(IDfSession session) {
        ExpressionEngine expressionEngine = SpelExpressionEngine.getInstance();

        if (!expressionEngine.isInitializedWithFunctions()) {
            synchronized (ExpressionEngineFactory.class) {
                if (!expressionEngine.isInitializedWithFunctions()) {
                	// The discoverer queries the docbase in its constructor, so building it inside
                	// the lock keeps the query to the first caller.
                	FunctionDiscoverer discoverer = new BOFModuleFunctionDiscovery(session);
                    expressionEngine.initializeFunctions(discoverer);
                }
            }
        }

        return expressionEngine;
    }
}
