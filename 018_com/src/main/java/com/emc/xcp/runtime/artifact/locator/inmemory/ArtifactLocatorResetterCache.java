/*
 * On construction it installs itself as the inherited locator, replacing whatever cache was there.
 * It delegates getArtifactLocator unchanged to the parent cache.
 */
package com.emc.xcp.runtime.artifact.locator.inmemory;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.runtime.artifact.locator.ArtifactLocatorCache;

public class ArtifactLocatorResetterCache extends ArtifactLocatorCache {

    public ArtifactLocatorResetterCache() {
        locator = this;
    }

    @Override
    public IArtifactLocator getArtifactLocator(IDfSession session, String appNamespace , String appVersion) throws Exception {
        return super.getArtifactLocator(session, appNamespace, appVersion);
    }
}
