package com.emc.xcp.artifactmanager;

public interface IArtifactFragmentHandler extends IArtifactHandler {

    /**
     * Get URN fragment for the given object.
     *
     * @param targetObj Target object
     * @param topLevelObject Root of the artifact that will be the parent.
     * @return IArtifactUrnFragment
     * @deprecated use resolve instead
     */
    @Deprecated
    public IArtifactUrnFragment getFragment(Object targetObj, Object topLevelObject);

    /**
     * Get the object associated with the given URN fragment.
     *
     * @param fragment IArtifactUrnFragment
     * @return targetObject
     * @deprecated use resolve
     */
    @Deprecated
    public Object getObject(IArtifactUrnFragment fragment);

    /**
     * Resolve the URN Fragment
     *
     * @param owner is the object that contains the fragment
     * @param fragment is the string identifier of the other object
     *
     * @return object associated with the identifier
     */
    public Object resolve(IArtifact owner, Object fragment);

    /**
     * Indicates whether or not the fragment is dangling
     *
     * @return true if fragment is dangling; false if not.
     */
    public boolean isDangling(IArtifact fragmentOwner, Object fragment);

    /**
     * Removes resolved artifact references from memory. If the fragment reference is external the target
     * artifact is unloaded along with all artifacts that it references. If the fragment resolves to
     * the same artifact it is simply removed.
     */
    public void unresolve(IArtifact fragmentOwner, Object fragment);

    /**
     * Return true if this object contains URN specific references to fragments
     *
     * @param object
     * @return
     */
    public boolean containsFragmentReference(IArtifact artifact, Object object);
}
