/*
 * Installs itself as the inherited locator, keeping the previous value so cleanup can restore it.
 * It answers every namespace and version with one InMemoryArtifactLocator built from the given
 * artifacts.
 */
package com.emc.xcp.runtime.artifact.locator.inmemory;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.runtime.artifact.locator.ArtifactLocatorCache;

import java.util.Arrays;
import java.util.List;

public class InMemoryArtifactLocatorCache extends ArtifactLocatorCache {

    List<IArtifact> artifacts;
    String namespace;
    IArtifactLocator artifactLocator;
    ArtifactLocatorCache originalArtifactLocator;

    public InMemoryArtifactLocatorCache(List<IArtifact> artifacts, String namespace) {
        this.artifacts = artifacts;
        originalArtifactLocator = locator;
        locator = this;
        this.namespace = namespace;
        artifactLocator = new InMemoryArtifactLocator(artifacts, namespace);
        // The list must be non-null and hold only InMemoryArtifact instances; anything else fails
        // the cast.
        for (IArtifact artifact : artifacts) {
            InMemoryArtifact inMemoryArtifact = (InMemoryArtifact) artifact;
            inMemoryArtifact.setArtifactLocator(artifactLocator);
        }
    }

    @Override
    public IArtifactLocator getArtifactLocator(IDfSession session, String appNamespace, String appVersion)
            throws Exception {
        // Session, namespace and version are ignored; the same locator is always returned.
        return artifactLocator;
    }

    @Override
    public List<IArtifactLocator> getAllLocators() {
        return Arrays.asList(artifactLocator);
    }

    //Reset to original implementation.
    public void cleanup() {
        locator = originalArtifactLocator;
    }
}
