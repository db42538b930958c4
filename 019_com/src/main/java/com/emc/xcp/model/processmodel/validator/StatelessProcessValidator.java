/*
 * Rejects activity kinds that a stateless process cannot hold. It walks every activity of the
 * process and runs four independent tests. Manual, inbound-initiate and inbound-step performer
 * configurations are errors, as is a trigger that expects a named event. Each failure adds one
 * error diagnostic naming the activity and pointing at the process's activities feature, and sets
 * the result to false. An empty activity list yields true.
 */
package com.emc.xcp.model.processmodel.validator;

import com.emc.xcp.model.processmodel.activity.Activity;
import com.emc.xcp.model.processmodel.activity.InboundInitiatePerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.InboundStepPerformerConfiguration;
import com.emc.xcp.model.processmodel.activity.ManualPerformerConfiguration;
import com.emc.xcp.model.processmodel.process.Process;
import com.emc.xcp.model.processmodel.process.ProcessPackage;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;

/**
 * Validator for Stateless process
 */
public class StatelessProcessValidator
{
	/**
	 * To validate stateless behavior of Process
	 * 
	 * @param process
	 * @param diagnostics
	 * @return true if stateless behavior of process is valid
	 */
	public static boolean isValid(Process process, DiagnosticChain diagnostics)
	{
		boolean isValid = true;
		
		// Diagnostics are added directly, so this method needs a non-null chain, and each
		// activity's getTrigger() must be non-null for the last test.
		for(Activity activity : process.getActivities())
		{
			if(activity.getPerformerConfig() instanceof ManualPerformerConfiguration)
			{
				diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.process")
					.setLocalizationMessageConstant("INVALID_MANUAL_ACTIVITY_FOUND_IN_STATELESS_PROCESS")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(process)
					.setFailingFeature(ProcessPackage.eINSTANCE.getProcess_Activities())
					.build());
				isValid = false;
			}
			
			if(activity.getPerformerConfig() instanceof InboundInitiatePerformerConfiguration)
			{
				diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.process")
					.setLocalizationMessageConstant("INVALID_INBOUNDINITIATE_ACTIVITY_FOUND_IN_STATELESS_PROCESS")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(process)
					.setFailingFeature(ProcessPackage.eINSTANCE.getProcess_Activities())
					.build());
				isValid = false;
			}
			
			if(activity.getPerformerConfig() instanceof InboundStepPerformerConfiguration)
			{
				diagnostics.add(new ModelEntityDiagnostic.Builder()
				.setSeverity(Diagnostic.ERROR)
				.setCode(0)
				.setSource("com.emc.xcp.model.processmodel.process")
				.setLocalizationMessageConstant("INVALID_INBOUNDSTEP_ACTIVITY_FOUND_IN_STATELESS_PROCESS")
				.setMessageParams(new Object[] {activity.getName()})
				.setFailingObject(process)
				.setFailingFeature(ProcessPackage.eINSTANCE.getProcess_Activities())
				.build());
				isValid = false;
			}
			
			// Only a non-empty event name counts: null and "" both pass. An activity with a manual
			// performer and an expected event gets two diagnostics, since the tests are separate
			// ifs rather than else-ifs.
			if(activity.getTrigger().getExpectedEventName() != null
					&& !("".equals(activity.getTrigger().getExpectedEventName())))
			{
				diagnostics.add(new ModelEntityDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setCode(0)
					.setSource("com.emc.xcp.model.processmodel.process")
					.setLocalizationMessageConstant("NON_EMPTY_TRIGGER_CONDITION_IN_STATELESS_PROCESS")
					.setMessageParams(new Object[] {activity.getName()})
					.setFailingObject(process)
					.setFailingFeature(ProcessPackage.eINSTANCE.getProcess_Activities())
					.build());
				isValid = false;
			}
		}
		return isValid;
	}
}
