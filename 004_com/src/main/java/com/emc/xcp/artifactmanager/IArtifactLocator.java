package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifactmanager.filter.IArtifactFilter;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.jar.Manifest;

public interface IArtifactLocator {
    public String getName();

    public String getVersion();

    public String getNamespace();

    public List<String> getDependencies();

    /** The paths of the artifacts this locator holds itself. */
    public Collection<String> getArtifactPaths();

    /** The libraries this locator depends on directly. */
    public IDependencyInfo[] getDependencyInfos();

    /** The libraries the given dependency depends on directly; none when it cannot be resolved. */
    public IDependencyInfo[] getDependencyInfos(IDependencyInfo dependencyInfo);

    /** The libraries this locator depends on, directly or through other libraries, each once. */
    public IDependencyInfo[] getAllDependencyInfos();

    /**
     * Get a specific artifact by its URN
     *
     * @param urnStr
     * @return IArtifact
     */
    public IArtifact getArtifact (String urnStr);

    /**
     * Get a specific artifact by its Path (relative to the
     * RunConfiguration location in workspace
     * @param path
     * @return
     */
    public IArtifact getArtifactByPath (String path);

    /**
     * Get all artifacts associated with this project.
     *
     * @return Set of IArtifact
     */
    public Set<IArtifact> getAllArtifacts ();

    /**
     * The recursive flag selects whether artifacts reachable through dependencies are included.
     */
    public Set<IArtifact> getAllArtifacts(boolean recursive);

    /**
     * Get all artifacts with the given category-id
     *
     * @param categoryIdStr
     * @return Set of IArtifact
     */
    public Set<IArtifact> getArtifactsByCategory (String categoryIdStr);

    /**
     * withExternalLinks selects whether artifacts from dependent locators are included.
     */
    public Set<IArtifact> getArtifactsByCategory (String categoryIdStr,
            boolean withExternalLinks);

    public Set<IArtifact> getArtifactsByFilter(IArtifactFilter filter);

    /**
     * May be null for locators that were created without a manifest stream.
     */
    public Manifest getManifest();

    public InputStream getStream();

    /** Get an InputStream for the IArtifact.
     *
     * This method avoids the need for instanceof logic when retrieving the
     * contents for an IArtifact.
     *
     * If the IArtifactLocator implements NamedStreamProvider then
     * getStream(String name) will be invoked, otherwise if the IArtifactLocator
     * extends FileStreamProvider then getStream(File) will be invoked.  The
     * call will be constructed using the location of the IArtifactLocator
     * within the Eclipse workspace as well as the path of the IArtifact within
     * the IArtifactLocator
     *
     * @param artifact The Artifact
     * @return the input stream.  May be null.
     */
    public InputStream getArtifactStream(IArtifact artifact);
}
