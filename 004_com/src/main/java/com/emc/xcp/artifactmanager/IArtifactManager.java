package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;

import java.util.Map;
import java.util.Set;

/**
 * IArtifactManager provides the unified repository for all of the artifacts
 * associated with a particular class of artifacts. Artifacts are named using a
 * special syntax as follows:
 *
 * artifact_urn ::= artifact_path + "#" + object_reference
 * artifact_path ::= category-identifier + PathSeparator + path + PathSeparator
 *                         + artifact_name + "." + default_file_extension
 * object_reference ::= subprogram_label + "+" + object_label
 */
public interface IArtifactManager extends IArtifactLocator {

    /**
     * Name of the folder that holds artifacts, and the separator that joins the parts of an
     * artifact path.
     */
    public final static String ARTIFACTS_FOLDER = "Artifacts"; //$NON-NLS-1$
    public final static String PathSeparator = "/"; //$NON-NLS-1$

    /**
     * All classes interested in artifact changes should implement the
     * IArtifactListener interface and register themselves with the Artifact
     * Manager.
     *
     * @param listener
     */
    public void addArtifactChangeListener(IArtifactListener listener);

    /**
     * Remove a listener
     *
     * @param listener
     */
    public void removeArtifactChangeListener(IArtifactListener listener);

    /**
     * Create an artifact in memory
     *
     * @param artifactPath
     * @param categoryId
     * @return IArtifact
     */
    public IArtifact createArtifact (String artifactPath, String categoryId);
    /**
     * @param artifactPath
     * @param categoryId
     * @param attributes This is a map passed to the overloaded AbstractArtifactDataModelFactory's createArtifactDataModel function.
     * @return IArtifact
     */
    public IArtifact createArtifact (String artifactPath, String categoryId, Map<String,Object> attributes);

    /**
     * Create a copy of an original artifact
     *
     * @param artifactPath
     * @param artifact
     * @return IArtifact
     */
    public IArtifact copyArtifact (String artifactPath, Map<String, Object> attributes, 
            IArtifact artifact);

    /**
     * Load an artifact
     *
     * @param artifactPath
     * @return IArtifact
     */
    public IArtifact loadArtifact(String artifactPath);

    /**
     * Delete an Artifact
     *
     * @param artifactPath
     */
    public void deleteArtifact (String artifactPath);

    /**
     * Save the given artifact
     *
     * @param artifact
     */
    public void saveArtifact(IArtifact artifact);

    /**
     * Save the metadata of the given artifact, replacing its metadata of the same type.
     */
    public void saveMetadata(IArtifact artifact, ArtifactMetadata metadata);

    /**
     * Rename the given artifact
     *
     * @param artifact
     */
    public void renameArtifact(IArtifact artifact);

    /**
     * Reload the contents of an already loaded artifact
     *
     * @param artifactPath
     */
    public void reloadArtifact(String artifactPath);

    /**
     * Unload artifact from memory
     *
     * @param artifactPath
     */
    public void unloadArtifact(String artifactPath);

    /**
     * Reload the artifact whose path has changed, as notified by the IResource
     * listener
     * This method is similar to reloadArtifact, but is designed to be called
     * when the file has already been changed from it's original name. Under normal circumstances
     * the two methods behave exactly the same
     * @param newArtifactPath
     */
    public void reloadArtifactByPath(String newArtifactPath);

    /**
     * Retrieve all references for an artifact either directly via URN references or via fragment references.
     *
     * @param targetArtifact
     * @return the set of references
     */
    public Set<IArtifact> getAllReferences(IArtifact targetArtifact);

    /**
     * Retrieve all fragment references of the given type for the target in the context of its artifact.
     *
     * @param fragment the object for which we want to determine references
     */
    @SuppressWarnings("javadoc")
    public Set<IArtifact> getAllFragmentReferences(Object fragment);

    /**
     * Resolve the fragment if necessary
     *
     * @return object associated with the identifier
     */
    public Object resolve(IArtifact artifact, Object fragment);

    /**
     * Unresolve the fragment if necessary
     */
    public void unresolve(IArtifact artifact, Object fragment);

    /**
     * Indicates whether or not the fragment is dangling
     *
     * @return true if fragment is dangling; false if not.
     */
    public boolean isDangling(IArtifact artifact, Object fragment);

    /**
     * Returns an URN fragment representing the target object
     * @deprecated URN fragments are going away
     * @param object the object for which an URN fragment is generated
     * @param contextObject the context in which the fragment becomes meaningful
     * @return the URN representation of the given object
     */
    @Deprecated
    public IArtifactUrnFragment getUrnFragmentForObject(Object object,
            Object contextObject);

    /**
     * Returns the object corresponding to the running representation of the
     * given URN fragment
     * @deprecated URN fragments are going away
     * @param urnFragment the reference to the run-time representation
     * @return the run-time object corresponding to the target URN
     * fragment, or null if no such object could be found
     */
    @Deprecated
    public Object getObjectForUrnFragment(IArtifactUrnFragment urnFragment);
}
