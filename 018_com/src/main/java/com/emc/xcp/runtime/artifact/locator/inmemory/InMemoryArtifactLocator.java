/*
 * Serves artifacts from a map keyed by lower-cased URN, built once in the constructor, so URN
 * lookups ignore case. Category and filter queries scan every stored artifact. Dependency queries
 * return empty arrays, and path, name, version, manifest and stream calls return null. The
 * includeDependentProjects flags are ignored.
 */
package com.emc.xcp.runtime.artifact.locator.inmemory;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IDependencyInfo;
import com.emc.xcp.artifactmanager.filter.IArtifactFilter;

import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;

public class InMemoryArtifactLocator implements IArtifactLocator {

    /**
     * Keyed by lower-cased URN. Artifacts whose URNs differ only in case share one entry, and the
     * last one in the list wins.
     */
    Map<String, IArtifact> artifactMap;
    String appNamespace;

    public InMemoryArtifactLocator(List<IArtifact> artifacts, String appNamespace) {
        artifactMap = new HashMap<String, IArtifact>();
        // A null list gives an empty locator, not an error.
        if (artifacts != null) {
            for (IArtifact artifact : artifacts) {
                artifactMap.put(artifact.getUrn().toLowerCase(), artifact);
            }
        }
        this.appNamespace = appNamespace;
    }

    @Override
    public Collection<String> getArtifactPaths() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public String getNamespace() {
        return appNamespace;
    }

    @Override
    public List<String> getDependencies() {
        return null;
    }

    @Override
    public IDependencyInfo[] getDependencyInfos() {
        return new IDependencyInfo[0];
    }

    @Override
    public IDependencyInfo[] getAllDependencyInfos() {
        return new IDependencyInfo[0];
    }

    @Override
    public IDependencyInfo[] getDependencyInfos(IDependencyInfo dependencyInfo) {
        return new IDependencyInfo[0];
    }

    @Override
    public IArtifact getArtifact(String urn) {
        // Lower-cases the argument to match the stored keys, so "URN:X" finds an artifact built
        // with "urn:x". An unknown URN returns null.
        return this.artifactMap.get(urn.toLowerCase());
    }

    @Override
    public IArtifact getArtifactByPath(String path) {
        return null;
    }

    @Override
    public Set<IArtifact> getAllArtifacts() {
        // Returns a new set each call, so callers changing it do not alter the map.
        return new HashSet<IArtifact>(this.artifactMap.values());
    }

    @Override
    public Set<IArtifact> getAllArtifacts(boolean includeDependentProjects) {
        return getAllArtifacts();
    }

    @Override
    public Set<IArtifact> getArtifactsByCategory(String categoryId) {
        Set<IArtifact> artifactSet = new HashSet<IArtifact>();
        for (IArtifact artifact : this.artifactMap.values()) {
            // Category ids are compared exactly, case included, unlike URN lookup.
            if (artifact.getCategoryId().equals(categoryId)) {
                artifactSet.add(artifact);
            }
        }
        return artifactSet;
    }

    @Override
    public Set<IArtifact> getArtifactsByCategory(String categoryId, boolean includeDependentProjects) {
        return getArtifactsByCategory(categoryId);
    }

    @Override
    public Set<IArtifact> getArtifactsByFilter(IArtifactFilter artifactFilter) {
        Set<IArtifact> artifactSet = new HashSet<IArtifact>();
        for (IArtifact artifact : this.artifactMap.values()) {
            // Each stored artifact is offered to the filter once. The result is a new set of those
            // it accepts.
            if (artifactFilter.accept(artifact)) {
                artifactSet.add(artifact);
            }
        }
        return artifactSet;
    }

    @Override
    public Manifest getManifest() {
        return null;
    }

    @Override
    public InputStream getStream() {
        return null;
    }

    @Override
    public InputStream getArtifactStream(IArtifact artifact) {
        return null;
    }
}
