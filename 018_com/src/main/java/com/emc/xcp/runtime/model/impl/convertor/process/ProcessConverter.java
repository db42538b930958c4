/*
 * Builds a ProcessRuntime from a process model. It first loads the process's context tree with
 * execution-data and aspect filters. It then appends that tree to a copy of the caller's context
 * nodes, converts every activity against that list, and finally converts the workflow-completed
 * event. Any failure is rethrown as an IllegalStateException that names the process.
 */
package com.emc.xcp.runtime.model.impl.convertor.process;

import com.seldevia.bpm.utils.EventQueueUtils;
import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.artifact.datatypes.provider.filter.AspectSystemNameInclusionFilter;
import com.emc.xcp.builder.context.ContextNode;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.common.EventTriggerType;
import com.emc.xcp.model.common.EventTriggerTypes;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.provider.ExecutionContextContextNodeFilter;
import com.emc.xcp.runtime.model.impl.convertor.EventConfigConverter;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.EventConfigRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.runtime.util.CommonUtil;
import com.emc.xcp.runtime.util.ModelLocator;

import java.util.ArrayList;
import java.util.List;

public class ProcessConverter {

	public static ProcessRuntime convert(IDfSession dfSession, Process process, String nameSpace,
			List<ContextNode> externalContextNodes) {
		try {
			ContextNode processContextNode = ModelLocator.getProcessContextTree(dfSession, nameSpace,
					process.getName(),
					ExecutionContextContextNodeFilter.EXECUTION_DATA_FILTER,
					AspectSystemNameInclusionFilter.ASPECT_SYSTEM_NAME_INCLUSION_FILTER);
			ProcessRuntime.ProcessRuntimeBuilder builder = new ProcessRuntime.ProcessRuntimeBuilder(process, nameSpace, processContextNode);
			// The external list is copied so the caller's list is never changed by the additions
			// here or in the event conversion.
			List<ContextNode> allContextNodes = new ArrayList<ContextNode>(externalContextNodes);
			allContextNodes.add(processContextNode);
			// Activities are converted in model order, and each receives the same list, which at
			// this point holds the external nodes plus the process node.
			for (Activity activity : process.getActivities()) {
				ActivityRuntime activityRuntime = ActivityConverter.convert(dfSession, nameSpace, process, activity, allContextNodes);
				builder.addActivity(activityRuntime);
			}
			// The event conversion runs last because it adds its node to allContextNodes. Done
			// earlier, that node would also be visible to the expressions of every activity.
			builder.addWorkflowCompletedEventConfig(convertWorkflowCompletedEventConfigs(dfSession, nameSpace, process, allContextNodes));
			return builder.build();
		} catch (Exception e) {
			// Checked exceptions from the locators and converters are wrapped here, so convert
			// declares none.
			throw new IllegalStateException("Unable to convert process model for " + process.getName(), e);
		}
		
	}
	
	private static EventConfigRuntime convertWorkflowCompletedEventConfigs(IDfSession session, String nameSpace, Process process, List<ContextNode> allContextNodes) throws Exception {
		// The result is null when no config has the workflow-completed trigger. If several match,
		// each adds its own node to the shared list, and the runtime of the last one is returned.
		EventConfigRuntime eventConfigRuntime = null;
		for(EventConfiguration eventConfiguration : process.getEventConfigs()) {
			EventTriggerType type = eventConfiguration.getTriggerType();
			if (type.getType() == EventTriggerTypes.PROCESS_WORKFLOW_COMPLETED) {
				ContextNode wflowCompleteContextNode = CommonUtil.getEventContextNode(session, nameSpace, process, type);
				allContextNodes.add(wflowCompleteContextNode);
				// Reports are looked up by the raw process URN, unlike activities, whose URN is
				// built and URL-encoded.
				List<HistoricalDatasource> reports = ModelLocator.getSubscribedReports(session, EventQueueUtils.getReportURNs(session, process.getUrn()), eventConfiguration);
				eventConfigRuntime = EventConfigConverter.convert(session, eventConfiguration, allContextNodes, reports, process, nameSpace);
			}
		}
		return eventConfigRuntime;
	}
}
