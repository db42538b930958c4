/*
 * Converts an activity's Timers model into a TimerConfiguration, or returns null when there are no
 * timers or no timer events. Each timer event is converted exactly once, and that single
 * TimerRuntime is registered in the list of all timers. The same object is registered again as the
 * due-date timer when it equals the due-date event, and wrapped with a parsed repeat interval when
 * a repeat timer refers to it. The due-date timer and the repeat timers therefore share their
 * runtime objects with the main list.
 */
package com.emc.xcp.runtime.model.impl.convertor.process;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.processmodel.activity.RepeatTimer;
import com.emc.xcp.model.processmodel.activity.TimerEvent;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.runtime.model.impl.convertor.ExpressionConvertor;
import com.emc.xcp.runtime.model.impl.runtimemodel.ExpressionRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.TimerConfiguration;
import com.emc.xcp.runtime.model.impl.runtimemodel.TimerDuration;
import com.emc.xcp.runtime.model.impl.runtimemodel.TimerRuntime;

import java.util.List;

public class TimerConfigConverter {

	/**
	 * Converts {@link Timers} model to runtime {@link TimerConfiguration} model
	 */
	public static TimerConfiguration convert(IDfSession dfSession, Timers timers,
			List<ContextNode> contextNodesForParsingExpressions) {
		if(timers == null)
			return null;
		List<TimerEvent> timerEvents = timers.getTimerEvents();
		if(timerEvents == null || timerEvents.isEmpty())
			return null;
		TimerConfiguration.TimerConfigurationBuilder builder = new TimerConfiguration.TimerConfigurationBuilder();
		// set Due date timer which we got from Activity Model
		TimerEvent dueDataTimerEvent = timers.getDueDataTimerEvent();
		List<RepeatTimer> repeatTimers = timers.getRepeatTimers();
		// Matching uses equals on the model events. A due-date or repeat event that is not among
		// timerEvents is never converted.
		for (TimerEvent timerEvent : timerEvents) {
			TimerRuntime timerRuntime = TimerConverter.convert(dfSession, timerEvent, contextNodesForParsingExpressions);
			builder.addTimers(timerRuntime);
			// check if this timer is due date timer
			if (dueDataTimerEvent != null && dueDataTimerEvent.equals(timerEvent)) {
				builder.addDueDateTimer(timerRuntime);
			}
			// check if this timer is repeat timer
			if(repeatTimers != null && !repeatTimers.isEmpty()) {
				RepeatTimer repeatTimer = null;
				// Only the first repeat timer whose event equals this event is used. Later matches
				// for the same event are ignored.
				for(RepeatTimer rTimer : repeatTimers) {
					if(rTimer.getTimerEvent().equals(timerEvent)) {
						repeatTimer = rTimer;
						break;
					}
				}
				if(repeatTimer != null) {
					TimerDuration.DurationType runtimeDurationType = TimerDuration.DurationType.convertToRuntimeDurationType(repeatTimer.getRepeatDurationType());
					// The repeat interval is parsed against the same context nodes as the timer's
					// own duration.
					ExpressionRuntime expressionRuntime = ExpressionConvertor.convert(repeatTimer.getRepeatDuration(), contextNodesForParsingExpressions);
					TimerDuration timerDuration = new TimerDuration(runtimeDurationType, expressionRuntime);
					// The fully qualified name tells the runtime RepeatTimer apart from the
					// imported model class of the same simple name.
					com.emc.xcp.runtime.model.impl.runtimemodel.RepeatTimer repeatTimerRuntime = new com.emc.xcp.runtime.model.impl.runtimemodel.RepeatTimer(timerRuntime, timerDuration);
					builder.addRepeatTimer(repeatTimerRuntime);
				}
			}
		}
		return builder.build();
	}
}
