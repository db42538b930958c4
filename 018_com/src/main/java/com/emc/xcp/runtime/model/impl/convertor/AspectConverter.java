/*
 * Builds an AspectRuntime from an Aspect model by creating the runtime object first and then
 * filling it in two passes: one for attributes, then one for event configurations. Each pass
 * copies the caller's external context nodes and appends a node taken from the new runtime object,
 * so that object must exist before either pass. Attribute expressions and event conditions are
 * then parsed against that extended list. Each event configuration also gets the reports
 * subscribed to the aspect's URN, which EventConfigConverter may turn into an extra action.
 */
package com.emc.xcp.runtime.model.impl.convertor;

import com.seldevia.bpm.utils.EventQueueUtils;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.aspect.Aspect;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.runtime.model.impl.runtimemodel.AspectRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.AttributeRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.List;

public class AspectConverter {

	/**
	 * Converts attributes before event configurations and returns the same AspectRuntime instance
	 * that both passes filled in.
	 */
	public static AspectRuntime convert(final IDfSession session, final Aspect aspectModel, final String namespace,
			final List<ContextNode> externalContextNodes) throws Exception {

		final AspectRuntime aspectRuntime = new AspectRuntime(aspectModel, namespace);

		convertAttributes(session, aspectModel, aspectRuntime, externalContextNodes);

		convertEventConfig(session, aspectModel, aspectRuntime, namespace, externalContextNodes);

		return aspectRuntime;
	}

	/**
	 * Convert all the attributes of an Aspect
	 * @param session
	 * @param aspectModel
	 * @param aspectRuntime
	 * @param externalContextNodes
	 */
	private static void convertAttributes(final IDfSession session,
			final Aspect aspectModel,
			final AspectRuntime aspectRuntime,
			final List<ContextNode> externalContextNodes) {
		// An aspect with no attributes yields a runtime with none added; only getAttributes()
		// decides what is converted.
		for (final Attribute attribute : aspectModel.getAttributes()) {

			// The context node is fetched and the list is rebuilt for each attribute, so every
			// AttributeConverter call gets its own copy. The caller's externalContextNodes list is
			// never changed here.
			final ContextNode contextNode = aspectRuntime.getContextNode(session);
			final List<ContextNode> dependentContextNode = new ArrayList<ContextNode>(externalContextNodes);

			dependentContextNode.add(contextNode);

			final AttributeRuntime attributeRuntime = AttributeConverter.convert(attribute, dependentContextNode);

			aspectRuntime.addAttribute(attributeRuntime);
		}
	}

	/**
	 * Convert all the event configurations of an aspect
	 * @param session
	 * @param aspectModel
	 * @param aspectRuntime
	 * @param namespace
	 * @param externalContextNodes
	 */
	private static void convertEventConfig(final IDfSession session,
			final Aspect aspectModel,
			final AspectRuntime aspectRuntime,
			final String namespace,
			final List<ContextNode> externalContextNodes) throws Exception {
		// Unlike DatatypeConverter, no trigger type is filtered out, so relation-type triggers are
		// converted too.
		for (final EventConfiguration eventConfiguration : aspectModel.getEventConfigs()) {

			final EventTriggerType eventTriggerType = eventConfiguration.getTriggerType();

			final List<ContextNode> dependentContextNodes = new ArrayList<ContextNode>(externalContextNodes);
			// Report URNs are looked up by the aspect's URN and narrowed to those subscribed to
			// this configuration. A non-empty result makes EventConfigConverter append a BAM
			// action.
			final List<HistoricalDatasource> reports = ModelLocator.getSubscribedReports(session, EventQueueUtils
					.getReportURNs(session, aspectModel.getUrn()), eventConfiguration);

			// The event context node is chosen by trigger type, so each configuration's condition
			// is parsed against the node that matches its own trigger.
			final ContextNode eventContextNode = aspectRuntime.getEventContextNode(session, eventTriggerType);
			dependentContextNodes.add(eventContextNode);

			final EventConfigRuntime eventConfigRuntime = EventConfigConverter.convert(session, eventConfiguration,
					dependentContextNodes, reports, aspectModel, namespace);

			// The converted config is stored under its trigger type, which is the same type used
			// to pick the context node above.
			aspectRuntime.addEventConfig(eventConfigRuntime, eventTriggerType);
		}
	}

	/**
	 * Joins namespace and name with an underscore; for example, namespace "ns" and name "claim"
	 * give "ns_claim".
	 */
	private static String getAspectTypeName(final AspectRuntime aspectRuntime) {
		return aspectRuntime.getNamespace() + "_" + aspectRuntime.getName();
	}
}
