/*
 * Checks the sequence-flow wiring of process activities and reports each broken rule as an error
 * ModelEntityDiagnostic added to the caller's DiagnosticChain. validateLinks is the per-activity
 * entry point: it rejects an activity with no flows at all, then hands off to one private check
 * per activity type. Each of those checks tests incoming (source) and outgoing (destination) flows
 * and returns false if it reported anything. isInvalidFlow and getInvalidTargetActivity separately
 * inspect condition return values that point at sequence flows, finding unresolved references or
 * targets that are not destinations of the activity. All methods are static and keep no state.
 */
package com.emc.xcp.model.processmodel.validator;

import com.emc.xcp.model.common.ConditionStatement;
import com.emc.xcp.model.common.ConditionalResolutionConfig;
import com.emc.xcp.model.common.DataResolutionConfig;
import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.ActivityPackage;
import com.emc.xcp.model.processmodel.activity.ActivityType;
import com.emc.xcp.model.processmodel.common.InternalReferenceResolutionConfig;
import com.emc.xcp.model.processmodel.process.FlowType;
import com.emc.xcp.model.processmodel.process.SequenceFlow;
import com.emc.xcp.model.processmodel.utils.ModelUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

public class FlowValidator {

	/**
	 * Returns true as soon as one internal-reference return value has no reference, or has a
	 * reference whose value is null. Return values of other config types are not examined, and an
	 * empty list yields false.
	 */
	public static boolean isInvalidFlow(List<DataResolutionConfig> returnValues) {
		for (DataResolutionConfig resConfig : returnValues) {
			if (resConfig instanceof InternalReferenceResolutionConfig) {
				InternalReferenceResolutionConfig internalRef = (InternalReferenceResolutionConfig) resConfig;
				if (internalRef.getReference() == null || internalRef.getReference().getRefValue() == null)
					return true;
			}
		}

		return false;
	}

	public static boolean validateLinks(DiagnosticChain diagnostics, Activity activity) {
		boolean isValid = true;
		// An activity with neither incoming nor outgoing flows gets a single error naming both
		// features. The type-specific checks are then skipped, so it is not reported again as
		// missing source or destination flows.
		if (activity.getSourceFlows().size() == 0 && activity.getDestFlows().size() == 0) {
			diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.activity")
					.setLocalizationMessageConstant("EMPTY_FLOWS_FOR_ACTIVITY")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(activity)
					.setFailingFeature(ActivityPackage.eINSTANCE.getActivity_SourceFlows(),
							ActivityPackage.eINSTANCE.getActivity_DestFlows())
					.build());
			return false;
		}
		// Each type check can add several diagnostics and returns false if any was added; activity
		// types without a case here leave the result true.
		switch (activity.getActivityType()) {
			case STEP:
				if (!validateStepActivity(diagnostics, activity))
					isValid = false;
				break;
			case INITIATE:
				if(!validateInitiateActivity(diagnostics, activity))
					isValid = false;
				break;
			case BEGIN:
				if(!validateBeginActivity(diagnostics, activity))
					isValid = false;
				break;
			case END:
				if(!validateEndActivity(diagnostics, activity))
					isValid = false;
				break;
			case EXCEPTION:
				if(!validateExceptionActivity(diagnostics, activity))
					isValid = false;
				break;
		}

