/*
 * Holds one process-wide IArtifactManagerService, either injected before first use or created on
 * demand with runtime dependencies; all access is synchronized on the single instance.
 */
package com.emc.xcp.runtime.artifact.locator;

import com.emc.xcp.artifactmanager.IArtifactManagerService;
import com.emc.xcp.artifactmanager.internal.runtime.RuntimeArtifactManagerDependencies;
import com.emc.xcp.artifactmanager.runtime.ArtifactManagerService;

public final class ArtifactManagerServiceManager {

    private IArtifactManagerService artifactManagerService;
    private static ArtifactManagerServiceManager _INSTANCE = new ArtifactManagerServiceManager();

    private ArtifactManagerServiceManager() {}

    public static ArtifactManagerServiceManager getInstance() {
        return _INSTANCE;
    }

    public synchronized IArtifactManagerService getArtifactManagerService() {
        if (!isArtifactManagerServiceInitialized()) {
            // Creates the default service on the first call when nothing was injected; after that,
            // injection fails.
            artifactManagerService = new ArtifactManagerService(new RuntimeArtifactManagerDependencies());
        }
        return artifactManagerService;
    }

    public synchronized void injectArtifactManagerService(IArtifactManagerService artifactManagerService) {
        // Injecting null leaves the holder uninitialized, so a second injection is allowed and a
        // later get creates the default.
        if (isArtifactManagerServiceInitialized()) {
            throw new IllegalStateException("ArtifactManagerServiceManager is already been injected with IArtifactServiceManager");
        }
        this.artifactManagerService = artifactManagerService;
    }

    public synchronized boolean isArtifactManagerServiceInitialized() {
        return artifactManagerService != null;
    }
}
