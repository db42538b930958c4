/*
 * Works out which activities a completed work item routes to, including the case where an
 * automatic method returned a failure code. The constructor loads the item's workflow through init
 * and the cached activity model, and keeps the item and its return value. getDestActs first
 * screens out targeted items and method failures that are still being retried. It then asks
 * needToComputeTransition whether this completion should fire the activity's transition at all. If
 * so, TransitionHandler resolves the destinations, and getExtraLSMDestAct may add one more
 * activity from an LSM group.
 */
package com.emc.xcp.runtime.engine.workflowRuntime;

import com.seldevia.bpm.IDfWorkflowEx;
import com.seldevia.bpm.IDfWorkitemEx;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.AllFlowsTransition;
import com.emc.xcp.model.processmodel.activity.AssignmentPolicy;
import com.emc.xcp.model.processmodel.activity.FailureAction;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.MethodFailureOptions;
import com.emc.xcp.model.processmodel.activity.OutboundPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.PerformerChoosenTransition;
import com.emc.xcp.model.processmodel.activity.PerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.Transition;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RuntimeTaskCompleteHandler extends AbstractRuntimeWorkflowHandler {

	private ActivityRuntime m_activityRuntime;
	/**
	 * Return code of the completed item; a non-zero value from an outbound performer is handled as
	 * a method failure in getDestActs.
	 */
	private int m_returnValue;

	public RuntimeTaskCompleteHandler(IDfSession session,
			IDfWorkitemEx workitem, Integer returnValue) throws DfException {
		// The workflow is loaded by the work item's workflow id, so the base class works on the
		// workflow this item belongs to.
		init(session, (IDfWorkflowEx) session.getObject(workitem
				.getWorkflowId()));
		this.m_workitem = workitem;
		this.m_activityRuntime = ActivityCache.INSTANCE.getActivityModel(
				session, workitem.getActDefId());
		// returnValue is unboxed here, so a null Integer throws NullPointerException.
		this.m_returnValue = returnValue;
	}

	protected List<String> getDestActs() throws DfException {
		// The workflow is locked only inside an active transaction, before its activity rows are
		// read to decide routing.
		if (m_session.isTransactionActive())
			m_workflow.lock();

		Activity activity = m_activityRuntime.getActivityModel();
		PerformerConfiguration performerConfiguration = activity
				.getPerformerConfig();

		// A work item that already has a target task set yields no destinations.
		if (!DfId.DF_NULLID.equals(this.m_workitem.getTargetTaskId()))
			return Collections.emptyList();

		if (this.m_returnValue != 0
				&& (performerConfiguration instanceof OutboundPerformerConfiguration)) {
			// With handling instruction 0, the first FAULT flow's target becomes the only
			// destination; with no fault flow, control falls through to the retry checks.
			if (this.m_workitem.getInt("r_handling_instruction") == 0) {
				for (SequenceFlow flow : activity.getDestFlows())
					if (flow.getFlowType() == FlowType.FAULT)
						return Arrays.asList(new String[] { flow.getTo()
								.getName() });
			}

			MethodFailureOptions failureOption = ((OutboundPerformerConfiguration) performerConfiguration)
					.getMethodFailure();
			// While retries remain (for example 1 retry done of a maximum 3), nothing is routed;
			// once retries are used up, only a CONTINUE action goes on to normal routing.
			if (this.m_workitem.getExecRetriedCount() < failureOption
					.getMaxRetry())
				return Collections.emptyList();
			if (failureOption.getAction() != FailureAction.CONTINUE) {
				return Collections.emptyList();
			}
		}

		if (needToComputeTransition()) {
			List<String> destActs = TransitionHandler
					.getDestinationActivities(this, m_activityRuntime);

			// The LSM activity is added to the resolved destinations at most once, and alone when
			// the resolver returned null.
			String extraDestAct = getExtraLSMDestAct();
			if (extraDestAct == null) {
				return destActs;
			}
			if (destActs == null) {
				destActs = Arrays.asList(new String[] { extraDestAct });
			} else if (!destActs.contains(extraDestAct)) {
				// The resolver's list may be an empty or fixed-size list that cannot grow, so it
				// is copied before the extra activity is added.
				destActs = new ArrayList<String>(destActs);
				destActs.add(extraDestAct);
			}
			return destActs;
		}
		return Collections.emptyList();
	}

	/**
	 * Decides from the workflow's counters for this activity instance whether this completion
	 * should evaluate the transition now; a missing instance is an error.
	 */
	private boolean needToComputeTransition() throws DfException {
		int pos_in_wflow = this.m_workflow.findInt("r_act_seqno",
				this.m_workitem.getActSeqno());

		if (pos_in_wflow < 0)
			throw new DfException(
					"Did not find the activity instance in the workflow object");
		// Adds one so the item now completing is counted with those already complete.
		int completed_witem = this.m_workflow.getCompleteWitem(pos_in_wflow) + 1;

		int total_witem = this.m_workflow.getTotalWitem(pos_in_wflow);
		int w_performer_flag = this.m_workflow.getRepeatingInt(
				"i_performer_flag", pos_in_wflow);

		int ACT_EXTENDED = 2;
		int ACT_POST_EXTENDED = 1;

		Activity activity = this.m_activityRuntime.getActivityModel();
		Transition transition = activity.getTransition();

		PerformerConfiguration performerConfiguration = activity
				.getPerformerConfig();

		if ((performerConfiguration instanceof ManualPerformerConfiguration)) {
			AssignmentPolicy performerType = ((ManualPerformerConfiguration) performerConfiguration)
					.getPerformerList().getAssignmentPolicy();
			// Sequential assignment evaluates the transition on every completion, except under an
			// all-flows transition while items remain (2 of 3 done gives false).
			if (performerType == AssignmentPolicy.SEQUENTIAL) {
				if ((completed_witem < total_witem)
						&& ((transition instanceof AllFlowsTransition))) {
					return false;
				}
				return true;
			}
		}

		// With items still open, a performer-chosen transition fires at once; an all-flows
		// transition fires early only when its minimum is set and reached and the post-extended
		// bit is clear, e.g. minimum 2 with 2 of 3 complete.
		if (completed_witem < this.m_workflow.getTotalWitem(pos_in_wflow)) {
			if (((Object) transition instanceof PerformerChoosenTransition)) {
				return true;
			}
			if ((transition instanceof AllFlowsTransition)) {
				int trans_eval_cnt = ((AllFlowsTransition) transition)
						.getMinNumOfPerformersToCompleteTask();

				if ((trans_eval_cnt != 0) && (completed_witem >= trans_eval_cnt)
						&& ((w_performer_flag & ACT_POST_EXTENDED) == 0)) {
					return true;
				}
			}
			return false;
		}

		// Once all items are complete, flag 0 or 3 fires the transition, while flag 2 (extended,
		// not post-extended) does not.
		if ((w_performer_flag & ACT_EXTENDED) == 0) {
			return true;
		}
		if ((w_performer_flag & ACT_POST_EXTENDED) > 0) {
			return true;
		}
		return false;
	}

	// For an activity inside an LSM group, returns the group's join (or start)
	// activity when it is dormant and already triggered, otherwise null.
	private String getExtraLSMDestAct() throws DfException {
		Activity activity = this.m_activityRuntime.getActivityModel();
		Process process = this.m_processRuntime.getProcessModel();

		List<LSM> lsms = process.getLsmGroups();
		if ((lsms == null) || (lsms.size() == 0)) {
			return null;
		}
		// The first group whose related activity passes its check decides the result; groups that
		// match but fail the check do not stop the search.
		for (LSM lsm : lsms)
			if ((lsm.getStartActivity().equals(activity))
					|| ((lsm.getStepActivities() != null) && (lsm
							.getStepActivities().contains(activity)))) {
				String join_act = lsm.getJoinActivity().getName();
				int join_act_pos = this.m_workflow.findString("r_act_name",
						join_act);
				if ((join_act_pos > -1)
						&& (this.m_workflow.getActState(join_act_pos) == 0)
						&& ((this.m_workflow.getTriggerInput(join_act_pos) > 0) || (this.m_workflow
								.getTriggerRevert(join_act_pos) > 0))) {
					return join_act;
				}

			} else if (lsm.getJoinActivity().equals(activity)) {
				String start_act = lsm.getStartActivity().getName();
				int start_act_pos = this.m_workflow.findString("r_act_name",
						start_act);
				if ((start_act_pos > -1)
						&& (this.m_workflow.getActState(start_act_pos) == 0)
						&& (this.m_workflow.getTriggerInput(start_act_pos) >= this.m_workflow
								.getTriggerThresh(start_act_pos)
								|| (this.m_workflow
										.getTriggerRevert(start_act_pos) > 0))) {
					return start_act;
				}
			}

		return null;
	}
}
