package com.emc.xcp.artifactmanager;

import java.util.Set;

/**
 * Provides access to references within an artifact (any references to any
 * models in the same locator or in other artifact locators).
 */
public interface IReferenceProvider {
	/**
	 * Returns a set of IArtifact objects for all References in this model.
	 * 
	 * 
	 * @param sourceArtifact
	 *            The artifact that you want to retrieve references from
	 * @param artifactManager
	 *            The locator used to resolve the references
	 * @return Set<IArtifact> of all references in this artifact
	 */
	public Set<IArtifact> getAllReferences(IArtifact sourceArtifact,
			IArtifactLocator artifactManager);
}
