/*
 * Supplies the common flow for validating a search model. validate casts the model to Search and
 * runs the primary-type check, and only when that check passes does it run the input,
 * predefined-input, output and additional checks in that fixed order. Subclasses fill in these
 * steps. They use the helpers here to pull readable names out of artifact URIs and to build
 * diagnostics against a shared message bundle.
 */
package com.emc.xcp.artifact.search.validator.internal;

import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.artifactmanager.util.UrnUtils;
import com.emc.xcp.builder.model.validator.DiagnosticChain;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;
import com.emc.xcp.builder.model.validator.ModelValidator;
import com.emc.xcp.model.search.Search;

import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * This is the parent class of the search validation classes
 */
public abstract class SearchModelValidator implements ModelValidator {

    /**
     * Loaded once when the class initializes and shared by every subclass for search-type labels
     * and diagnostic messages. If the bundle cannot be found, getBundle throws
     * MissingResourceException and the class fails to load.
     */
    public static final ResourceBundle bundle =
            ResourceBundle.getBundle("SearchModelMessageBundle");

    public abstract String getSearchType();

    @Override
    public void validate(Object model, DiagnosticChain diagnosticChain, Map<Object, Object> context) {

        // The model must be a Search, or this cast throws ClassCastException.
        Search search = (Search)model;

        // When the primary-type check returns false, none of the four later steps run, so the
        // chain holds only the diagnostics added so far.
        if (validatePrimaryType(search, diagnosticChain, context)) {
            validateInputs(search, diagnosticChain, context);
            validatePredefinedInput(search, diagnosticChain, context);
            validateOutputs(search, diagnosticChain, context);
            additionalValidations(search, diagnosticChain, context);
        }
    }

    protected abstract boolean validatePrimaryType(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context);

    protected abstract void validateInputs(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context);

    protected abstract void validatePredefinedInput(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context);

    protected abstract void validateOutputs(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context);

    protected abstract void additionalValidations(Search search,
            DiagnosticChain diagnosticChain, Map<Object, Object> context);

    /**
     * Returns the artifact name taken from the normalized URI of the given object, or an empty
     * string when no URI is found for it.
     */
    protected String parseParentName(EObject urn) {
        String parentLabel = "";
        URI uri = ArtifactUtils.findURI(urn);
        if (uri != null) {
            String strUri = ArtifactUtils.normalize(uri);
            parentLabel = UrnUtils.getArtifactName(strUri);
        }
        return parentLabel;
    }

    protected String parseAttributeName(EObject urn) {
        if (urn == null) {
            return "";
        }
        URI uri = ArtifactUtils.findURI(urn);
        String missingAttribute = "";
        // Takes the text from attributes[name=' onward and keeps what lies between its first and
        // last quote. For a URI ending in attributes[name='status'] the result is status; without
        // that segment the empty string is returned.
        if (uri != null && uri.toString().indexOf("attributes[name=") != -1) {
            String attrPart =
                    uri.toString().substring(uri.toString().indexOf("attributes[name='"));
            missingAttribute =
                    attrPart.substring(attrPart.indexOf("'") + 1, attrPart.lastIndexOf("'"));
        }
        return missingAttribute;
    }

    protected ModelDiagnostic createModelDiagnostic(EObject failingObject, EReference failingFeature,
            ResourceBundle dataTypesBundle, int severity, String message, Object... messageParams) {

        // Create diagnostic to return
        ModelDiagnostic.Builder diagnoticBuilder = new ModelDiagnostic.Builder();
        diagnoticBuilder.setSeverity(severity);
        diagnoticBuilder.setMessageConstant(message);
        diagnoticBuilder.setFailingObject(failingObject);
        // The failing feature must be non-null, because its name is read here and wrapped as the
        // single entry of the failing-feature array.
        diagnoticBuilder.setFailingFeature(new String[] {failingFeature.getName()});
        diagnoticBuilder.setResourceBundle(dataTypesBundle);
        diagnoticBuilder.setMessageParams(messageParams);
        return diagnoticBuilder.build();
    }
}
