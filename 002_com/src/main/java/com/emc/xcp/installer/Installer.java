package com.emc.xcp.installer;

import com.emc.xcp.artifactmanager.IArtifact;
import com.seldevia.fc.client.IDfSession;

import java.util.List;

/**
 * Writes one kind of artifact into the repository. create returns the ids of the objects it made;
 * they are handed back in the installed object map when the artifact is installed again.
 */
public interface Installer {

    /** What deploying does with an artifact that may already be installed. */
    enum ArtifactInstallIntent {
        CREATENEW, OVERWRITE, VERSION, SKIP
    }

    /**
     * The returned ids are recorded under the artifact's URN and handed to overwrite on later
     * installs.
     */
    List<String> create(IDfSession dfSession, IArtifact artifact) throws ArtifactInstallException;

    /**
     * previousInstalledObjectMap holds, by URN, the ids create returned in earlier installs.
     */
    void overwrite(IDfSession dfSession, IArtifact artifact, IArtifactRepositoryDeploymentContext context,
            InstalledObjectMap previousInstalledObjectMap) throws ArtifactInstallException;
}
