package com.emc.xcp.installer;

import com.seldevia.fc.client.IDfSession;

/**
 * Removes a repository object an installer made for an artifact that is no longer deployed.
 */
public interface DeleteHandler {

    /**
     * Failures come as ArtifactInstallException, which is unchecked.
     */
    void delete(IDfSession session, String urn, String objectId) throws ArtifactInstallException;
}
