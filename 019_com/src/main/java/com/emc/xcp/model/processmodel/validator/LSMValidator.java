/*
 * Validates the parallel-flow groups (LSM) of a process, each holding an optional start activity,
 * step activities and an optional join activity. Helpers assemble these members into lists that
 * the checks compare flow endpoints against. The incoming and outgoing link checks confine flows
 * to the group's internal order of start, steps, then join. A further check forbids exception
 * activities inside a group, and getLSMOverlappingActivities finds activities claimed by more than
 * one group. Each check reports errors against the containing process's lsmGroups feature, keeps
 * going after a failure, and returns whether any failure was found.
 */
package com.emc.xcp.model.processmodel.validator;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityType;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.process.LSM;
import com.emc.xcp.model.processmodel.process.ProcessPackage;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.utils.EMFUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

public class LSMValidator {
	/**
	 * Order is start, steps, join, with a null start or join left out.
	 */
	public static List<Activity> getAllContainedActivities(LSM lsmModel) {
		ArrayList<Activity> activities = new ArrayList<>();
		activities.addAll(getLSMStartAndStepActivities(lsmModel));
		if (lsmModel.getJoinActivity() != null)
			activities.add(lsmModel.getJoinActivity());

		return activities;
	}

	/**
	 * Possible sources of flows inside the group; the join is left out because flows leave the
	 * group through it.
	 */
	private static List<Activity> getLSMStartAndStepActivities(LSM lsmModel) {
		ArrayList<Activity> activities = new ArrayList<>();
		if (lsmModel.getStartActivity() != null)
			activities.add(lsmModel.getStartActivity());
		activities.addAll(lsmModel.getStepActivities());
		return activities;
	}

	/**
	 * Possible targets of flows inside the group; the start is left out since nothing inside may
	 * flow back to it.
	 */
	private static List<Activity> getLSMStepAndJoinActivities(LSM lsmModel) {
		ArrayList<Activity> activities = new ArrayList<>();
		if (lsmModel.getJoinActivity() != null)
			activities.add(lsmModel.getJoinActivity());
		activities.addAll(lsmModel.getStepActivities());
		return activities;
	}

	public static boolean isLSMActivity(LSM lsm, Activity activity) {
		return getAllContainedActivities(lsm).contains(activity);
	}

