package com.emc.xcp.model.workqueue.validator;

import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.workqueue.WorkQueue;
import com.emc.xcp.model.workqueue.WorkqueuePackage;

import java.util.Map;

/**
 * Validator for Workqueues 
 */
public class WorkqueueValidator implements ModelValidator {
	
	/**
	 * Main validate method 
	 */
	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		WorkQueue workQueue = (WorkQueue) model;
		
		// Validate Workqueue name
		validateWQName(workQueue, diagnosticChain, context);
	}
	
	
	/**
	 * This method validates whether a workqueue name is valid e.g. not null, does not contain uppercase letters etc.
	 * 
	 * @param workQueue The given workqueue.
	 * @param diagnostics The diagnostic chain to capture validation messages.
	 * @param context Validation context.
	 * 
	 * @return Boolean flag indicating result of this validation. Returns true if validation was successful, false otherwise
	 */
	public boolean validateWQName(WorkQueue workQueue, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Set in both branches below; the initial value never survives.
		boolean passed = true;
		String wqName = workQueue.getName();
		
		// Both null and "" count as empty, and the empty check must come first because isLowerCase
		// returns true for an empty string.
		if (wqName != null && !wqName.equals("") && isLowerCase(wqName)) {
			// WQ name should not be empty and should contain lowercase letters only
			passed = true;
		} else {
			// Exactly one error is reported: the empty case takes priority, so the uppercase check
			// only runs for a non-empty name.
			passed = false;
			
			// Workqueue name is either empty or contains uppercase letters - generate validation error message
			if (wqName == null || wqName.equals("")) {
				// Workqueue name is empty
				MessageUtils.addErrorMessageToDiagnostics("INVALID_WORKQUEUE_EMPTY_NAME", new String[]{}, diagnostics, workQueue, WorkqueuePackage.eINSTANCE.getWorkQueue_Name());
				
			} else if (!isLowerCase(wqName)) {
				// WQ name contains uppercase letters
				MessageUtils.addErrorMessageToDiagnostics("INVALID_WORKQUEUE_NAME_CONTAINS_UPPERCASE", new String[]{}, diagnostics, workQueue, WorkqueuePackage.eINSTANCE.getWorkQueue_Name());
			}
		}
		
		return passed;
		
	}
	
	
	/**
	 * This method determines whether the input string is in lower case or not
	 * 
	 * @param workQueueName The workqueue name
	 * @return True if the given string is in lowercase, false otherwise
	 */
	private boolean isLowerCase(String workQueueName) {
		char[] chars = workQueueName.toCharArray();
		for (char character : chars) {
			// Every character must be a lowercase letter, so digits, spaces, underscores and
			// hyphens also fail, and they are reported as uppercase, e.g. "queue1" fails.
			if (!Character.isLowerCase(character)) {
				// Stops at the first non-lowercase character; "aB" returns false after checking
				// two characters.
				return false;
			}
		}
		
		return true;
	}

}
