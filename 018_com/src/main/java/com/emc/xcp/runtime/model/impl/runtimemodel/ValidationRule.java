/*
 * Pairs a validation condition with a fallback failure message, and returns a localized message
 * instead when one is found.
 */
package com.emc.xcp.runtime.model.impl.runtimemodel;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.runtime.util.LocalizedValidationMessage;

public class ValidationRule {

	private final ExpressionRuntime validationCondition;
	private final String validationFailureMessage;

	public ValidationRule(ExpressionRuntime validationCondition, String validationFailureMessage) {
		this.validationCondition = validationCondition;
		this.validationFailureMessage = validationFailureMessage;
	}

	public ExpressionRuntime getValidationCondition() {
		return validationCondition;
	}

	public String getValidationFailureMessage(IDfSession session, String namespace, String docbaseTypeName,
			String attributeName, int index) {
		// The lookup is keyed by type name and attribute name, with the index passed as a string;
		// a null result falls back to the message given at construction.
		String localizedMessage = LocalizedValidationMessage.getValidationFailureMessage(session,
				docbaseTypeName, attributeName, null, Integer.toString(index));
		if (localizedMessage == null)
			return this.validationFailureMessage;
		return localizedMessage;
	}
}
