package com.emc.xcp.artifactmanager.metadata;

/**
 * Supplies empty metadata instances of one type; callers must attach the result themselves.
 */
public interface ArtifactMetadataFactory<MetadataType extends ArtifactMetadata> {
	
	/**
	 * Produces a new metadata instance of the given type. 
	 * <i>This does not add the new instance to the artifact resource.</i>
	 * @return an instance of MetadataType
	 */
	MetadataType newInstance();
}
