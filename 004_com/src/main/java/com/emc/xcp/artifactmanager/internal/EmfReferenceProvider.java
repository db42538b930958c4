package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IReferenceProvider;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;

import java.util.Set;

/**
 * Reference provider that reports dependants by searching a locator.
 */
public class EmfReferenceProvider implements
		IReferenceProvider {

	/**
	 * default constructor
	 */
	public EmfReferenceProvider() {
	}
	
	/**
	 * Returns all artifacts in the given locator that depend on the given artifact.
	 */
	@Override
	public Set<IArtifact> getAllReferences(IArtifact artifact, IArtifactLocator locatorToSearch) {
		// Returns the artifacts in the locator that depend on this artifact.
		return ArtifactUtils.getAllDependants(artifact, locatorToSearch);
	}

}
