/*
 * Converts builder expressions into SpEL runtime expressions and evaluates SpEL text against a map
 * of named values. The two static methods share no state. A string produced by getSpelExpression
 * can be passed to evaluateSpelExpression, which looks up an engine for the given session on every
 * call.
 */
package com.emc.xcp.bam.bamcommon.utils.bamdatasource;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.LeafNode;
import com.emc.xcp.expressions.runtime.ExpressionEngine;
import com.emc.xcp.expressions.runtime.ExpressionEngineFactory;
import com.emc.xcp.model.types.ValueType;
import com.emc.xcp.runtime.expression.ExpressionConvertor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ExpressionEngineUtil {
	public static String getSpelExpression(final String builderExpression, final List<ContextNode> contextNodes) {
		String spelExpr = null;
		// Only a null list gets the $dummy DATETIME leaf; an empty list is passed through to the
		// convertor unchanged.
		if (contextNodes == null) {
			// without context nodes, convert against a single placeholder datetime node
			final ContextNode eventTime = new LeafNode.Builder().setLabel("$dummy").setName("$dummy").setType(ValueType.DATETIME).build();
			final List<ContextNode> cn = new ArrayList<ContextNode>();
			cn.add(eventTime);
			spelExpr = ExpressionConvertor.convertToSpELRuntimeExpression(builderExpression, cn);
		} else {
			spelExpr = ExpressionConvertor.convertToSpELRuntimeExpression(builderExpression, contextNodes);
		}
		return spelExpr;
	}
	
	
	public static Object evaluateSpelExpression(final String spelExpression, final Map<String, Object> map, final IDfSession session) {
		// No engine is cached here, so each evaluation asks the factory again for the session.
		final ExpressionEngine engine = ExpressionEngineFactory.getExpressionEngine(session);
		return engine.evaluate(spelExpression, map);
	}
	

}
