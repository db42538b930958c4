package com.emc.xcp.artifactmanager;

/**
 * Visitor for IArtifact
 */
public interface IArtifactVisitor {
    /**
     * Visit an Artifact.  Return true to continue.
     * 
     * @param artifact
     * @return
     */
    public boolean visit(IArtifact artifact);    
}
