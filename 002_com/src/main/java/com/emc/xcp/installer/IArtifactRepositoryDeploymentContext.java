package com.emc.xcp.installer;

import com.emc.xcp.builder.deployment.IAppDeploymentContext;

/**
 * The deployment settings an installer sees for one artifact: the application-wide environment and
 * data policy, and what is to happen to this artifact in the repository.
 */
public interface IArtifactRepositoryDeploymentContext extends IAppDeploymentContext {

    /**
     * Which of create new, overwrite, version or skip applies to this artifact.
     */
    Installer.ArtifactInstallIntent getInstallIntent();
}
