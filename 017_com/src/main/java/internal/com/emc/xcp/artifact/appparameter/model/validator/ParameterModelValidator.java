/*
 * Validates an app parameter model and adds each problem as an error diagnostic to the given
 * chain, with messages from the "ParameterMessageBundle" resource bundle. validate checks name,
 * label, description and value in that order; name and label each report at most one problem, and
 * their duplicate checks run only when the context supplies an artifact locator. Integer and float
 * values are checked against patterns; the float pattern is a static field that each new instance
 * resets from the JVM default locale, so all instances share it.
 */
package internal.com.emc.xcp.artifact.appparameter.model.validator;

import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameter;
import com.emc.xcp.artifact.appparameter.model.appparameter.AppParameterPackage;
import com.emc.xcp.artifact.model.artifact.ArtifactPackage;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.types.FloatType;
import com.emc.xcp.model.types.IntegerType;

import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.Diagnostic;

public class ParameterModelValidator implements ModelValidator {
	public static final ResourceBundle paramBundle = ResourceBundle.getBundle("ParameterMessageBundle");
	/**
	 * Searched with find(): a digit at the start or any non-word character anywhere, so "1rate"
	 * and "max-rate" are rejected while "max_rate" passes.
	 */
	public static final Pattern ILLEGAL_NAME_CHARACTERS_PATTERN = Pattern.compile("^\\d|\\W");
	/**
	 * Matches a space-delimited token of an optional minus and digits; with find() a value passes
	 * if any such token appears, e.g. "-42" passes and "4.2" does not.
	 */
	public static final Pattern LEGAL_INTEGER_PATTERN = Pattern.compile("(?<=^| )((\\-?\\d+)\\d*?)(?=$| )");
	/**
	 * Default dot-decimal form, accepting tokens such as "3", "-1.5" and "-.5"; the constructor
	 * may replace it.
	 */
	public static Pattern LEGAL_FLOAT_PATTERN = Pattern
			.compile("(?<=^| )\\-?\\d+(\\.\\d+)?(?=$| )|(?<=^| )\\-?\\.\\d+(?=$| )");

	/**
	 * Maximum lengths for name, label and description; the name and label limits are also passed
	 * into their messages.
	 */
	public static final int TYPE_NAME_MAX_LENGTH=23;
	public static final int TYPE_LABEL_MAX_LENGTH=60;
	public static final int TYPE_DESCRIPTION_MAX_LENGTH=2000;

	/**
	 * Default-locale strings, with and without country, that switch the float pattern to comma
	 * decimals.
	 */
	String French_Locale = "fr_FR";
	String German_Locale = "de_DE";
	String Italina_Locale = "it_IT";
	String Spanish_Locale = "es_ES";

	String French_Locale1 = "fr";
	String German_Locale1 = "de";
	String Italina_Locale1 = "it";
	String Spanish_Locale1 = "es";

	public ParameterModelValidator() {
		getFloatPatternByLocale();

	}

	/**
	 * Compares Locale.getDefault().toString() exactly, so defaults such as "de_DE" or "fr" accept
	 * "1,5" instead of "1.5", while "fr_CA" keeps the dot form.
	 */
	private void getFloatPatternByLocale() {
		String locale = Locale.getDefault().toString();
		if (locale.equals(French_Locale) || locale.equals(German_Locale) || locale.equals(Italina_Locale)
				|| locale.equals(Spanish_Locale) || locale.equals(French_Locale1) || locale.equals(German_Locale1)
				|| locale.equals(Italina_Locale1) || locale.equals(Spanish_Locale1)) {
			LEGAL_FLOAT_PATTERN = Pattern.compile("(?<=^| )\\-?\\d+(\\,\\d+)?(?=$| )|(?<=^| )\\-?\\,\\d+(?=$| )");
		} else {
			LEGAL_FLOAT_PATTERN = Pattern
					.compile("(?<=^| )\\-?\\d+(\\.\\d+)?(?=$| )|(?<=^| )\\-?\\.\\d+(?=$| )");
		}

	}

	@Override
	public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {
		// An absent or empty context leaves the locator null, which skips both duplicate checks.
		IArtifactLocator locator = null;
		if (context != null && !context.isEmpty()) {
			locator = (IArtifactLocator) context.get(IArtifactLocator.class.getName());
		}
		// All four checks run even if earlier ones fail, so one model can collect several
		// diagnostics; the model must be an AppParameter or the cast fails.
		validateParameter_Name((AppParameter) model, diagnosticChain, context, locator);
		validateParameter_Label((AppParameter) model, diagnosticChain, context, locator);
		validateParameter_Description((AppParameter) model, diagnosticChain, context);
		validateParameter_Value((AppParameter) model, diagnosticChain, context);
	}

	private boolean validateParameter_Value(AppParameter appParam, DiagnosticChain diagnosticChain,
			Map<Object, Object> context) {
		@SuppressWarnings("unused")
		Object paramType = AppParameterPackage.eINSTANCE.getAppParameter_Type();
		// Only integer and float types are checked; every other type, including a missing one,
		// passes.
		paramType = appParam.getType();
		boolean isValid = true;
		if (paramType instanceof IntegerType) {
			isValid = typeValueMatcher(LEGAL_INTEGER_PATTERN, appParam);
		} else if (paramType instanceof FloatType) {
			isValid = typeValueMatcher(LEGAL_FLOAT_PATTERN, appParam);
		}

		if (!isValid) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(appParam,
					AppParameterPackage.eINSTANCE.getAppParameter_Value(), paramBundle, Diagnostic.ERROR,
					"INCOMPATIBLE_PARAM_VALUE_TYPE", new Object[0]);
			diagnosticChain.add(modelDiagnotic);
		}

