/*
 * Implements every listener callback as a no-op, so subclasses override only the events they need;
 * FilteredArtifactListener uses an anonymous instance when no delegate is given.
 */
package com.emc.xcp.artifactmanager;

public abstract class BaseArtifactListener implements IArtifactListener 
{
	@Override
	public void afterCreate(IArtifact newArtifact) {}
	
	@Override
	public void beforeDelete(IArtifact anArtifact) {}

	@Override
	public void afterUpdate(IArtifact anArtifact) {}

	@Override
	public void afterReload(IArtifact anArtifact) {}

	@Override
	public void afterMetadataUpdate(IArtifact anArtifact) {}

	@Override
	public void beforeMetadataDelete(IArtifact anArtifact) {}
}
