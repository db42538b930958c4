/*
 * Converts a single model timer event into a TimerRuntime. The duration is built from the
 * converted duration type and the parsed duration expression. The timer type is also converted,
 * and each event action is resolved into a runtime Action.
 */
package com.emc.xcp.runtime.model.impl.convertor.process;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.EventAction;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import com.emc.xcp.runtime.model.Action;
import com.emc.xcp.runtime.model.impl.convertor.ExpressionConvertor;
import com.emc.xcp.runtime.model.impl.convertor.action.ActionDefinitionFactory;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.TimerDuration;
import com.emc.xcp.runtime.model.impl.runtimemodel.TimerRuntime;

import java.util.List;

public class TimerConverter {

	/**
	 * 
	 * Convert runtime model {@link TimerRuntime} based on process model {@link TimerEvent}
	 */
	public static TimerRuntime convert(IDfSession session, TimerEvent timerEvent, List<ContextNode> contextNodesForParsingExpression) {
		TimerDuration.DurationType durationType = TimerDuration.DurationType.convertToRuntimeDurationType(timerEvent.getDurationType());
		Expression durationExpression = timerEvent.getDuration();
		// The duration is parsed against the supplied context nodes, so it can refer to any data
		// those nodes expose.
		ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(durationExpression, contextNodesForParsingExpression);
		TimerRuntime.TimerType timerType = TimerRuntime.TimerType.convertToRuntimeTimerType(timerEvent.getTimerType());
		TimerDuration timerDuration = new TimerDuration(durationType, expressionRuntime);
		TimerRuntime.TimerBuilder builder = new TimerRuntime.TimerBuilder(timerEvent.getName(), timerType, timerDuration);
		//Adding actions
		for(EventAction eventAction : timerEvent.getAction()) {
			// The factory receives the session and the context nodes, so each action can resolve
			// its own expressions and repository data at this point.
			Action action = ActionDefinitionFactory.getActionDefinition(session, eventAction, contextNodesForParsingExpression);
			builder.addAction(action);
		}
		return builder.build();
	}
}
