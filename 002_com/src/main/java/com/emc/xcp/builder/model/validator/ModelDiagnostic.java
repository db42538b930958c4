/*
 * Holds one validation problem, or a root that gathers others, and turns its message key into text
 * on demand. The nested Builder writes the fields of a single instance; createModelDiagnostic
 * builds one for a single feature. Adding a child keeps the parent's severity at the maximum of
 * its own and every child's, so a root's severity shows at once whether anything failed.
 */
package com.emc.xcp.builder.model.validator;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * One validation problem on a model object: the failing object and features, a severity (4 is an
 * error, 2 a warning, 0 fine) and a message key resolved in a resource bundle with its parameters.
 * A diagnostic is also a chain: the diagnostics added to it become its children and raise its
 * severity.
 */
public class ModelDiagnostic implements DiagnosticChain {

    /**
     * These are the numbers EMF's Diagnostic uses for a warning and an error, so severities copied
     * from EMF compare directly with them.
     */
    public static final int WARNING = 2;
    public static final int ERROR = 4;

    /**
     * Starts at 0 until set, so a root stays "fine" until a worse child is added.
     */
    private int severity;
    private String messageConstant;
    private Object[] messageParams;
    private EObject failingObject;
    private String[] failingFeature;
    private ResourceBundle resourceBundle;
    private final List<ModelDiagnostic> children = new ArrayList<ModelDiagnostic>();

    public static ModelDiagnostic createModelDiagnostic(EObject failingObject, EStructuralFeature failingFeature,
            ResourceBundle bundle, int severity, String messageConstant, Object... messageParams) {
        // The feature is kept only by its name, in a one-element array; a null feature leaves the
        // failing features null.
        return new Builder().setFailingObject(failingObject)
                .setFailingFeature(failingFeature == null ? null : new String[] { failingFeature.getName() })
                .setResourceBundle(bundle).setSeverity(severity).setMessageConstant(messageConstant)
                .setMessageParams(messageParams).build();
    }

    public int getSeverity() {
        return severity;
    }

    public String getMessageConstant() {
        return messageConstant;
    }

    public Object[] getMessageParams() {
        return messageParams;
    }

    public EObject getFailingObject() {
        return failingObject;
    }

    public String[] getFailingFeature() {
        return failingFeature;
    }

    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    /** The message text from the bundle with the parameters filled in; the key itself when the bundle lacks it. */
    public String getMessage() {
        // Starting from the key means a missing bundle, or a key the bundle lacks, still yields
        // the key itself as text.
        String pattern = messageConstant;
        if (resourceBundle != null && messageConstant != null) {
            try {
                pattern = resourceBundle.getString(messageConstant);
            } catch (MissingResourceException e) {
                pattern = messageConstant;
            }
        }
        // MessageFormat runs only when there are parameters, so a pattern without them comes back
        // untouched; a null key gives null. Example: "Name {0} is taken" with params ["order"]
        // gives "Name order is taken".
        if (pattern == null || messageParams == null || messageParams.length == 0) {
            return pattern;
        }
        return MessageFormat.format(pattern, messageParams);
    }

    public List<ModelDiagnostic> getChildren() {
        // A read-only view over the live list, so it also shows children added later.
        return Collections.unmodifiableList(children);
    }

    @Override
    public void add(ModelDiagnostic diagnostic) {
        children.add(diagnostic);
        // Severity only rises: a root at 0 becomes 2 on a warning, 4 on a later error, and stays 4
        // after another warning.
        if (diagnostic.getSeverity() > severity) {
            severity = diagnostic.getSeverity();
        }
    }

    @Override
    public String toString() {
        return getMessage();
    }

    public static class Builder {

        /**
         * Every setter writes into this one instance and build returns it, so a setter called
         * after build changes the diagnostic already handed out.
         */
        private final ModelDiagnostic diagnostic = new ModelDiagnostic();

        public Builder setSeverity(int severity) {
            diagnostic.severity = severity;
            return this;
        }

        public Builder setMessageConstant(String messageConstant) {
            diagnostic.messageConstant = messageConstant;
            return this;
        }

        public Builder setMessageParams(Object... messageParams) {
            diagnostic.messageParams = messageParams;
            return this;
        }

        public Builder setFailingObject(EObject failingObject) {
            diagnostic.failingObject = failingObject;
            return this;
        }

        public Builder setFailingFeature(String[] failingFeature) {
            diagnostic.failingFeature = failingFeature;
            return this;
        }

        public Builder setResourceBundle(ResourceBundle resourceBundle) {
            diagnostic.resourceBundle = resourceBundle;
            return this;
        }

        public ModelDiagnostic build() {
            return diagnostic;
        }
    }
}
