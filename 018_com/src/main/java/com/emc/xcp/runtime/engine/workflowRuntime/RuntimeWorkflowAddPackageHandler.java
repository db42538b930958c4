/*
 * Sends a workflow to a single, fixed start activity chosen by the caller; getDestActs returns a
 * one-element list that cannot be resized and contains the stored name as given, even if null.
 */
package com.emc.xcp.runtime.engine.workflowRuntime;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import java.util.Arrays;
import java.util.List;

public class RuntimeWorkflowAddPackageHandler extends
		AbstractRuntimeWorkflowHandler {

	private String m_startAct;

	public RuntimeWorkflowAddPackageHandler(IDfSession session,
			IDfWorkflowEx workflow, String startAct) throws DfException {
		init(session, workflow);
		this.m_startAct = startAct;
	}

	protected List<String> getDestActs() throws DfException {
		return Arrays.asList(new String[] { this.m_startAct });
	}
}
