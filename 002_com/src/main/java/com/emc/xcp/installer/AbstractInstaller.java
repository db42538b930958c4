package com.emc.xcp.installer;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.builder.deployment.DeploymentEnvironmentType;

import java.util.List;

/**
 * Base of the installers whose create also takes the deployment environment; the plain create names none.
 */
public abstract class AbstractInstaller implements Installer {

    public List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException {
        // Passes a null environment, so subclasses must accept null as "none named".
        return create(dfSession, null, artifact);
    }

    public abstract List<String> create(IDfSession dfSession, DeploymentEnvironmentType deploymentEnvironmentType,
            IArtifact artifact) throws ArtifactInstallException;
}
