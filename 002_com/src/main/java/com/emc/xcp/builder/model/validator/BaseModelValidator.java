package com.emc.xcp.builder.model.validator;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;

import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Base of the model validators: holds the message bundle, reads the artifact locator the caller put
 * into the context under the IArtifactLocator class name, and keeps the model being validated in the
 * context so nested validators can reach their container.
 */
public abstract class BaseModelValidator implements ModelValidator {

    /**
     * One key per context, so only one container is held; a nested put replaces the outer one.
     */
    private static final String CONTAINER_KEY = DataModel.class.getName();

    private ResourceBundle messagesBundle;

    protected void setMessagesBundle(ResourceBundle messagesBundle) {
        this.messagesBundle = messagesBundle;
    }

    protected ResourceBundle getMessageResources() {
        return messagesBundle;
    }

    protected IArtifactLocator getArtifactLocator(Map<Object, Object> context) {
        // A null context gives null rather than throwing. The entry must be an IArtifactLocator,
        // or the cast fails.
        return context == null ? null : (IArtifactLocator) context.get(IArtifactLocator.class.getName());
    }

    protected void putContainer(Map<Object, Object> context, DataModel container) {
        // Unlike the locator lookup, this needs a non-null context.
        context.put(CONTAINER_KEY, container);
    }

    protected DataModel getContainer(Map<Object, Object> context) {
        return (DataModel) context.get(CONTAINER_KEY);
    }

    /** Reports an error (severity 4) on the feature of the object, its message taken from this validator's bundle. */
    protected void addError(DiagnosticChain diagnostics, EObject failingObject, EStructuralFeature feature,
            String messageConstant, Object... messageParams) {
        // The diagnostic carries this validator's bundle, and the key is resolved against it only
        // when the message is read.
        diagnostics.add(ModelDiagnostic.createModelDiagnostic(failingObject, feature, messagesBundle,
                ModelDiagnostic.ERROR, messageConstant, messageParams));
    }
}
