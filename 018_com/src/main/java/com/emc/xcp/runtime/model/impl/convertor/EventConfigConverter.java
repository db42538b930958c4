/*
 * Builds an EventConfigRuntime from one event configuration in four steps: convert the condition
 * expression, collect the configured action, append a BAM action when reports are subscribed, and
 * build. The two convert overloads share these steps and differ only in whether an Activity or a
 * DataModel is handed to the BAM action factory. getAllActions gives them a mutable list holding
 * zero or one action, to which the BAM action is appended last.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.runtime.model.Action;
import com.emc.xcp.runtime.model.impl.convertor.action.ActionDefinitionFactory;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;

import java.util.ArrayList;
import java.util.List;

public class EventConfigConverter {

	/**
	 * Variant for process activities; the activity is used only to build the BAM action.
	 */
	public static EventConfigRuntime convert(final IDfSession session,
			final EventConfiguration eventConfiguration,
			final List<ContextNode> contextNodesForParsingExpression,
			final List<HistoricalDatasource> reports,
			final Activity activity,
			final String namespace) {

		// build the condition
		final Expression expression = eventConfiguration.getCondition();
		final ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(expression,
				contextNodesForParsingExpression);

		// getAllActions returns a new ArrayList, so adding the BAM action below does not affect
		// any other list.
		final List<Action> actions = getAllActions(session, eventConfiguration, contextNodesForParsingExpression);
		// A null or empty report list adds nothing. Otherwise exactly one BAM action is appended
		// after the configured action, giving at most two actions.
		if ((reports != null) && !reports.isEmpty()) {
			final Action action = ActionDefinitionFactory.getBAMActionDefinition(session, reports, activity, namespace,
					eventConfiguration);
			actions.add(action);
		}

		final EventConfigRuntime.EventConfigRuntimeBuilder builder = new EventConfigRuntime.EventConfigRuntimeBuilder(
				eventConfiguration);

		// The condition and the action list are put on the builder before build(), so the runtime
		// carries both.
		return builder.setCondition(expressionRuntime).setCondition(expressionRuntime).addAction(actions).build();
	}
	
	/**
	 * Same steps as the Activity variant; the data model is used only to build the BAM action.
	 */
	public static EventConfigRuntime convert(final IDfSession session,
			final EventConfiguration eventConfiguration,
			final List<ContextNode> contextNodesForParsingExpression,
			final List<HistoricalDatasource> reports,
			final DataModel dataModel,
			final String namespace) {

		// build the condition
		final Expression expression = eventConfiguration.getCondition();
		final ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(expression,
				contextNodesForParsingExpression);

		final List<Action> actions = getAllActions(session, eventConfiguration, contextNodesForParsingExpression);
		// As above, the BAM action is only added when at least one report is subscribed.
		if ((reports != null) && !reports.isEmpty()) {
			final Action action = ActionDefinitionFactory.getBAMActionDefinition(session, reports, dataModel, namespace,
					eventConfiguration);
			actions.add(action);
		}

		final EventConfigRuntime.EventConfigRuntimeBuilder builder = new EventConfigRuntime.EventConfigRuntimeBuilder(
				eventConfiguration);

		return builder.setCondition(expressionRuntime).setCondition(expressionRuntime).addAction(actions).build();
	}

	/**
	 * Returns a mutable list with the configured action, or an empty list when the factory returns
	 * null for it.
	 */
	public static List<Action> getAllActions(final IDfSession session,
			final EventConfiguration eventConfiguration,
			final List<ContextNode> contextNodesForParsingExpression) {
		final List<Action> actions = new ArrayList<Action>();
		// Debug logging is built only when debug is enabled. The try block swallows any Throwable,
		// such as a null condition or trigger type, so logging can never stop conversion. An empty
		// condition string is logged as "".
		if (DfLogger.isDebugEnabled(EventConfigConverter.class)) {
			try {
				final String eventLabel = eventConfiguration.getLabel();
				final String conditionExpr = StringUtils.isEmpty(eventConfiguration.getCondition().getExprStr()) ? ""
						: eventConfiguration.getCondition().getExprStr();
				final String triggerType = eventConfiguration.getTriggerType().getType().getName();

				DfLogger.debug(EventConfigConverter.class,
						"getting the action definition for event action {0} {1} for trigger type {2}", new String[] {
								eventLabel, conditionExpr, triggerType }, null);
			} catch (final Throwable ignore) {
			}
		}

		// The action is parsed against the same context nodes as the condition, so both see the
		// same variables.
		final Action action = ActionDefinitionFactory.getActionDefinition(session, eventConfiguration.getAction(),
				contextNodesForParsingExpression);
		if (action != null) {
			actions.add(action);
		}
		return actions;
	}
}
