package com.emc.xcp.builder.model.validator.util;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.builder.IEditableArtifact;
import com.emc.xcp.builder.model.validator.ModelDiagnostic;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * Shows the problems a validation found as markers of one type on the artifact's file, replacing
 * the markers of that type the last validation left there. Artifacts outside the workspace have no
 * file and get no markers.
 */
public class ValidationPublisher {

    /** Publishes model validation problems as problem markers. */
    public static final ValidationPublisher MODEL_INSTANCE = new ValidationPublisher(IMarker.PROBLEM);

    private final String markerType;

    public ValidationPublisher(String markerType) {
        this.markerType = markerType;
    }

    public void publishValidationErrors(IArtifact artifact, ModelDiagnostic diagnostic) throws CoreException {
        // Only editable artifacts have a workspace file to carry markers.
        if (!(artifact instanceof IEditableArtifact)) {
            return;
        }
        IFile file = ((IEditableArtifact) artifact).getFile();
        // Markers of this type are cleared first so an earlier run's problems don't linger; depth
        // zero and no subtypes leave all other markers alone.
        file.deleteMarkers(markerType, false, IResource.DEPTH_ZERO);
        // Only child diagnostics become markers; the root's own message is never shown.
        for (ModelDiagnostic problem : diagnostic.getChildren()) {
            IMarker marker = file.createMarker(markerType);
            marker.setAttribute(IMarker.MESSAGE, problem.getMessage());
            marker.setAttribute(IMarker.SEVERITY, toMarkerSeverity(problem.getSeverity()));
        }
    }

    private static int toMarkerSeverity(int severity) {
        // Severity at or above ERROR maps to error, below WARNING to info.
        if (severity >= ModelDiagnostic.ERROR) {
            return IMarker.SEVERITY_ERROR;
        }
        return severity >= ModelDiagnostic.WARNING ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_INFO;
    }
}