		return isValid;
	}

	private boolean typeValueMatcher(Pattern pattern, AppParameter appParam) {
		// A null value counts as valid, while an empty string fails both patterns because no digit
		// token can match.
		if (appParam.getValue() != null) {
			if (pattern.matcher(appParam.getValue()).find()) {
				return true;
			}
			return false;
		}

		return true;
	}

	private boolean validateParameter_Description(AppParameter appParam, DiagnosticChain diagnosticChain,
			Map<Object, Object> context) {
		// A null description passes; only lengths above 2000 characters are reported.
		if (appParam.getDescription() != null && appParam.getDescription().length()>TYPE_DESCRIPTION_MAX_LENGTH) {
			ModelDiagnostic diagnostic = new ModelDiagnostic.Builder() //
					.setFailingFeature(
							new String[] { AppParameterPackage.eINSTANCE.getAppParameter_Description().getName() }) //$NON-NLS-1$
					.setFailingObject(appParam) //
					.setMessageConstant("INVALID_PARAM_DESCRIPTION") //$NON-NLS-1$
					.setResourceBundle(paramBundle) //
					.setSeverity(Diagnostic.ERROR) //
					.build();
			diagnosticChain.add(diagnostic);
			return false;
		}
		return true;
	}

	private boolean validateParameter_Label(AppParameter appParam, DiagnosticChain diagnosticChain,
			Map<Object, Object> context, IArtifactLocator locator) {
		boolean isValid = true;
		// Whitespace-only labels count as empty, but the 60-character limit is measured on the
		// untrimmed label.
		if (appParam.getLabel() == null || appParam.getLabel().trim().length() == 0) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(appParam,
					ArtifactPackage.eINSTANCE.getDataModel_Label(), paramBundle, Diagnostic.ERROR,
					"INVALID_PARAM_LABEL_EMPTY", new Object[0]);
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		} else if (appParam.getLabel().length() > TYPE_LABEL_MAX_LENGTH) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(appParam,
					ArtifactPackage.eINSTANCE.getDataModel_Label(), paramBundle, Diagnostic.ERROR,
					"INVALID_PARAM_LABEL", new Object[] { appParam.getLabel(), String.valueOf(TYPE_LABEL_MAX_LENGTH) });
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		}else if (locator != null && isDuplicateTypeName(appParam, locator)) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(appParam,
					ArtifactPackage.eINSTANCE.getDataModel_Label(), paramBundle, Diagnostic.ERROR,
					"DUPLICATE_PARAM_LABEL", new Object[] { appParam.getLabel() });
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		}

		return isValid;
	}

	private boolean validateParameter_Name(AppParameter appParam, DiagnosticChain diagnosticChain,
			Map<Object, Object> context, IArtifactLocator locator) {
		boolean isValid = true;
		// The branches are ordered, so a name gets one diagnostic at most: empty, then over 23
		// characters, then illegal characters, then duplicate.
		if (appParam.getName() == null || appParam.getName().trim().length() == 0) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(appParam,
					ArtifactPackage.eINSTANCE.getDataModel_Name(), paramBundle, Diagnostic.ERROR,
					"INVALID_PARAM_NAME_EMPTY", new Object[0]);
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		} else if (appParam.getName().length() > TYPE_NAME_MAX_LENGTH) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(appParam,
					ArtifactPackage.eINSTANCE.getDataModel_Name(), paramBundle, Diagnostic.ERROR,
					"INVALID_PARAM_NAME", new Object [] { appParam.getName(),String.valueOf(TYPE_NAME_MAX_LENGTH) });
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		} else if (ILLEGAL_NAME_CHARACTERS_PATTERN.matcher(appParam.getName()).find()) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(appParam,
					ArtifactPackage.eINSTANCE.getDataModel_Name(), paramBundle, Diagnostic.ERROR,
					"INVALID_PARAM_NAME_INVALID_CHARS", new Object[] {appParam.getName() });
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		} else if (locator != null && isDuplicateTypeName(appParam, locator)) {
			ModelDiagnostic modelDiagnotic = ModelDiagnostic.createModelDiagnostic(appParam,
					ArtifactPackage.eINSTANCE.getDataModel_Name(), paramBundle, Diagnostic.ERROR,
					"DUPLICATE_PARAM_NAME", new Object[] {appParam.getName() });
			diagnosticChain.add(modelDiagnotic);
			isValid = false;
		}

		return isValid;
	}

	/**
	 * Scans artifacts in the app parameter category and reports a duplicate when another artifact
	 * shares the locator's namespace and the parameter's name. A null locator name widens the scan
	 * to all projects; otherwise only artifacts whose locator has the same project name count.
	 */
	public static boolean isDuplicateTypeName(AppParameter appParma, IArtifactLocator locator) {
		String mainArtifactNamespace = locator.getNamespace();
		Set<IArtifact> parameterArtifacts = locator
				.getArtifactsByCategory("com.emc.xcp.artifact.appparameter");
		String projectName = locator.getName();
		for (IArtifact artifact : parameterArtifacts) {
			String artifactParentProjectName = artifact.getArtifactLocator().getName();
			if ((projectName == null || artifactParentProjectName.equals(projectName))) {
				String urn = artifact.getUrn();
				// Skipping the parameter's own URN keeps its stored artifact from counting as a
				// duplicate.
				if (!urn.equals(appParma.getUrn())
						&& mainArtifactNamespace.equals(artifact.getArtifactLocator().getNamespace())
						&& appParma.getName().equals(((artifact.getArtifactDataModel()).getName()))) {
					return true;
				}
			}
		}
		return false;
	}
}
