/*
 * Evaluates expression strings against a context object through an ExpressionEngine. The engine is
 * created lazily, only once, from the session given to the constructor.
 */
package com.emc.xcp.rest.search.inputs;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.expressions.runtime.ExpressionEngine;
import com.emc.xcp.expressions.runtime.ExpressionEngineFactory;

public class ExpressionEvaluator implements IExpressionEvaluator
{
	
	private ExpressionEngine expressionEngine;
	
	private IDfSession session;
	
	public ExpressionEvaluator(IDfSession session) {
		this.session = session;
	}

	@Override
	public Object evaluate(String expression, Object context)
	{
		return getExpressionEngine().evaluate(expression, context);
	}

	/**
	 * The method is synchronized so that concurrent first calls create the engine only once; later
	 * calls return the cached engine.
	 */
	private synchronized ExpressionEngine getExpressionEngine()
	{
		if(expressionEngine == null)
		{
			expressionEngine = ExpressionEngineFactory.getExpressionEngine(session);
		}
		
		return expressionEngine;
	}

}
