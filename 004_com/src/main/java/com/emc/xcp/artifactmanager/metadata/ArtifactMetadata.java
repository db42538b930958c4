/*
 * Marks metadata kept beside an artifact and reports its own type.
 */
package com.emc.xcp.artifactmanager.metadata;

public interface ArtifactMetadata {
	
	Class<? extends ArtifactMetadata> getMetadataType();
}
