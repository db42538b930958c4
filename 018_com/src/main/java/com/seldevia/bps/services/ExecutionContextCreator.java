/*
 * Static factories that build an ExecutionContext for a workitem, a workflow, a transition or a
 * timer. When a caller holds only a workflow, the factory first finds a workitem for it. It takes
 * either the one at a given activity sequence number, through getFirstWorkitem, or the most
 * recently created one, through a qualification ordered by r_creation_date descending. The
 * objectId entry point loads the object and dispatches on whether it is a workflow or a workitem.
 */
package com.seldevia.bps.services;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.bps.ExecutionContext;
import com.seldevia.bps.mapper.PackageInfo;
import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.text.MessageFormat;

public class ExecutionContextCreator {

	/**
	 * The doubled single quotes are MessageFormat's escape, so the query text gets literal quotes
	 * around the workflow id {0} and the sequence number {1}.
	 */
	private static final MessageFormat workitemQueryFormat = new MessageFormat(
		"select r_object_id from dmi_workitem where r_workflow_id = ''{0}'' and r_act_seqno=''{1}''");

	public static ExecutionContext createExecutionContext(
		IDfWorkitem workItem, IDfSession session) throws DfException {

		return new WorkItemExecutionContext(workItem, session);
	}

	public static ExecutionContext createExecutionContext(
		IDfWorkflowEx workflow, int actSeqNo, IDfSession session)
		throws DfException {
		IDfWorkitemEx workitem = getFirstWorkitem(
			session, workflow, actSeqNo);
		return createExecutionContext(workitem, session);
	}

	private static IDfWorkitemEx getFirstWorkitem(IDfSession session,
		IDfWorkflowEx workflow, int actSeqNo) throws DfException {
		String workflowId = workflow.getObjectId().getId();
		String workitemQuery = workitemQueryFormat.format(new Object[] {
			workflowId, actSeqNo});
		IDfCollection coll = null;
		try {
			coll = DocbaseUtils.executeQuery(session,
				workitemQuery, 4);
			// Only the first row is used. The finally block closes the collection on this return
			// path, and also when the query or the fetch throws.
			if (coll.next()) {
				return (IDfWorkitemEx) session.getObject(coll
					.getId("r_object_id"));
			}
		} finally {
			if (coll != null) {
				coll.close();
			}
		}
		// Reached only when the query returned no rows.
		throw new IllegalArgumentException("Unable to find workitem for "
			+ workflowId + " for seq no: " + actSeqNo);
	}

	public static ExecutionContext createExecutionContext(
		IDfWorkflowEx workflow, PackageInfo[] packageInfos,
		IDfSession session, String initiateActivityId) throws DfException {

		return new WorkflowExecutionContext(workflow, packageInfos, session,
			initiateActivityId);

	}

	public static ExecutionContext createExecutionContext(IDfSession session,
		IDfWorkflowEx workflow) throws DfException {
		// Ordering by creation date descending makes the qualification pick the newest workitem of
		// the workflow.
		IDfWorkitem wi = (IDfWorkitem) session
			.getObjectByQualification("dmi_workitem where r_workflow_id='"
				+ workflow.getObjectId().toString()
				+ "' order by r_creation_date desc");
		return new WorkflowExecutionContext(workflow, wi, session);
	}

	public static ExecutionContext createExecutionContext(IDfSession session,
		IDfId objectId) throws DfException {
		IDfPersistentObject obj = session.getObject(objectId);
		// Workflows go through the newest-workitem lookup. Any type that is neither a workflow nor
		// a workitem ends in IllegalArgumentException naming the object's type.
		if (obj instanceof IDfWorkflowEx) {
			return createExecutionContext(session, (IDfWorkflowEx) obj);
		} else if (obj instanceof IDfWorkitemEx) {
			return createExecutionContext((IDfWorkitem) obj, session);
		}
		throw new IllegalArgumentException("Object ID " + objectId
			+ " not a workflow or workitem " + obj.getType());
	}

	public static ExecutionContext createTransitionExecutionContext(
		IDfWorkitemEx workitem, IDfSession session) {
		return new TransitionExecutionContext(session, workitem);
	}

	public static ExecutionContext createPreTimerExecutionContext(
		IDfWorkflowEx workflow, IDfSession session) throws DfException {
		IDfWorkitem workitem = (IDfWorkitem) session
			.getObjectByQualification("dmi_workitem where r_workflow_id='"
				+ workflow.getObjectId().toString()
				+ "' order by r_creation_date desc");
		return new TimerExecutionContext(workflow, workitem, session);

	}

	public static ExecutionContext createPostTimerExecutionContext(
		IDfWorkflowEx workflowEx, int actSeqNo, IDfSession session)
		throws DfException {
		// The pre-timer context uses the newest workitem. The post-timer context is instead tied
		// to the workitem at activity sequence actSeqNo, and it fails with
		// IllegalArgumentException if there is none.
		return new TimerExecutionContext(workflowEx, getFirstWorkitem(session,
			workflowEx, actSeqNo), session);
	}
}
