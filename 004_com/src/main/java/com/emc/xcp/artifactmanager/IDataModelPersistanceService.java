package com.emc.xcp.artifactmanager;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Interface to any class that can load an EMF data model obejct to or from a persisted state. Classes
 * that implement this interface will be responsible for reading from or serializing an EMF object to
 * a persistent store.   Classes implementing this interface
 * will only be involved in loading the data model but not an actual object reference (this is
 * done by the central UCP Artifact manager).
 * 
 *
 */
public interface IDataModelPersistanceService {
    /**
     * Load/instantiate a defined artifacts data model. 
     * 
     * @param inputStream - stream to read from
     * @param artifactPath - full path to this artifact
     * @param artifactLocator - IArtifactLocator implementation
     * @param attributes - a map (may be null) of context specific attributes required for the load
     * @return - a fully resolved data model for this artifact.
     * @throws UnadoptedArtifactException - if the given artifact is not registered with the given IArtifactLocator.
     * @throws DataModelPersistanceServiceException - if the artifact cannot be loaded
     */
    public ArtifactDataModel loadDataModel(InputStream inputStream, String artifactPath, 
            IArtifactLocator artifactLocator, Map<Object,Object> attributes) 
            throws DataModelPersistanceServiceException, UnadoptedArtifactException;
    
    /**
     * Save/serialize an artifact data model
     * 
     * @param dataModel - EMF data model to persist
     * @param outputStream - stream to write to
     * @param artifactPath - full path to this artifact
     * @param artifactLocator - IArtifactLocator implementation
     * @param attributes - a map (may be null) of context specific attributes required for the save operation
     * @throws DataModelPersistanceServiceException - if the artifact cannot be saved
     */
    public void saveDataModel(ArtifactDataModel dataModel, OutputStream outputStream,
                     String artifactPath, IArtifactLocator artifactLocator, Map<Object, Object> attributes) 
                    throws DataModelPersistanceServiceException;
    
    /**
     * Make a copy of the given ArtifactDataModel
     * 
     * @param dataModel - original ArtifactDataModel instance
     * @return - a copy of the ArtifactDataModel that is a complete deep copy of the given dataModel
     */
    public ArtifactDataModel copyDataModel(ArtifactDataModel dataModel);
}
