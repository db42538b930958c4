/*
 * Expression helpers for events: testing whether a design expression is empty, building the event
 * context tree, converting design expressions to runtime SpEL form, and evaluating runtime
 * expressions against data providers. Empty expressions become "" when converted and count as true
 * when evaluated as a condition.
 */
package com.emc.xcp.runtime.util;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifact.datatypes.events.EventTriggerContextNodeFilter;
import com.emc.xcp.artifact.datatypes.provider.filter.DocumentContentRenditionExclusionFilter;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.provider.DataProvider;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class CommonUtil {

	/**
	 * Null, a null string and whitespace-only text all count as empty; for example, "  " returns
	 * true.
	 */
	public static boolean isEmptyExpression(Expression expression) {
		if (expression != null && expression.getExprStr() != null
				&& expression.getExprStr().trim().length() > 0) {
			return false;
		}
		return true;
	}

    public static ContextNode getEventContextNode(final IDfSession session, String namespace, DataModel dataModel,
                                                  EventTriggerType eventTriggerType) {

        // Two filters are applied: one chosen by the trigger type, and the shared
        // DocumentContentRenditionExclusionFilter instance.
        ContextNodeFilter contextNodeFilter = new EventTriggerContextNodeFilter(eventTriggerType);
        ContextNodeFilter documentContentRenditionExclusionFilter = DocumentContentRenditionExclusionFilter.INSTANCE;

        try {
            return ModelLocator.getContextTree(session, namespace, dataModel, contextNodeFilter,
                    documentContentRenditionExclusionFilter);
        } catch (Throwable ex) {
            // Any Throwable, errors included, is wrapped, so callers get one unchecked exception
            // that names the data model and trigger type.
            throw new RuntimeException("Unable to create contextNode for " + dataModel.getName() + " for filter "
                    + eventTriggerType.getType().toString(), ex);
        }
    }

	public static String getDesignExpression(Expression expression) {
		if (!isEmptyExpression(expression)) {
			return expression.getExprStr();
		}
		// Empty input becomes "", so the converters below never receive null from this method.
		return "";
	}

	public static String getSpelExpression(Expression expression, List<ContextNode> contextNodesForParsingExpression) {
		String designExpression = getDesignExpression(expression);
		return com.emc.xcp.runtime.expression.ExpressionConvertor.convertToSpELRuntimeExpression(designExpression, contextNodesForParsingExpression);
	}

	public static Set<String> getParticipatingNodes(Expression expression, ContextNode eventContextNode, List<ContextNode> contextNodesForParsingExpression) {
		String designExpression = getDesignExpression(expression);
		// The single design expression is wrapped in a list because the converter takes a list of
		// expressions.
		return com.emc.xcp.runtime.expression.ExpressionConvertor.getAllNodesInExpressionForContext(Arrays.asList(designExpression), contextNodesForParsingExpression, eventContextNode);
	}

	public static boolean evaluateEvent(IDfSession session, EventConfigRuntime eventConfigRuntime,
			DataProvider... dataProviders) {
		return evaluateExpression(session, eventConfigRuntime.getCondition(), dataProviders);
	}

	public static boolean evaluateExpression(IDfSession session, ExpressionRuntime expressionRuntime,
                                             DataProvider... dataProviders) {
		// An empty runtime expression means no condition, so the event passes; otherwise the
		// result is cast to Boolean, so the expression must evaluate to a Boolean.
		if (StringUtils.isEmpty(expressionRuntime.getRuntimeExpression()))
			return true;
		else
			return (Boolean) getExpressionValue(session, expressionRuntime, dataProviders);
	}

	public static Object getExpressionValue(IDfSession session, ExpressionRuntime expressionRuntime,
                                            DataProvider... dataProviders) {
		return ExpressionUtil.getExpressionValue(session, expressionRuntime, dataProviders);
	}

}
