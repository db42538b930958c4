/*
 * Lists the related content entries attached to a given artifact.
 */
package com.emc.xcp.artifactmanager;

public interface IArtifactContentProvider {
	
	public IArtifactContent[] getArtifactContents(IArtifact artifact);
	

}
