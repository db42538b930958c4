/*
 * Routes a queued event to the waiting activities whose trigger expects it. getDestActs ignores
 * empty and timer events, and workflows whose runtime state is not 1. For every other event it
 * collects each dormant activity whose expected event name matches. It also records the sequence
 * number of the first match in m_actSeqno. getExecutionContext builds the context from that
 * number, so it should be called after getDestActs. The static helper reads an activity's package
 * metadata into PackageInfo objects.
 */
package com.emc.xcp.runtime.engine.workflowRuntime;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.PackageInfo;
import com.seldevia.bps.services.WorkflowExecutionContext;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfActivity;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.process.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuntimeWorkflowQueueHandler extends AbstractRuntimeWorkflowHandler {

	private String m_event;
	/**
	 * Stays -1 until getDestActs finds a matching activity.
	 */
	private int m_actSeqno;
	private static final int UN_INITIALIZED = -1;

	public RuntimeWorkflowQueueHandler(IDfSession session,
			IDfWorkflowEx workflow, String event) throws DfException {
		init(session, workflow);
		this.m_event = event;
		this.m_actSeqno = -1;
	}

	protected List<String> getDestActs() throws DfException {
		if ((StringUtils.isEmpty(this.m_event))
				|| (this.m_event.equals("Pre Timer Expires"))
				|| (this.m_event.equals("Post Timer Expires"))) {
			return Collections.emptyList();
		}
		if (this.m_workflow.getRuntimeState() != 1) {
			return Collections.emptyList();
		}
		List<String> destActs = new ArrayList();
		Process process = getProcessRuntime().getProcessModel();

		int act_count = this.m_workflow.getValueCount("r_act_name");

		for (int i = 0; i < act_count; i++) {
			// Only activities whose state is 0 are considered as targets.
			if (this.m_workflow.getActState(i) == 0) {
				String actName = this.m_workflow.getActName(i);
				Activity act = process.getActivity(actName);

				String actTriggerEvent = act.getTrigger()
						.getExpectedEventName();
				if (!StringUtils.isEmpty(actTriggerEvent)) {
					if (this.m_event.equals(actTriggerEvent)) {
						destActs.add(actName);
						// Only the first matching activity's sequence number is kept, even when
						// several activities wait for the same event.
						if (this.m_actSeqno == -1)
							this.m_actSeqno = this.m_workflow.getActSeqno(i);
					}
				}
			}
		}
		return destActs;
	}

	public ExecutionContext getExecutionContext() throws DfException {
		// The context is built once and cached, so it keeps the sequence number that was current
		// at the first call.
		if (this.m_executionContext == null) {
			int actPos = this.m_workflow.findInt("r_act_seqno", m_actSeqno);

			RuntimeWorkflowQueueHandler.getAllPackageForActivityID(m_session,
					this.m_workflow.getActDefId(actPos).getId());

			this.m_executionContext = new WorkflowExecutionContext(
					this.m_workflow, m_actSeqno, m_session);
		}
		return this.m_executionContext;
	}

	/**
	 * Rejects a null session or an empty id, then reads the activity's package rows.
	 */
	private static PackageInfo[] getAllPackageForActivityID(
			IDfSession session, String paramActivityID) throws DfException {
		if (session == null) {
			throw new RuntimeException("Session manager is null");
		}
		if ((paramActivityID == null) || (paramActivityID.equals(""))) {
			throw new RuntimeException("ActivityID is null");
		}

		Map<String, PackageInfo> packageNameToType = new HashMap();

		IDfId activityID = new DfId(paramActivityID);
		IDfActivity activityObj = (IDfActivity) session.getObject(activityID);
		IDfCollection col = activityObj.getPackagesMetaData();
		try {
			while (col.next()) {
				String packageName = col.getString("r_package_name");
				String packageType = col.getString("r_package_type");
				int packageFlag = col.getInt("r_package_flag");

				// Packages are keyed by name, so a repeated name keeps its last row.
				packageNameToType.put(packageName, new PackageInfo(
						packageName, packageType, packageFlag));
			}
		} finally {
			// The collection is closed in finally, so it is released even when reading a row
			// throws.
			if (col != null) {
				col.close();
			}
		}
		// The array follows HashMap iteration order, not the order of the rows.
		return packageNameToType.values().toArray(
				new PackageInfo[packageNameToType.values().size()]);
	}
}
