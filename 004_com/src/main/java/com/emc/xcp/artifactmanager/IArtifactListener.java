/*
 * Callbacks for artifact create, delete, update and reload. The two metadata callbacks have empty
 * defaults, so an implementer only has to provide the other four.
 */
package com.emc.xcp.artifactmanager;

public interface IArtifactListener {
	
	public void afterCreate(IArtifact artifact);
	
	public void beforeDelete(IArtifact artifact);
			
	public void afterUpdate(IArtifact artifact);
	
	public void afterReload(IArtifact artifact);

	default void afterMetadataUpdate(IArtifact artifact) {}

	default void beforeMetadataDelete(IArtifact artifact) {}
}
