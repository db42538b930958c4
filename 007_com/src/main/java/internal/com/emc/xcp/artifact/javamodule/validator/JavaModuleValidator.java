/*
 * Checks a JavaModule model against naming, labelling, category and class-name rules, and adds one
 * ERROR diagnostic to the chain for each rule that fails. The entry point runs five checks in a
 * fixed order, and a failed check does not stop the ones after it. Every diagnostic is built from
 * a message key in the shared resource bundle, with arguments that fill that message. The
 * duplicate-name check runs only when the context map carries an artifact locator stored under
 * that interface's class name.
 */
package internal.com.emc.xcp.artifact.javamodule.validator;

import com.emc.xcp.artifact.javamodule.JavaModule;
import com.emc.xcp.artifact.javamodule.JavamodulePackage;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;

import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.Diagnostic;

public class JavaModuleValidator implements ModelValidator {

	/**
	 * Category id a module must have. The duplicate-name filter also uses it, so only other Java
	 * modules count as name clashes.
	 */
	public static final String JAVA_MODULE_CATEGORY = "com.emc.xcp.artifact.javamodule.category";
	public static final ResourceBundle javaModuleValidatorBundle = ResourceBundle
			.getBundle("JavaModuleValidatorMessageBundle");

	public static final String JAVA_IDENTIFER = "(\\p{javaJavaIdentifierStart})(\\p{javaJavaIdentifierPart})*";
	public static final String JAVA_IDENTIFER_PLUS = JAVA_IDENTIFER + "\\.";
	/**
	 * Accepts zero or more "identifier." segments followed by one final identifier, with nothing
	 * around them. For example, "com.acme.Foo" matches, while "com..Foo", "Foo." and " Foo" fail.
	 */
	public static final Pattern VALID_FQ_JAVA_CLASS_NAME = Pattern
			.compile("^((" + JAVA_IDENTIFER_PLUS + ")*(" + JAVA_IDENTIFER + "))$");

	public static final int JAVA_MODULE_NAME_MAX_LENGTH = 60;
	public static final int LABEL_MAX_LENGTH = 60;
	public static final int CLASS_MAX_LENGTH = 255;

	/**
	 * The object is cast to JavaModule. All five checks run, so a single call can report several
	 * problems.
	 */
	@Override
	public void validate(Object object, DiagnosticChain diagnostics, Map<Object, Object> context) {
		JavaModule model = (JavaModule) object;
		validate_JavaModuleName(model, diagnostics, context);
		validate_JavaModuleLabel(model, diagnostics, context);
		validate_JavaModuleCategory(model, diagnostics, context);
		validate_JavaModuleImplClass(model, diagnostics, context);
		validate_JavaModuleInterfaceClasses(model, diagnostics, context);
	}

	private boolean validate_JavaModuleCategory(JavaModule object, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		// Any category id other than the exact constant is an error. The message gets the label,
		// the expected id and the actual id.
		if (!object.getCategoryId().equals(JAVA_MODULE_CATEGORY)) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(object,
					ArtifactPackage.eINSTANCE.getDataModel_CategoryId(), javaModuleValidatorBundle,
					Diagnostic.ERROR, "INVALID_JAVAMODULE_CATEGORY",
					new Object[] { object.getLabel(), JAVA_MODULE_CATEGORY, object.getCategoryId() });
			diagnostics.add(modelDiagnotic);
			return false;
		}

