package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * Each method takes the artifact path and locator so that the service can decide where metadata
 * lives. getMetadataPath maps a path and a type to the storage path. Save methods are not required
 * to close the streams they are given, so the caller closes them. The attributes map is passed
 * through unchanged to the implementation.
 */
public interface IMetadataPersistenceService
{
	/**
	 * Answer the path of the metadata to be persisted given a path and metadata type
	 * @param path
	 * @param aClass
	 */
	public String getMetadataPath(String path,Class <? extends ArtifactMetadata> aClass) throws ArtifactException;
	
	/**
	 * Load a metadata object from a stream, path, and ArtifactLocator
	 * @param anInputStream
	 * @param aClass
	 * @param path
	 * @param anArtifactLocator
	 * @param attributes
	 */
	public ArtifactMetadata loadMetadata(InputStream anInputStream,Class<? extends ArtifactMetadata> aClass,String path,IArtifactLocator anArtifactLocator,Map attributes);
	
	/**
	 * Load all metadata objects from a stream, path, and ArtifactLocator
	 * @param anInputStream
	 * @param path
	 * @param anArtifactLocator
	 * @param attributes
	 */
	public List< ArtifactMetadata> loadAllMetadata(InputStream anInputStream, String path,IArtifactLocator anArtifactLocator, Map attributes);

	/**
	 * Persists metadata to a stream given a path and ArtifactLocator. This service is NOT required to close the stream upon 
	 * completion 
	 * @param anOutputStream
	 * @param anInstance
	 * @param path
	 * @param anArtifactLocator
	 * @param attributes
	 */
	public <MetadataType extends ArtifactMetadata> void saveMetadata(OutputStream anOutputStream,MetadataType anInstance,String path,IArtifactLocator anArtifactLocator,Map attributes);
	
	/**
	 * Persists a list of metadata to a stream given a path and ArtifactLocator.
	 * @param anOutputStream
	 * @param theMetadataList
	 * @param path
	 * @param anArtifactLocator
	 * @param attributes
	 */
	public void saveAllMetadata(OutputStream anOutputStream, List< ArtifactMetadata> theMetadataList, String path, IArtifactLocator anArtifactLocator, Map attributes);
	
	/**
	 * Removes the aClass metadata for path and anArtifactLocator from the location supplied by anOutputStream
	 * @param anOutputStream
	 * @param aClass the type of metadata to remove
	 * @param path
	 * @param anArtifactLocator
	 * @param attributes
	 */
	public void deleteMetadata(OutputStream anOutputStream,Class <? extends ArtifactMetadata> aClass,String path,IArtifactLocator anArtifactLocator,Map attributes);

	/**
	 * Instructs the service to unload all metadata stored for the given path & ArtifactLocator. 
	 * @param aPath
	 * @param anArtifactLocator
	 * @param attributes
	 */
	public void unloadMetadata(String aPath,IArtifactLocator anArtifactLocator,Map attributes);
}
