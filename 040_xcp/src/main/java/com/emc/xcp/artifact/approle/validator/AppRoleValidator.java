/*
 * Validates an app role by checking only the length of its description. Any violation is reported
 * through the diagnostic chain, using messages from the AppRoleMessageBundle resource bundle that
 * the constructor loads.
 */
package com.emc.xcp.artifact.approle.validator;

import com.emc.xcp.builder.model.validator.BaseModelValidator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.model.approle.AppRole;
import com.emc.xcp.model.approle.AppRolePackage;

import java.util.Map;
import java.util.ResourceBundle;

public class AppRoleValidator extends BaseModelValidator {

	public final static int COMMENT_MAX_LENGTH = 2000;

	public AppRoleValidator() {
		setMessagesBundle(ResourceBundle.getBundle("AppRoleMessageBundle"));
	}

	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		validateDescription((AppRole) model, diagnosticChain, context);
	}

	public boolean validateDescription(AppRole appRole, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String description = appRole.getDescription();
		// A null description passes. A description of 2000 characters passes and one of 2001
		// fails. A failure adds an error that carries the description and role name as message
		// arguments, and the method returns false.
		if (description != null && description.length() > COMMENT_MAX_LENGTH) {
			addError(diagnostics, appRole, AppRolePackage.eINSTANCE.getAppRole_Description(), "INVALID_DESCRIPTION_LENGTH", new Object[] { description, appRole.getName() });
			return false;
		} else {
			return true;
		}
	}
}
