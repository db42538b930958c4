package com.emc.xcp.artifactmanager;

/**
 * The Visitor parameter in the accept method on IArtifactLocator
 */
public interface IArtifactLocatorVisitor {
    /**
     * Visit an IArtifactProvider.  Return true to continue
     *
     * @param artifactLocator
     * @return
     */
    public boolean visit(IArtifactLocator artifactLocator);

    /**
     * Visit an Artifact.  Return true to continue.
     * @deprecated Use IArtifactVisitor
     *
     * @param artifact
     * @return
     */
    @Deprecated
    public boolean visit(IArtifact artifact);
}
