/*
 * Checks a SessionVariable model and reports each problem as an ERROR diagnostic on the given
 * chain, with message keys resolved from SessionVariableMessageBundle. validate reads an
 * IArtifactLocator from the context and, only when one is found, runs the name, label,
 * description, default-value and type checks in that order. Each check runs regardless of the
 * others' results. Duplicate names are found by scanning the locator's session variable artifacts
 * in the same project and namespace, and the default value is checked against context trees for
 * application parameters, session variables, the application and UI events.
 */
package internal.com.emc.xcp.artifact.sessionvariable.validators;

import com.emc.xcp.artifact.application.context.ApplicationContextProvider;
import com.emc.xcp.artifact.appparameter.AppParameterContextProvider;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.sessionvariable.SessionVariableContextProvider;
import com.emc.xcp.artifact.uievent.UIEventContextProvider;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.context.CompositeNode;
import com.emc.xcp.builder.context.ContextNodeFilter;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.common.Expression;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.model.sessionvariable.SessionVariable;
import com.emc.xcp.model.sessionvariable.SessionvariablePackage;
import com.emc.xcp.model.types.ModelType;
import com.emc.xcp.model.uievent.validation.DefaultValueExpressionValidator;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.Diagnostic;

public class SessionVariableValidator implements ModelValidator {
	
	/**
	 * Loaded once at class initialization and shared by every diagnostic this validator builds.
	 */
	public static final ResourceBundle sessionVariableBundle = ResourceBundle
			.getBundle("SessionVariableMessageBundle");
	
	/**
	 * find() flags a leading digit or a non-word character anywhere, so "1count" and "my-var"
	 * match while "my_var" does not.
	 */
	public static final Pattern ILLEGAL_NAME_CHARACTERS_PATTERN = Pattern.compile("^\\d|\\W");

