package com.emc.xcp.artifactmanager;

import com.emc.xcp.artifact.model.artifact.DataModel;

import java.io.InputStream;

public interface IArtifact {

    public String getUrn();
    
    public String getCategoryId();
    
    public String getLabel();
    
    public String getPath();
    
    public String getName();
    
    public ArtifactDataModel getArtifactDataModel();

    /**
     * Returns the EMF model object, while getArtifactDataModel returns the persisted data
     * interface.
     */
    public DataModel getDataModel();

    public IArtifactLocator getArtifactLocator();
    
    /**
     * 
     * @param content
     * @return
     * @throws ArtifactContentException
     */
    public InputStream getContent(IArtifactContent content) throws ArtifactContentException;
    
    
}