		return isValid;
	}

	private static boolean validateInitiateActivity(DiagnosticChain diagnostics, Activity activity) {
		boolean isValid = true;
		// An initiate activity must have no incoming flows.
		if (activity.getSourceFlows().size() > 0) {
			diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.activity")
					.setLocalizationMessageConstant("SOURCE_FLOW_CANNOT_BE_PROVIDED_FOR_ACTIVITY")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(activity)
					.setFailingFeature(ActivityPackage.eINSTANCE.getActivity_SourceFlows())
					.build());
			isValid = false;
		}
		// It also needs at least one outgoing flow, and at least one outgoing flow must lead to a
		// BEGIN activity as judged by ModelUtils. An activity whose outgoing flows all go
		// elsewhere gets the same missing-destination error. Both checks run, so one activity can
		// get two errors.
		if((activity.getDestFlows().size() == 0 || !ModelUtils.isAnyFlowToActivityOfRequiredType(activity.getDestFlows(), ActivityType.BEGIN)) && diagnostics != null) {
			diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.activity")
					.setLocalizationMessageConstant("DEST_FLOW_NOT_PROVIDED_FOR_ACTIVITY")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(activity)
					.setFailingFeature(ActivityPackage.eINSTANCE.getActivity_DestFlows())
					.build());
			isValid = false;
		}
		return isValid;
	}

	private static boolean validateEndActivity(DiagnosticChain diagnostics, Activity activity) {
		boolean isValid = true;
		// End activities need an incoming flow. Here, as in the exception and step checks, a null
		// diagnostics chain skips the check entirely and leaves the result true.
		if (activity.getSourceFlows().size() == 0 && diagnostics != null) {
			diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.activity")
					.setLocalizationMessageConstant("SOURCE_FLOW_NOT_PROVIDED_FOR_ACTIVITY")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(activity)
					.setFailingFeature(ActivityPackage.eINSTANCE.getActivity_SourceFlows())
					.build());
			isValid = false;
		}
		if (activity.getDestFlows().size() > 0 && diagnostics != null) {
			// Outgoing flows are tolerated only when every one of them has FlowType FAULT; a
			// single flow of another type fails the whole set.
			if (!ModelUtils.isAllDestinationFlowOfRequiredType(activity, FlowType.FAULT)) {
				diagnostics.add(new ModelEntityDiagnostic.Builder()
						.setSeverity(Diagnostic.ERROR)
						.setCode(0)
						.setSource("com.emc.xcp.model.processmodel.activity")
						.setLocalizationMessageConstant("DEST_FLOW_CANNOT_BE_PROVIDED_FOR_ACTIVITY")
						.setMessageParams(new Object[] {activity.getName()})
						.setFailingObject(activity)
						.setFailingFeature(ActivityPackage.eINSTANCE.getActivity_DestFlows())
						.build());
				isValid = false;
			}
		}
		return isValid;
	}

	private static boolean validateExceptionActivity(DiagnosticChain diagnostics, Activity activity) {
		boolean isValid = true;
		// Exception activities are checked only for an incoming flow; any outgoing flows are
		// accepted.
		if (activity.getSourceFlows().size() == 0 && diagnostics != null) {
			diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.activity")
					.setLocalizationMessageConstant("SOURCE_FLOW_NOT_PROVIDED_FOR_ACTIVITY")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(activity)
					.setFailingFeature(ActivityPackage.eINSTANCE.getActivity_SourceFlows())
					.build());
			isValid = false;
		}

		return isValid;
	}

	private static boolean validateStepActivity(DiagnosticChain diagnostics, Activity activity) {
		boolean isValid = true;
		// Each missing side gets its own error. The case with both sides missing never reaches
		// here from validateLinks, which stops such activities earlier.
		if (activity.getSourceFlows().size() == 0 && diagnostics != null) {
			diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.activity")
					.setLocalizationMessageConstant("SOURCE_FLOW_NOT_PROVIDED_FOR_ACTIVITY")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(activity)
					.setFailingFeature(ActivityPackage.eINSTANCE.getActivity_SourceFlows())
					.build());
			isValid = false;
		}
		if (activity.getDestFlows().size() == 0 && diagnostics != null) {
			diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.activity")
					.setLocalizationMessageConstant("DEST_FLOW_NOT_PROVIDED_FOR_ACTIVITY")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(activity)
					.setFailingFeature(ActivityPackage.eINSTANCE.getActivity_DestFlows())
					.build());
			isValid = false;
		}
		return isValid;
	}

	private static boolean validateBeginActivity(DiagnosticChain diagnostics, Activity activity) {
		boolean isValid = true;
		// The outgoing flows are narrowed by ModelUtils.filterByFlowType with REJECTED before the
		// BEGIN-target test, while the size check below still counts the unfiltered list.
		List<SequenceFlow> destFlows = activity.getDestFlows();
		destFlows = ModelUtils.filterByFlowType(destFlows, FlowType.REJECTED);
		if (activity.getDestFlows().size() > 0) {
			// A begin activity fails if one of the considered outgoing flows leads to another
			// BEGIN activity.
			if (ModelUtils.isAnyFlowToActivityOfRequiredType(destFlows, ActivityType.BEGIN) && diagnostics != null) {
				diagnostics.add(new ModelEntityDiagnostic.Builder()
						.setSeverity(Diagnostic.ERROR)
						.setCode(0)
						.setSource("com.emc.xcp.model.processmodel.activity")
						.setLocalizationMessageConstant("DEST_FLOW_CANNOT_BE_PROVIDED_FOR_ACTIVITY")
						.setMessageParams(new Object[] {activity.getName()})
						.setFailingObject(activity)
						.setFailingFeature(ActivityPackage.eINSTANCE.getActivity_DestFlows())
						.build());
				isValid = false;
			}
		}
		return isValid;
	}

	/**
	 * Walks every return value of every condition and collects target activity names for those
	 * that reference a SequenceFlow; null references and non-flow values are skipped rather than
	 * reported.
	 */
	public static Set<String> getInvalidTargetActivity(com.emc.xcp.model.processmodel.process.Process processModel,
			Activity thisActivityModel, ConditionalResolutionConfig conditionalResolutionConfig) {
		// A set, so a target named by several conditions is reported once, and activities sharing
		// a name collapse into one entry.
		Set<String> invalidTargetActivities = new HashSet<>();
		for (ConditionStatement st : conditionalResolutionConfig.getConditions()) {
			for (DataResolutionConfig resConfig : st.getReturnValues()) {
				if (resConfig instanceof InternalReferenceResolutionConfig) {
					InternalReferenceResolutionConfig internalRef = (InternalReferenceResolutionConfig) resConfig;
					if (internalRef.getReference() != null
							&& internalRef.getReference().getRefValue() instanceof SequenceFlow) {
						Activity destAct = ((SequenceFlow) internalRef.getReference().getRefValue()).getTo();
						// A target is invalid if ModelUtils does not find it as a valid object of
						// the process, or if it is not a destination of this activity. For
						// example, a condition that points at a flow into an activity
						// thisActivityModel has no flow to gets that activity listed.
						if (!ModelUtils.isValidActivityModelObject(processModel, destAct)
								|| !ModelUtils.isDestinationActivity(thisActivityModel, destAct))
							invalidTargetActivities.add(destAct.getName());
					}
				}
			}
		}

		return invalidTargetActivities;
	}
}
