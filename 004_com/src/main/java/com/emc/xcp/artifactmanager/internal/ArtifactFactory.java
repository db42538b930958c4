package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;

/**
 * ArtifactFactory is an implementation of IArtifactFactory 
 * and provides method to create an instance of IArtifact.
 *
 */
public class ArtifactFactory implements IArtifactFactory {

	/**
	 * Creates an instance of IArtifact from a model object ArtifactIndex.
	 * @param artifactIndex
	 * @param artifactLocator
	 * @return the new IArtifact
	 */
	@Override
	public IArtifact createArtifact(ArtifactIndex artifactIndex, IArtifactLocator artifactLocator) {
		// Artifact asserts that the index is not null.
		return new Artifact(artifactIndex, artifactLocator);
	}
}
