package com.emc.xcp.model.workqueue.validator;

import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Static helper that all workqueue validators share; messages are resolved from the bundle loaded
 * once when this class is first used.
 */
public class MessageUtils {
	
	// Load the error/status message bundle
	private static ResourceBundle workQueueValidationBundle = ResourceBundle.getBundle("WorkQueueValidationMessageBundle");
	
	/**
	 * This method adds an error message to the diagnostic chain.
	 * @param messageConstantKey The message key in the validation message bundle.
	 * @param messageParams The error message parameters.
	 * @param diagnostics The diagnostic chain of error messages.
	 * @param eObject The object that caused the error.
	 * @param failingFeatures The object features that the error was thrown for.
	 */
	public static void addErrorMessageToDiagnostics(String messageConstantKey, Object[] messageParams, DiagnosticChain diagnostics, EObject eObject, EStructuralFeature... failingFeatures) {
		// A null chain means the caller only wants the check run, so nothing is recorded and no
		// error is raised.
		if (diagnostics != null) {
			List<String> failingFeatureNames = new ArrayList<String>();
			
			// Convert list of failing feature/attribute names
			for (EStructuralFeature feature : failingFeatures) {
				// Each varargs feature contributes its name; with no features passed, the
				// diagnostic carries an empty failing-feature array.
				failingFeatureNames.add(feature.getName());
			}
			
			// Add error to diagnostic chain (severity 4 = error)
			diagnostics.add(
				new ModelDiagnostic.Builder()
					.setSeverity(Diagnostic.ERROR)
					.setMessageConstant(messageConstantKey)
					.setMessageParams(messageParams)
					.setFailingObject(eObject)
					.setFailingFeature(failingFeatureNames.toArray(new String[0]))
					.setResourceBundle(workQueueValidationBundle)
					.build());
		}
	}
}
