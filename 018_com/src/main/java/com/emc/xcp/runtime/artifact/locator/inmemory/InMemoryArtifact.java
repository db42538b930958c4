/*
 * Presents a DataModel as an IArtifact held in memory. Identity getters delegate to the model,
 * while path, metadata and content calls return null or false. InMemoryArtifactLocatorCache sets
 * the locator after construction, linking each artifact to the locator that holds it.
 */
package com.emc.xcp.runtime.artifact.locator.inmemory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactContentException;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactContent;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;

import java.io.InputStream;
import java.util.List;

public class InMemoryArtifact implements IArtifact {

    DataModel dataModel;
    /**
     * Stays null until setArtifactLocator is called, so getArtifactLocator returns null before
     * then.
     */
    IArtifactLocator artifactLocator;

    public InMemoryArtifact(DataModel dataModel) {
        this.dataModel = dataModel;
    }

    @Override
    public String getUrn() {
        return dataModel.getUrn();
    }

    @Override
    public String getCategoryId() {
        return dataModel.getCategoryId();
    }

    @Override
    public String getLabel() {
        return dataModel.getLabel();
    }

    @Override
    public String getPath() {
        return null;
    }

    @Override
    public String getName() {
        return dataModel.getName();
    }

    @Override
    public ArtifactDataModel getArtifactDataModel() {
        // Returns the same object as getDataModel, typed through the interface.
        return dataModel;
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    @Override
    public <MetadataType extends ArtifactMetadata> MetadataType getArtifactMetadata(Class<MetadataType> metadataTypeClass) {
        // No metadata is kept: the typed lookup gives null, getAllArtifactMetadata gives null
        // rather than an empty list, and hasMetadata is always false.
        return null;
    }

    @Override
    public List<ArtifactMetadata> getAllArtifactMetadata() {
        return null;
    }

    @Override
    public <MetadataType extends ArtifactMetadata> boolean hasMetadata(Class<MetadataType> metadataTypeClass) {
        return false;
    }

    @Override
    public IArtifactLocator getArtifactLocator() {
        return this.artifactLocator;
    }

    @Override
    public InputStream getContent(IArtifactContent theContent) throws ArtifactContentException {
        return null;
    }

    public void setArtifactLocator(IArtifactLocator artifactLocator) {
        this.artifactLocator = artifactLocator;
    }
}
