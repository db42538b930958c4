/*
 * Describes one artifact by its URN, category, label, path and name. It also exposes the
 * artifact's data model, the locator that holds it, its metadata looked up by type, and streams
 * for related content.
 */
package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifact.model.artifact.DataModel;

import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;

import java.io.InputStream;
import java.util.List;

public interface IArtifact {

    public String getUrn();
    
    public String getCategoryId();
    
    public String getLabel();
    
    public String getPath();
    
    public String getName();
    
    /**
     * Returns the model through the ArtifactDataModel interface, whereas getDataModel below
     * returns it as the EMF DataModel.
     */
    public ArtifactDataModel getArtifactDataModel();

    public DataModel getDataModel();

    public IArtifactLocator getArtifactLocator();

    /**
     * The artifact's metadata of the given type; a new, unsaved instance when none is kept yet.
     */
    public <MetadataType extends ArtifactMetadata> MetadataType getArtifactMetadata(Class<MetadataType> metadataTypeClass);

    public List<ArtifactMetadata> getAllArtifactMetadata();

    /**
     * Answers whether metadata of the given type is kept, which getArtifactMetadata cannot tell
     * since it returns a new instance when none exists.
     */
    public <MetadataType extends ArtifactMetadata> boolean hasMetadata(Class<MetadataType> metadataTypeClass);
    
    /**
     * 
     * @param content
     * @return
     * @throws ArtifactContentException
     */
    public InputStream getContent(IArtifactContent content) throws ArtifactContentException;
    
    
}
