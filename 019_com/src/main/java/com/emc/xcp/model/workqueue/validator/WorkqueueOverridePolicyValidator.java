/*
 * Checks a work queue override policy and adds an error to the diagnostic chain for each override
 * entry whose work queue was already named by an earlier entry in its list.
 */
package com.emc.xcp.model.workqueue.validator;

import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.workqueue.OverrideQueuePolicy;
import com.emc.xcp.model.workqueue.WorkQueue;
import com.emc.xcp.model.workqueue.WorkQueueOverridePolicy;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Validator for Workqueue override policies 
 */
public class WorkqueueOverridePolicyValidator implements ModelValidator {
	
	/**
	 * Main validate method 
	 */
	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		// The caller must pass a WorkQueueOverridePolicy, since any other model makes this cast
		// throw ClassCastException.
		WorkQueueOverridePolicy wqOverridePolicy = (WorkQueueOverridePolicy) model;
		
		// Validate override policies
		validateOverridePolicies(wqOverridePolicy, diagnosticChain);
		
	}
	
	
	/**
	 * Validates the list of override queue policies
	 * 
	 * @param wqOverridePolicy
	 */
	private void validateOverridePolicies(WorkQueueOverridePolicy wqOverridePolicy, DiagnosticChain diagnostics) {
		List<OverrideQueuePolicy> overridePolicies = wqOverridePolicy.getOverridePolicy();
		
		// Check if there are multiple override policies configured for the same workqueue
		List<WorkQueue> workQueues = new ArrayList<WorkQueue>();
		for (OverrideQueuePolicy overridePolicy : overridePolicies) {
			// List.contains compares by equals, so work queues A, B, A give one error at the third
			// entry and A, A, A give two.
			if (workQueues.contains(overridePolicy.getWq())){
				// The error points at the owning policy and its whole override list, not at the
				// repeated entry.
				MessageUtils.addErrorMessageToDiagnostics("INVALID_WORKQUEUE_OVERRIDE_POLICY_DUPLICATE_POLICY_FOR_WORKQUEUE", new String[]{}, diagnostics, wqOverridePolicy, WorkqueuePackage.eINSTANCE.getWorkQueueOverridePolicy_OverridePolicy());
			} else {
				workQueues.add(overridePolicy.getWq());
			}
		}
	}
}