	/**
	 * Lengths are compared against untrimmed strings, so a name of 23 characters passes and one of
	 * 24 fails.
	 */
	public static final int TYPE_NAME_MAX_LENGTH = 23;
	public static final int TYPE_LABEL_MAX_LENGTH = 60;
	public static final int TYPE_DESCRIPTION_MAX_LENGTH = 2000;
	
	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain,Map<Object, Object> context) {
		// Validation only runs when the context provides an artifact locator
		IArtifactLocator locator = null;
		
		// The locator is stored under IArtifactLocator's fully qualified class name; a null or
		// empty context leaves it null.
		if (context != null && !context.isEmpty()) {
			locator = (IArtifactLocator)context.get(IArtifactLocator.class.getName());
		}
		
		// The booleans returned by the name, label and description checks are discarded, and all
		// five checks run once a locator is present.
		if (locator != null) {
			validateSessionVariable_Name((SessionVariable) model, diagnosticChain, context, locator);
			
			validateSessionVariable_Label((SessionVariable) model, diagnosticChain, context, locator);
			
			validateSessionVariable_Description((SessionVariable)model,diagnosticChain,context);
					
			validateSessionVariable_value((SessionVariable) model, diagnosticChain, context, locator);
			validateSessionVariable_type((SessionVariable) model, diagnosticChain, context, locator);
		}
	}
	
	/**
	 * Reports at most one diagnostic. A blank name (null or whitespace only) gets the EMPTY key.
	 * Otherwise the first failing check among length, characters and duplicate wins, so a
	 * 30-character name containing '-' reports only the length error.
	 */
	private boolean validateSessionVariable_Name(SessionVariable sessionVariable, DiagnosticChain diagnosticChain,
			Map<Object, Object> context, IArtifactLocator locator) {
		boolean isValid = true;
		
		/**
		 * Validations:
		 * Validate for maximum length
		 * Check for illegal characters
		 * Check for duplicate session variable names
		 * 
		 * Cases:
		 * 1. Name exceeds 23 chars 
		 * 2. Name starts with a digit or contains a non-word character
		 * 3. Duplicate session variable name in the same namespace
		 */
		if( sessionVariable.getName()!= null && sessionVariable.getName().trim().length()!= 0){
			
			// Surrounding spaces count toward the length and, if the length passes, fail the
			// character check as non-word characters.
			if (sessionVariable.getName().length() > TYPE_NAME_MAX_LENGTH) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
						sessionVariable,
						ArtifactPackage.eINSTANCE.getDataModel_Name(),
						sessionVariableBundle,
						Diagnostic.ERROR,
						"INVALID_SESSIONVARIABLE_NAME",
						new Object[] { sessionVariable.getName(),
								String.valueOf(TYPE_NAME_MAX_LENGTH) });
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			} else if (ILLEGAL_NAME_CHARACTERS_PATTERN.matcher(
					sessionVariable.getName()).find()) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
						sessionVariable,
						ArtifactPackage.eINSTANCE.getDataModel_Name(),
						sessionVariableBundle,
						Diagnostic.ERROR,
						"INVALID_SESSIONVARIABLE_NAME_INVALID_CHARS",
						new Object[] {  sessionVariable.getName() });
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			} else if (null != locator && isDuplicateTypeName(sessionVariable, locator)) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
						sessionVariable,
						ArtifactPackage.eINSTANCE.getDataModel_Name(),
						sessionVariableBundle,
						Diagnostic.ERROR,
						"DUPLICATE_SESSIONVARIABLE_NAME",
						new Object[] {  sessionVariable.getName() });
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			}
		}else{
			
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
					sessionVariable,
					ArtifactPackage.eINSTANCE.getDataModel_Name(),
					sessionVariableBundle,
					Diagnostic.ERROR,
					"INVALID_SESSIONVARIABLE_NAME_EMPTY",
					new Object[] {});
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		}
		return isValid;
	}
	
	/**
	 * Has the same shape as the name check and reports at most one diagnostic. The duplicate
	 * branch calls isDuplicateTypeName, which compares names, so DUPLICATE_SESSIONVARIABLE_LABEL
	 * is reported exactly when the name is a duplicate and the label is non-blank and at most 60
	 * characters.
	 */
	private boolean validateSessionVariable_Label(SessionVariable sessionVariable, DiagnosticChain diagnosticChain,
			Map<Object, Object> context, IArtifactLocator locator) {
		
		boolean isValid = true;
		
		/**
		 * Validations:
		 * 
		 * Cases:
		 * 1. Label exceeds 60 chars
		 * 2. Duplicate session variable name in the same namespace
		 */
		if ( sessionVariable.getLabel() != null && sessionVariable.getLabel().trim().length() != 0) {
			if (sessionVariable.getLabel().length() > TYPE_LABEL_MAX_LENGTH) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic
						.createModelDiagnostic(
								sessionVariable,
								ArtifactPackage.eINSTANCE.getDataModel_Label(),
								sessionVariableBundle,
								Diagnostic.ERROR,
								"INVALID_SESSIONVARIABLE_LABEL",
								new Object[] {sessionVariable.getLabel(),String.valueOf(TYPE_LABEL_MAX_LENGTH) });
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			} else if (null != locator && isDuplicateTypeName(sessionVariable, locator)) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic
						.createModelDiagnostic(
								sessionVariable,
								ArtifactPackage.eINSTANCE.getDataModel_Label(),
								sessionVariableBundle,
								Diagnostic.ERROR,
								"DUPLICATE_SESSIONVARIABLE_LABEL",
								new Object[] { sessionVariable.getLabel()});
				diagnosticChain.add(modelDiagnotic);
				isValid = false;
			}
		}else{
			ModelDiagnostic modelDiagnotic = ModelDiagnostic
					.createModelDiagnostic(
							sessionVariable,
							ArtifactPackage.eINSTANCE.getDataModel_Label(),
							sessionVariableBundle,
							Diagnostic.ERROR,
							"INVALID_SESSIONVARIABLE_LABEL_EMPTY",
							new Object[] { });
			diagnosticChain.add(modelDiagnotic);
			isValid = false;	
		}
		return isValid;
	}
	
	private boolean validateSessionVariable_Description(SessionVariable sessionVariable, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		
		// A null description is allowed
		if (sessionVariable.getDescription() != null && sessionVariable.getDescription().length() > TYPE_DESCRIPTION_MAX_LENGTH) {
	    	// Uses the builder form, which names the failing feature by its string name and passes
	    	// no message arguments; only descriptions over 2000 characters fail.
	    	ModelDiagnostic diagnostic = new ModelDiagnostic.Builder()
    									.setFailingFeature(new String[] {
    											SessionvariablePackage.eINSTANCE.getSessionVariable_Description().getName() })
    									.setFailingObject(sessionVariable)
    									.setMessageConstant("INVALID_SESSIONVARIABLE_DESCRIPTION")
    									.setResourceBundle(sessionVariableBundle)
    									.setSeverity(Diagnostic.ERROR)
    									.build();
	    	diagnosticChain.add(diagnostic);
	    	return false;
	    }
		return true;
	}
	
	/**
	 * Returns nothing. A failure shows up only as a diagnostic attached to the value object rather
	 * than to the variable itself.
	 */
	private void validateSessionVariable_value(SessionVariable model, DiagnosticChain diagnosticChain, Map<Object, Object> context, IArtifactLocator locator) {
		boolean isValid = true;
		ContextNodeFilter nullFilter = null;

		// The four context trees are the scopes a default expression may refer to. The first two
		// get a one-element filter array holding null, and the last two get an empty array.
		CompositeNode appParamNode = (CompositeNode) new AppParameterContextProvider()
				.getContextTree(locator, null, new ContextNodeFilter[] { nullFilter });
		CompositeNode sessionVariableNode = (CompositeNode) new SessionVariableContextProvider()
				.getContextTree(locator, null, new ContextNodeFilter[] { nullFilter });
		CompositeNode appNode = (CompositeNode) new ApplicationContextProvider().getContextTree(locator, null, new ContextNodeFilter[0]);
		CompositeNode uiEventNode = (CompositeNode) new UIEventContextProvider().getContextTree(locator, null, new ContextNodeFilter[0]);

		Expression defaultValueExpression = model.getValue().getExpression();

		// A blank expression string, such as the empty default that setWithDefaultExpr gives
		// non-Boolean types, is never checked.
		if (defaultValueExpression != null && !StringUtils.isBlank(defaultValueExpression.getExprStr())
				&& model.getType() != null) {

			// Only reached when a type is set; a missing type is reported by the type check, which
			// runs after this method.
			DefaultValueExpressionValidator validator = new DefaultValueExpressionValidator(locator, model.getType().getValueType(), model.isRepeating());

			// The validator is given the type's value type and the repeating flag, and it resolves
			// references against the four trees in this order; its own error message becomes the
			// third message argument.
			isValid = validator.validate(defaultValueExpression, new CompositeNode[] { appParamNode,
					sessionVariableNode, appNode, uiEventNode });

			if (!isValid) {

				ModelDiagnostic modelDiagnotic = ModelDiagnostic
				.createModelDiagnostic(
						model.getValue(), 
						SessionvariablePackage.eINSTANCE.getSessionVariable_Value(),
						sessionVariableBundle,
						Diagnostic.ERROR,
						"INVALID_SESSIONVARIABLE_VALUE", 
						new Object[] {  defaultValueExpression.getExprStr(), model.getLabel(), validator.getErrorMessage() });
				diagnosticChain.add(modelDiagnotic);
			}
		}
	}
	
	/**
	 * Only two outcomes produce errors: no type at all, or a ModelType whose data model is a
	 * Process with a repeating mismatch. Primitive types and other model types pass.
	 */
	private void validateSessionVariable_type(SessionVariable model, DiagnosticChain diagnosticChain, Map<Object, Object> context, IArtifactLocator locator) {
		/**
		 * Validations 
		 * Selected type shouldn't be empty
		 * Cases:
		 * If selected data attribute is missing.
		 * If MultiValue field value is mismatched with type of artifact.
		 */
		if (model.getType() == null){
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
					model,
					SessionvariablePackage.eINSTANCE.getSessionVariable_Type(),
	                sessionVariableBundle,
	                Diagnostic.ERROR,
	                "MISSING_SESSIONVARIABLE_TYPE",
	                new Object[] {model.getLabel() });
			diagnosticChain.add(modelDiagnotic);
		} else if(model.getType() instanceof ModelType){					
			ModelType modelType = (ModelType)model.getType();
			if (modelType.getDataModel() instanceof com.emc.xcp.model.processmodel.process.Process) {
				TaskContract taskContract =  TaskContractModelUtils.getTaskContractOfInitActivity((com.emc.xcp.model.processmodel.process.Process) modelType.getDataModel());
				// The variable's repeating flag must equal the result TaskContractModelUtils gives
				// for the task contract of the process's init activity; a flag of true with a
				// result of false, or the reverse, is a mismatch.
				boolean isMulti = TaskContractModelUtils.isMulitValuedVariablesOnly(locator,taskContract);
				if (model.isRepeating() != isMulti) {
					ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(
							model,
							SessionvariablePackage.eINSTANCE.getSessionVariable_Type(),
							sessionVariableBundle, 
							Diagnostic.ERROR, 
							"SESSIONVARIABLE_REPEATING_MISMATCH", 
							new Object[] {model.getLabel() });
					diagnosticChain.add(modelDiagnotic);
				}
			}
		}
		
	}	
	
	/**
	 * Walks every artifact in the session variable category. It skips artifacts from another
	 * project (when the locator has a project name) and skips the variable itself by URN. It
	 * returns true on the first remaining artifact in the same namespace whose data model name
	 * equals this name exactly, for example a second "count" in the same project and namespace.
	 */
	private boolean isDuplicateTypeName(SessionVariable sessionVar, IArtifactLocator locator) {
		
		String mainArtifactNamespace = locator.getNamespace();
		Set<IArtifact> sessionVarArtifacts = locator.getArtifactsByCategory("com.emc.xcp.artifact.sessionvariable");
		String projectName = locator.getName();
		for (IArtifact artifact : sessionVarArtifacts) {
			String artifactParentProjectName =  artifact.getArtifactLocator().getName();
			if(projectName != null && !artifactParentProjectName.equals(projectName)){
				continue;
			}
			String urn = artifact.getUrn();
			if (urn.equals(sessionVar.getUrn())) {
				continue;
			} else {
				String namespace = artifact.getArtifactLocator().getNamespace();
				if (mainArtifactNamespace.equals(namespace)) 
					if( sessionVar.getName().equals(artifact.getArtifactDataModel().getName())) 
						return true;
			}
		}
		return false;
	}
}