	/**
	 * Returns true when something is wrong. Every incoming flow of each step and of the join is
	 * checked, and all offending flows are reported, not only the first.
	 */
	public static boolean isAnyInvalidIncomingLink(LSM lsm, DiagnosticChain diagnostics) {
		List<Activity> lsmStepAndJoinActivities = getLSMStepAndJoinActivities(lsm);
		List<Activity> lsmStartAndStepActivities = getLSMStartAndStepActivities(lsm);
		boolean failed = false;
		for (Activity act : lsmStepAndJoinActivities) {
			for (SequenceFlow sourceFlow : act.getSourceFlows()) {
				// A flow out of the join into a step, or into the join itself, gets its own
				// message. Any other source outside start and steps counts as an entry into the
				// group from outside.
				if (sourceFlow.getFrom().equals(lsm.getJoinActivity())) {
					if (diagnostics != null) {
						diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0)
								.setSource("com.emc.xcp.model.processmodel.process")
								.setLocalizationMessageConstant("INVALID_PARALLEL_FLOW_JOIN_TO_STEP")
								.setMessageParams(new Object[] { sourceFlow.getName(), sourceFlow.getFrom().getName(),
										sourceFlow.getTo().getName() })
								.setFailingObject(EMFUtils.findProcess(lsm))
								.setFailingFeature(ProcessPackage.eINSTANCE.getProcess_LsmGroups()).build());
					}
					failed = true;
				} else if (!lsmStartAndStepActivities.contains(sourceFlow.getFrom())) {
					if (diagnostics != null) {
						diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0)
								.setSource("com.emc.xcp.model.processmodel.process")
								.setLocalizationMessageConstant("INVALID_INCOMING_FLOWS_TO_PARALLEL_FLOW")
								.setMessageParams(new Object[] { sourceFlow.getName(), sourceFlow.getFrom().getName(),
										sourceFlow.getTo().getName() })
								.setFailingObject(EMFUtils.findProcess(lsm))
								.setFailingFeature(ProcessPackage.eINSTANCE.getProcess_LsmGroups()).build());
					}
					failed = true;
				}
			}
		}
		return failed;
	}

	/**
	 * Mirrors the incoming check over outgoing flows of the start and steps; FAULT flows are
	 * exempt and may leave the group freely.
	 */
	public static boolean isAnyInvalidOutgoingLink(LSM lsm, DiagnosticChain diagnostics) {
		List<Activity> lsmStepAndJoinActivities = getLSMStepAndJoinActivities(lsm);
		List<Activity> lsmStartAndStepActivities = getLSMStartAndStepActivities(lsm);
		boolean failed = false;
		for (Activity act : lsmStartAndStepActivities) {
			for (SequenceFlow outFlow : act.getDestFlows()) {
				if (!outFlow.getFlowType().equals(FlowType.FAULT)) {
					// A flow back to the start gets its own message. Any other target outside
					// steps and join is a flow leaving the group without passing through the join.
					if (outFlow.getTo().equals(lsm.getStartActivity())) {
						if (diagnostics != null) {
							diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR)
									.setCode(0).setSource("com.emc.xcp.model.processmodel.process").setLocalizationMessageConstant("INVALID_PARALLEL_FLOW_STEP_TO_START")
									.setMessageParams(new Object[] { outFlow.getName(), outFlow.getFrom().getName(),
											outFlow.getTo().getName() })
									.setFailingObject(EMFUtils.findProcess(lsm))
									.setFailingFeature(ProcessPackage.eINSTANCE.getProcess_LsmGroups()).build());
						}
						failed = true;
					} else if (!lsmStepAndJoinActivities.contains(outFlow.getTo())) {
						if (diagnostics != null) {
							diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR)
									.setCode(0).setSource("com.emc.xcp.model.processmodel.process")
									.setLocalizationMessageConstant("INVALID_OUTGOING_FLOWS_FROM_PARALLEL_FLOW")
									.setMessageParams(new Object[] { outFlow.getName(), outFlow.getFrom().getName(),
											outFlow.getTo().getName() })
									.setFailingObject(EMFUtils.findProcess(lsm))
									.setFailingFeature(ProcessPackage.eINSTANCE.getProcess_LsmGroups()).build());
						}
						failed = true;
					}
				}
			}
		}
		return failed;
	}

	/**
	 * Returns true when the group contains at least one EXCEPTION activity, adding one error per
	 * such activity.
	 */
	public static boolean isFaultHandlerPresentInLSM(LSM lsm, DiagnosticChain diagnostics) {
		List<Activity> activities = getAllContainedActivities(lsm);
		boolean failed = false;
		for (Activity act : activities) {
			if (act.getActivityType() == ActivityType.EXCEPTION) {
				if (diagnostics != null) {
					diagnostics.add(new ModelEntityDiagnostic.Builder().setSeverity(Diagnostic.ERROR).setCode(0)
							.setSource("com.emc.xcp.model.processmodel.process")
							.setLocalizationMessageConstant("INVALID_EXCEPTION_ACTIVITY_FOUND_IN_PARALLEL_FLOW")
							.setMessageParams(new Object[] { act.getName() })
							.setFailingObject(EMFUtils.findProcess(lsm))
							.setFailingFeature(ProcessPackage.eINSTANCE.getProcess_LsmGroups()).build());
				}
				failed = true;
			}
		}
		return failed;
	}

	/**
	 * Compares every pair of groups once, i before j. With groups A, B and C the pairs are A-B,
	 * A-C and B-C, so an activity in all three is listed three times. With fewer than two groups
	 * the outer loop does not run and the list is empty.
	 */
	public static List<String> getLSMOverlappingActivities(com.emc.xcp.model.processmodel.process.Process processModel) {
		List<LSM> allLSMs = processModel.getLsmGroups();
		List<String> overlappingActivities = new ArrayList<>();
		for (int i = 0; i < allLSMs.size() - 1; i++) {
			LSM thisLSM = allLSMs.get(i);
			List<Activity> thisActs = getAllContainedActivities(thisLSM);
			for (int j = i + 1; j < allLSMs.size(); j++) {
				LSM otherLSM = allLSMs.get(j);
				List<Activity> otherActs = getAllContainedActivities(otherLSM);
				overlappingActivities.addAll(getOverLappingActivities(thisActs, otherActs));
			}
		}

		return overlappingActivities;
	}

	/**
	 * Membership goes by List.contains, that is by equals, and results keep the order of the first
	 * list.
	 */
	private static List<String> getOverLappingActivities(List<Activity> activities, List<Activity> otherActivities) {
		List<String> overlappingActs = new ArrayList<>();
		for (Activity act : activities) {
			if (otherActivities.contains(act))
				overlappingActs.add(act.getName());
		}
		return overlappingActs;
	}
}
