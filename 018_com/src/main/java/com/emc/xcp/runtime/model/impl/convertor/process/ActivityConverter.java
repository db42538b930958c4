/*
 * Turns one design-time activity into an immutable ActivityRuntime by handing its transition,
 * performer configuration and timers to the sibling converters and collecting their results in an
 * ActivityRuntime builder. The same list of context nodes is passed to each converter so that
 * every expression is parsed against the same data. The activity-completed event, if the activity
 * has one, is converted last. It gets a private copy of the context list with the event's own node
 * added. It is also given the reports subscribed to the activity's URL-encoded URN.
 */
package com.emc.xcp.runtime.model.impl.convertor.process;

import com.seldevia.bpm.utils.EventQueueUtils;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Timers;
import com.emc.xcp.model.processmodel.activity.Transition;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.runtime.model.impl.convertor.EventConfigConverter;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.PerformerRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.TimerConfiguration;
import com.emc.xcp.runtime.model.impl.runtimemodel.TransitionRuntime;
import com.emc.xcp.runtime.util.CommonUtil;
import com.emc.xcp.runtime.util.ModelLocator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityConverter {

	/**
	 * Converts Activity model to runtime Activity model
	 * 
	 * @throws Exception
	 */
	public static ActivityRuntime convert(IDfSession dfSession, String nameSpace, Process process, Activity activity,
			List<ContextNode> contextNodesForParsingExpressions) throws Exception {
		// Each converter below may return null, for example for a non-conditional transition or an
		// activity without timers, and the builder receives that null as it is.
		ActivityRuntime.ActivityRuntimeBuilder builder = new ActivityRuntime.ActivityRuntimeBuilder(activity);
		// adding transition to activity
		Transition transition = activity.getTransition();
		TransitionRuntime transitionRuntime = TransitionConverter.convert(transition, contextNodesForParsingExpressions);
		builder.addTransitionRuntime(transitionRuntime);
		// Adding Performer Configuration
		PerformerConfiguration perfConfig = activity.getPerformerConfig();
		PerformerRuntime performerRuntime = PerformerConverter.convert(perfConfig, contextNodesForParsingExpressions);
		builder.addPerformerRuntime(performerRuntime);
		// Adding TimerConfiguraion
		Timers timers = activity.getTimers();
		TimerConfiguration timerConfiguration = TimerConfigConverter.convert(dfSession, timers,
				contextNodesForParsingExpressions);
		builder.setTimerConfiguration(timerConfiguration);
		// This runs after the other converters, so the event context node added inside it is never
		// seen by transition, performer or timer expressions.
		EventConfigRuntime activityCompletedEventConfigRuntime = convertWorkflowCompletedEventConfigs(dfSession,
				nameSpace, process, activity, contextNodesForParsingExpressions);
		builder.setActivityCompletedEventConfigRuntime(activityCompletedEventConfigRuntime);
		return builder.build();
	}

	private static EventConfigRuntime convertWorkflowCompletedEventConfigs(IDfSession session, String nameSpace,
			Process process, Activity activity, List<ContextNode> allContextNodes) throws Exception {
		// The result stays null when no event has the activity-completed trigger. If several have
		// it, each one is converted and the last one is returned.
		EventConfigRuntime eventConfigRuntime = null;
		for (EventConfiguration eventConfiguration : activity.getEventConfigs()) {
			EventTriggerType type = eventConfiguration.getTriggerType();
			if (type.getType() == EventTriggerTypes.PROCESS_ACTIVITY_COMPLETED) {
				ContextNode activityCompletedContextNode = CommonUtil.getEventContextNode(session, nameSpace, process,
						type);
				// The caller's list is copied so that the event node is not added to the list
				// shared with the other activities of the process.
				List<ContextNode> allNodes = new ArrayList<ContextNode>(allContextNodes);
				allNodes.add(activityCompletedContextNode);
				String urn = getActivityUrn(process.getUrn(), activity.getName());
				// The report URNs are looked up by the encoded activity URN, so the encoding in
				// getActivityUrn must match the form under which reports are registered.
				List<HistoricalDatasource> reports = ModelLocator.getSubscribedReports(session,
						EventQueueUtils.getReportURNs(session, urn), eventConfiguration);
				eventConfigRuntime = EventConfigConverter.convert(session, eventConfiguration, allNodes, reports,
						activity, nameSpace);
			}
		}
		return eventConfigRuntime;
	}

	private static final MessageFormat activityURN = new MessageFormat("{0}#//@activities[name=''{1}'']");

	private static String getActivityUrn(String processURN, String activityName) {
		try {
			// URLEncoder percent-encodes every character that is not a letter or digit, apart from
			// a few such as '.', '-', '*' and '_'. For example, p#//@activities[name='A'] becomes
			// p%23%2F%2F%40activities%5Bname%3D%27A%27%5D.
			return URLEncoder.encode(activityURN.format(new Object[] { processURN, activityName }), "utf-8");
		} catch (UnsupportedEncodingException ignore) {
			// If UTF-8 encoding is reported as unsupported, the raw, unencoded URN is returned
			// instead.
			return activityURN.format(new Object[] { processURN, activityName });
		}
	}

}