		return true;
	}

	public boolean validate_JavaModuleName(JavaModule model, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean success = true;
		IArtifactLocator artifactLocator = null;
		// An empty context is treated like a null one, so no locator is read and the duplicate
		// check is skipped.
		if (context != null && !context.isEmpty()) {
			artifactLocator = (IArtifactLocator) context.get(IArtifactLocator.class.getName());
		}

		// The rules form an else-if chain, so at most one name diagnostic is reported. A blank
		// name such as "   " counts as empty.
		if (model.getName() == null || model.getName().trim().length() == 0) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(model,
					ArtifactPackage.eINSTANCE.getDataModel_Name(), javaModuleValidatorBundle, Diagnostic.ERROR,
					"INVALID_JAVAMODULE_NAME_EMPTY", new Object[] { model.getLabel() });
			diagnostics.add(modelDiagnotic);
			success = false;

		} else if (model.getName().length() > JAVA_MODULE_NAME_MAX_LENGTH) { /* check length */
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(model,
					ArtifactPackage.eINSTANCE.getDataModel_Name(), javaModuleValidatorBundle, Diagnostic.ERROR,
					"INVALID_JAVAMODULE_NAME",
					new Object[] { model.getLabel(), String.valueOf(JAVA_MODULE_NAME_MAX_LENGTH) });
			diagnostics.add(modelDiagnotic);
			success = false;

		} else if (artifactLocator != null) {
			// This runs only for a non-empty name of at most 60 characters, and only when the
			// context supplied a locator.
			if (isDuplicateJavaModuleName(model, artifactLocator)) {/* check for duplicate name */
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(model,
						ArtifactPackage.eINSTANCE.getDataModel_Name(), javaModuleValidatorBundle,
						Diagnostic.ERROR, "DUPLICATE_JAVAMODULE_NAME", new Object[] { model.getName() });
				diagnostics.add(modelDiagnotic);
				success = false;
			}
		}

		return success;
	}

	public boolean validate_JavaModuleLabel(JavaModule model, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean success = true;

		/* check if null or empty */
		if (model.getLabel() == null || model.getLabel().trim().length() == 0) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(model,
					ArtifactPackage.eINSTANCE.getDataModel_Label(), javaModuleValidatorBundle, Diagnostic.ERROR,
					"INVALID_JAVAMODULE_LABEL_EMPTY", new Object[] { model.getName() });
			diagnostics.add(modelDiagnotic);
			success = false;

		} /* check length */
		else if (model.getLabel().length() > LABEL_MAX_LENGTH) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(model,
					ArtifactPackage.eINSTANCE.getDataModel_Label(), javaModuleValidatorBundle, Diagnostic.ERROR,
					"INVALID_JAVAMODULE_LABEL", new Object[] { model.getLabel(), model.getName() });
			diagnostics.add(modelDiagnotic);
			success = false;
		}
		return success;
	}

	/**
	 * Asks the locator for every artifact that passes the filter below. Any non-empty result means
	 * the name is taken, and a null result counts as no clash.
	 */
	public static boolean isDuplicateJavaModuleName(final DataModel dataModel, IArtifactLocator artifactLocator) {
		Set<IArtifact> sameNameArtifacts = artifactLocator.getArtifactsByFilter(new IArtifactFilter() {

			@Override
			public boolean accept(IArtifact artifact) {
				String urn = artifact.getUrn();	
						
				// The artifact whose URN matches the model's own is skipped, so a module never
				// clashes with itself.
				if (urn.equals(dataModel.getUrn()))
					return false; // same artifact, does not have to compare
				DataModel model = artifact.getDataModel();
				// A clash needs an exact, case-sensitive name match and the Java module category.
				// An artifact with the same name in another category does not count.
				if (dataModel.getName().equals(model.getName())
						&& artifact.getCategoryId().equals(JAVA_MODULE_CATEGORY))
					return true;

				return false;
			}
		});

		if (sameNameArtifacts != null && sameNameArtifacts.size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	private boolean validate_JavaModuleImplClass(JavaModule object, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean success = true;
		// Three checks run in order: empty, then too long, then not a valid qualified name. The
		// regex runs only on a value of at most 255 characters, and only one diagnostic is added.
		if (object.getImplementationClass() == null || object.getImplementationClass().trim().length() == 0) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(object,
					JavamodulePackage.eINSTANCE.getJavaModule_ImplementationClass(), javaModuleValidatorBundle,
					Diagnostic.ERROR, "INVALID_JAVAMODULE_IMPL_CLASS_EMPTY", new Object[] { object.getLabel() });
			diagnostics.add(modelDiagnotic);
			success = false;
		} else {
			if (object.getImplementationClass().length() > CLASS_MAX_LENGTH) {
				ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(object,
						JavamodulePackage.eINSTANCE.getJavaModule_ImplementationClass(), javaModuleValidatorBundle,
						Diagnostic.ERROR, "INVALID_JAVAMODULE_IMPL_CLASS",
						new Object[] { object.getLabel(), object.getImplementationClass(),
								String.valueOf(CLASS_MAX_LENGTH) });
				diagnostics.add(modelDiagnotic);
				success = false;
			} else {
				// Because the pattern is anchored at both ends, find() succeeds only when the
				// whole string is a valid dotted name. Surrounding whitespace therefore fails
				// here, even though the blank test trimmed it.
				Matcher matcher = VALID_FQ_JAVA_CLASS_NAME.matcher(object.getImplementationClass());
				if (!matcher.find()) {					
					ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(object,
							JavamodulePackage.eINSTANCE.getJavaModule_ImplementationClass(), javaModuleValidatorBundle,
							Diagnostic.ERROR, "INVALID_JAVAMODULE_IMPL_CLASS_INVALID_CHARS",
							new Object[] { object.getLabel(), object.getImplementationClass() });
					diagnostics.add(modelDiagnotic);
					success = false;
				}
			}
		}
		return success;
	}
 
	private boolean validate_JavaModuleInterfaceClasses(JavaModule object, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean success = true;
		// A null or empty interface list passes with no diagnostics.
		if(object.getInterfaceClassNames() == null || object.getInterfaceClassNames().isEmpty()) {
			return success;
		}else{
			// Every entry is checked, so several bad interface names each get their own
			// diagnostic.
			for(String ifaceClass : object.getInterfaceClassNames()){
				if(ifaceClass.length() > CLASS_MAX_LENGTH){
					ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(object,
							JavamodulePackage.eINSTANCE.getJavaModule_InterfaceClassNames(), javaModuleValidatorBundle,
							Diagnostic.ERROR, "INVALID_JAVAMODULE_INTR_CLASS",
							new Object[] { object.getLabel(), ifaceClass,
									String.valueOf(CLASS_MAX_LENGTH) });
					diagnostics.add(modelDiagnotic);
					success = false;
					// An entry that is too long skips the pattern check, so each entry gets at
					// most one diagnostic.
					continue;
				}
				Matcher matcher = VALID_FQ_JAVA_CLASS_NAME.matcher(ifaceClass);
				// This is the same anchored full-name test used for the implementation class.
				if (!matcher.find()) {					
					ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(object,
							JavamodulePackage.eINSTANCE.getJavaModule_InterfaceClassNames(), javaModuleValidatorBundle,
							Diagnostic.ERROR, "INVALID_JAVAMODULE_INTR_CLASS_INVALID_CHARS",
							new Object[] { object.getLabel(), ifaceClass });
					diagnostics.add(modelDiagnotic);
					success = false;
				}
			}
		}
		return success;
	}
}
