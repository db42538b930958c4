/*
 * Runs configured event actions for a type and fetches runtime models from the shared factory.
 * executeEventActions walks the event configurations in list order. For each one it tags every
 * event-aware data provider with the current event name and evaluates the event's condition
 * against all providers. When the condition holds, it runs each action with only the providers
 * whose context node the condition or some action uses. The session goes into the service context
 * under the key "session" before any event runs, so every action can read it.
 */
package com.emc.xcp.runtime.engine.tracker;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfLogger;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.runtime.model.Action;
import com.emc.xcp.runtime.model.DataTypeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AspectRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RelationRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.RuntimeModelFactory;
import com.emc.xcp.runtime.provider.DataProvider;
import com.emc.xcp.runtime.provider.EventDataProvider;
import com.emc.xcp.runtime.service.ServiceContext;
import com.emc.xcp.runtime.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Utils class for all utility functions
 */
public class Utils {

	/**
	 * Thin delegates to the runtime model factory singleton; lookup and failure behaviour are the
	 * factory's.
	 */
	public static DataTypeRuntime getDataTypeRuntimeModel(
			final IDfSession session, String typeName) throws Exception {
		return RuntimeModelFactory.INSTANCE.getDataTypeRuntime(session,
				typeName);
	}

	public static RelationRuntime getRelationRuntimeModel(
			final IDfSession session, String relationName) throws Exception {
		return RuntimeModelFactory.INSTANCE.getRelationRuntime(session,
				relationName);
	}

	public static AspectRuntime getAspectRuntimeModel(
			final IDfSession session, String aspectName) {
		return RuntimeModelFactory.INSTANCE.getAspectRuntime(session,
				aspectName);
	}

	public static void executeEventActions(final String namespace,
			final String typeName, final IDfSession session,
			final List<EventConfigRuntime> eventConfigRuntimes,
			List<DataProvider> dataProviders) throws Exception {
		// A fresh context per call keeps state from earlier runs out of these actions; callers
		// that need to share context use the other overload.
		ServiceContext serviceContext = new ServiceContext();
		executeEventActions(serviceContext, namespace, typeName, session,
				eventConfigRuntimes, dataProviders);
	}

	public static void executeEventActions(ServiceContext serviceContext,
			final String namespace, final String typeName,
			final IDfSession session,
			final List<EventConfigRuntime> eventConfigRuntimes,
			List<DataProvider> dataProviders) throws Exception {
		serviceContext.putContext("session", session);
		for (EventConfigRuntime configuration : eventConfigRuntimes) {
			final String eventName = configuration.getName();
			try {
				// Providers are changed in place, so after the loop each event-aware provider
				// reports the last event processed.
				for (DataProvider dataProvider : dataProviders) {
					if (dataProvider instanceof EventDataProvider) {
						((EventDataProvider) dataProvider)
								.setEventName(eventName);
					}
				}
				DfLogger.debug(Utils.class, "Processing event:{0} ",
						new String[] { eventName }, null);
				if (CommonUtil.evaluateEvent(session, configuration,
						dataProviders.toArray(new DataProvider[dataProviders
								.size()]))) {
					List<Action> eventActions = configuration.getEventActions();
					for (Action action : eventActions) {
						DfLogger.debug(Utils.class,
								"Executing the action for event {0}",
								new String[] { eventName }, null);
						// The filtered set depends only on the configuration, so every action of
						// one event receives the same providers.
						action.execute(serviceContext,
								getCompatibileDataProviders(configuration,
										dataProviders));
						DfLogger.debug(Utils.class,
								"Executed the action for event {0}",
								new String[] { eventName }, null);
					}
				}
			} catch (Throwable ex) {
				// Any failure, errors included, is wrapped with the event name and ends the loop,
				// so later configurations in the list are not evaluated.
				throw new Exception("Error occurred during evaluating event "
						+ eventName, ex);
			}
		}
	}

	/**
	 * Collects context nodes from the condition's data node map and from each action's map, then
	 * keeps the providers whose context node is among them, in input order. Example: a condition
	 * on node A and actions on B, with providers for A, B and C, give [A, B]. Membership uses
	 * equals, and a node listed twice does no harm.
	 */
	private static DataProvider[] getCompatibileDataProviders(
			EventConfigRuntime configuration,
			List<DataProvider> dataProviders) {
		final List<DataProvider> compatibleDataProviders = new ArrayList<DataProvider>();
		List<ContextNode> supportedContextNodes = new ArrayList<ContextNode>();
		supportedContextNodes.addAll(configuration.getCondition()
				.getDataNodesMap().keySet());
		for (Action action : configuration.getEventActions()) {
			supportedContextNodes.addAll(action.getDataNodesMap().keySet());
		}
		for (DataProvider dataProvider : dataProviders) {
			if (supportedContextNodes.contains(dataProvider.getContextNode())) {
				compatibleDataProviders.add(dataProvider);
			}
		}
		return compatibleDataProviders
				.toArray(new DataProvider[compatibleDataProviders.size()]);
	}
}
