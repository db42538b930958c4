/*
 * Evaluates an expression string against a context object and returns the raw result.
 */
package com.emc.xcp.rest.search.inputs;

public interface IExpressionEvaluator
{
	Object evaluate(String expression, Object context);
}
