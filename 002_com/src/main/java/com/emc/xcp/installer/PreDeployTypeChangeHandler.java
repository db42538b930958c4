package com.emc.xcp.installer;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.IAppDeploymentContext;
import com.seldevia.fc.client.IDfSession;

import java.util.List;

/**
 * Removes, before deploying, the installed types whose super type changed; returns their URNs.
 */
public interface PreDeployTypeChangeHandler {

    /**
     * The returned URNs are those whose installed types were removed, so callers install them
     * anew.
     */
    List<String> handleTypeChanges(IDfSession session, List<IArtifact> modifiedTypeArtifacts,
            List<IArtifact> typeArtifacts, IAppDeploymentContext context);
}
