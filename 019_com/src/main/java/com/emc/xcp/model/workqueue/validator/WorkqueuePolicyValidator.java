package com.emc.xcp.model.workqueue.validator;

import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.workqueue.WorkQueuePolicy;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import java.util.Map;

/**
 * Validator for Workqueue Policies
 */
public class WorkqueuePolicyValidator implements ModelValidator {
	
	/**
	 * Main validate method 
	 */
	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		// The cast assumes this validator is only registered for workqueue policies; any other
		// model type throws ClassCastException.
		WorkQueuePolicy policy = (WorkQueuePolicy) model;
		
		// Validate percent quality check
		validatePercentQualityCheck(policy, diagnosticChain, context);
	}

	
	/**
	 * Validates the percent quality check value, needs to be between values 0 and 100
	 * 
	 * @param policy
	 * @param diagnosticChain
	 * @param context
	 */
	private void validatePercentQualityCheck(WorkQueuePolicy policy, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		// The value is a primitive int, so it is never null; both 0 and 100 are accepted, while -1
		// or 101 produce exactly one error.
		int percentQualityCheck = policy.getPercentQualityCheck();
		
		// Validate the percentage quality check against range
		if (percentQualityCheck < 0 || percentQualityCheck > 100) {
			// Percentage quality check value is outside the valid percentage range (0 - 100) => Generate validation message
			MessageUtils.addErrorMessageToDiagnostics("INVALID_WORKQUEUE_POLICY_QUALITY_CHECK_NON_PERCENTAGE_VALUE", new String[]{}, diagnosticChain, policy, WorkqueuePackage.eINSTANCE.getWorkQueuePolicy_PercentQualityCheck());			
		}
	}

}
