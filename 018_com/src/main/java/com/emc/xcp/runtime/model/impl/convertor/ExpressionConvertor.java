/*
 * Converts an Expression into an ExpressionRuntime holding its SpEL string. It also holds a map
 * from each supplied context node to the participating node names that CommonUtil finds for that
 * node in the expression.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExpressionConvertor {

	public static ExpressionRuntime convert(final Expression expression,
			final List<ContextNode> contextNodesForParsingExpression) {
		// Keyed by ContextNode, so nodes that compare equal in the input list keep only the set
		// computed last. An empty input list gives an empty map.
		final Map<ContextNode, Set<String>> contextNodeMap = new HashMap<ContextNode, Set<String>>();
		final String spelExpression = CommonUtil.getSpelExpression(expression, contextNodesForParsingExpression);

		Set<String> nodes = null;

		for (final ContextNode contextNode : contextNodesForParsingExpression) {
			// Each lookup receives the whole list along with the current node, so the result for
			// one node can depend on the others.
			nodes = CommonUtil.getParticipatingNodes(expression, contextNode, contextNodesForParsingExpression);
			contextNodeMap.put(contextNode, nodes);
		}

		return new ExpressionRuntime(spelExpression, contextNodeMap);
	}
}
