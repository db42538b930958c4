/*
 * Declares the single factory method that turns an artifact index entry plus the locator it should
 * report into an IArtifact.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;

/**
 * Factory interface for creating {@link IArtifact}'s
 * 
 */
public interface IArtifactFactory
{
	public IArtifact createArtifact( ArtifactIndex artifactIndex, IArtifactLocator artifactLocator );
}
