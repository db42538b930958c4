/*
 * Picks the first activities of a newly started workflow. When the process model declares any
 * packages, no destinations are returned here. Otherwise the destinations are the targets of every
 * outgoing flow of the initiate activity. That activity comes from the workflow, or else from the
 * model.
 */
package com.emc.xcp.runtime.engine.workflowRuntime;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.StringUtil;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityType;
import com.emc.xcp.model.processmodel.process.Package;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.SequenceFlow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RuntimeWorkflowStartHandler extends AbstractRuntimeWorkflowHandler {

	public RuntimeWorkflowStartHandler(IDfSession session,
			IDfWorkflowEx workflow) throws DfException {
		init(session, workflow);
	}

	protected List<String> getDestActs() throws DfException {
		Process process = getProcessRuntime().getProcessModel();
		List<Package> packages = process.getProcessData().getPackages();

		if ((packages != null) && (!packages.isEmpty())) {
			return Collections.emptyList();
		}
		return getStartActivities(process);
	}

	/**
	 * Each outgoing flow of the initiate activity adds its target name, so two flows to one
	 * activity add it twice.
	 */
	private List<String> getStartActivities(Process process) throws DfException {
		String initiateAct = getInitiateAct(process);

		// This assert runs only when assertions are enabled; without them, an empty name goes on
		// to the model lookup.
		assert (!StringUtil.isEmptyOrNull(initiateAct));
		Activity initiateActModel = process.getActivity(initiateAct);
		List<String> startActs = new ArrayList();
		for (SequenceFlow flow : initiateActModel.getDestFlows()) {
			startActs.add(flow.getTo().getName());
		}
		return startActs;
	}

	private String getInitiateAct(Process process) throws DfException {
		String initiateAct = getWorkflow().getInitiateAct();
		// When the workflow names no initiate activity, the model is scanned, and the last
		// activity of type INITIATE wins.
		if (StringUtil.isEmptyOrNull(initiateAct))
			for (Activity act : process.getActivities())
				if (act.getActivityType() == ActivityType.INITIATE)
					initiateAct = act.getName();
		return initiateAct;
	}
}
