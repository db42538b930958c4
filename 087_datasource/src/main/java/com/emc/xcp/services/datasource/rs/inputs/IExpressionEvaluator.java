package com.emc.xcp.services.datasource.rs.inputs;

/**
 *  define evaluator that always evaluate the value with context 
 * If there is no variable matches the value, then the original value returned.
 *
 */
public interface IExpressionEvaluator {

    /**
     * evaluate the value with context
     * 
     * @param value original string value
     * @param contextVariableBean context session that will be used in evaluation
     * @return real value
     */
    Object evaluate(String value, Object contextVariableBean);

}
