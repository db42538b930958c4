/*
 * Validates a process model by running EMF validation on it, adding the stateless checks for
 * synchronous processes, then converting the resulting EMF diagnostic tree into the builder's
 * chain. Only ModelEntityDiagnostic nodes become new diagnostics, with messages resolved through
 * the resource bundle; other nodes are skipped and their children attach to the nearest converted
 * ancestor or the outer chain.
 */
package com.emc.xcp.model.processmodel.validator;

import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.processmodel.utils.EMFUtils;

import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.Diagnostic;

/**
 * validation for process model
 * 
 */
public class ProcessValidator implements ModelValidator {
	
	public static final ResourceBundle processValidationsBundle = 
			ResourceBundle.getBundle("com.emc.xcp.model.processmodel.validator.MessageBundle");
	
	@Override
	public void validate(Object model,
			DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		com.emc.xcp.model.processmodel.process.Process procModel = (com.emc.xcp.model.processmodel.process.Process) model;
		
		Diagnostic diagnostic = EMFUtils.validateObject(procModel, context);		
		// A stateless (synchronous) process also gets the stateless checks.
		if (procModel.isSynchronous()) {
			// The stateless checks add to the same EMF diagnostic, so their results are converted
			// together with the EMF ones.
			StatelessProcessValidator.isValid(procModel, (org.eclipse.emf.common.util.DiagnosticChain) diagnostic);
		}
		createNewDiagnostics(diagnostic, diagnosticChain);		
	}	
	
	
	private void createNewDiagnostics(Diagnostic emfDiagnostic, DiagnosticChain chain) {
		if (emfDiagnostic instanceof ModelEntityDiagnostic) {
			ModelEntityDiagnostic  oldDiagnostics = (ModelEntityDiagnostic)emfDiagnostic;
			int severity = getNewSeverityCode(oldDiagnostics.getSeverity());
			// Only the first failing feature is passed on; children are converted into the new
			// diagnostic before it is added.
			ModelDiagnostic newDiagnostic = ModelDiagnostic.createModelDiagnostic(oldDiagnostics.getFailingObject(), 
					oldDiagnostics.getFailingFeature()[0], processValidationsBundle, severity, 
					oldDiagnostics.getLocalizationMessageConstant(), oldDiagnostics.getLocalizationMessageParams());
			
			for (Diagnostic emfDiagnosticChild : emfDiagnostic.getChildren()) {
				createNewDiagnostics(emfDiagnosticChild, newDiagnostic);
			}	

			chain.add(newDiagnostic);
		} else {			
			for (Diagnostic emfDiagnosticChild : emfDiagnostic.getChildren()) {
				createNewDiagnostics(emfDiagnosticChild, chain);
			}	
		}
	}
	
	
	/**
	 * For example, WARNING becomes 2 and ERROR becomes 4.
	 */
	private int getNewSeverityCode(int emfSevirity){
		switch (emfSevirity) {
		case Diagnostic.ERROR:
			return 4;							
		case Diagnostic.INFO:
			return 1;
		case Diagnostic.WARNING:
			return 2;
		default:
			// OK, CANCEL and any other code map to 0
			return 0;			
		}		
	}

}
