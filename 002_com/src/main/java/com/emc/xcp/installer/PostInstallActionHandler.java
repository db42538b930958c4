package com.emc.xcp.installer;

import com.emc.xcp.artifactmanager.IArtifact;
import com.seldevia.fc.client.IDfSession;

import java.util.List;

/**
 * Runs after every artifact is installed, for work that needs objects other artifacts installed.
 */
public interface PostInstallActionHandler {

    /**
     * thisInstalledObjectMap holds this run's ids, previousInstalledObjectMap those of earlier
     * deployments.
     */
    List<String> executePostInstall(IDfSession session, IArtifact artifact, Installer.ArtifactInstallIntent installIntent,
            InstalledObjectMap thisInstalledObjectMap, InstalledObjectMap previousInstalledObjectMap,
            IArtifactRepositoryDeploymentContext context) throws ArtifactInstallException;
}
