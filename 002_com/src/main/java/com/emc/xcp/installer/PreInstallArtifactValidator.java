package com.emc.xcp.installer;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentValidationStatus;
import com.seldevia.fc.client.IDfSession;

/**
 * Checks, before anything is installed, that an artifact can be installed into the repository.
 */
public interface PreInstallArtifactValidator {

    /**
     * A status with severity other than zero refuses the install, and its message is reported.
     */
    DeploymentValidationStatus validate(IDfSession dfSession, IArtifact artifact,
            InstalledObjectMap previousInstalledObjectMap, IArtifactRepositoryDeploymentContext context);
}
