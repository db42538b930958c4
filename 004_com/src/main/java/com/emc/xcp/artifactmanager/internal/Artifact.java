/*
 * Wraps one ArtifactIndex entry together with the locator that found it. URN, category, path and
 * label are read straight from the index, while the data model, metadata and content are fetched
 * anew on every call through the locator. Those fetches cast the locator to
 * IArtifactManagerInternal, so the locator passed in must implement it or a ClassCastException is
 * thrown. Nothing is cached here, so each getter reflects the current state of the index and the
 * manager.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifact.model.artifact.ArtifactIndex;
import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.ArtifactManagerException;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactContent;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.metadata.ArtifactMetadata;
import com.emc.xcp.logger.ILogger;

import java.io.InputStream;
import java.util.List;

/**
 * An artifact's data model and its associated contents.
 *
 */
public class Artifact implements IArtifact {

	private ArtifactIndex artifactIndex;
	private IArtifactLocator artifactLocator;
	
	public Artifact(ArtifactIndex artifactIndex, IArtifactLocator artifactLocator) {
		assert artifactIndex != null: "Artifact index must not be null";
		this.artifactIndex = artifactIndex;
		this.artifactLocator = artifactLocator;
	}
	
	
	@Override
	public ArtifactDataModel getArtifactDataModel() {
		// The data model is looked up by URN on every call rather than kept in a field, so
		// repeated calls go back to the manager each time.
		return ((IArtifactManagerInternal)artifactLocator).getDataModel(artifactIndex.getUrn());
	}
	
	
	@Override
	public String getUrn() {
		return artifactIndex.getUrn();
	}

	@Override
	public String getCategoryId() {
		return artifactIndex.getCategoryId();
	}

	@Override
	public String getPath() {		
		return artifactIndex.getPath();
	}

    @Override
    public String getLabel() {		
		return artifactIndex.getLabel();
	}


	@Override
	public IArtifactLocator getArtifactLocator() {
		return this.artifactLocator;
	}

	
	@Override
	public DataModel getDataModel() {
		// getArtifactDataModel is called twice here, once for the type check and once for the
		// cast, so two lookups happen for a single request.
		if(getArtifactDataModel() instanceof DataModel){
			return (DataModel)getArtifactDataModel();
		}
		else{
			// this is an old call, log it, but don't return null 
			ArtifactManagerException ame = new ArtifactManagerException("getDataModel call");
			// The exception is never thrown; it is created only so that the log entry carries the
			// caller's stack trace.
			ILogger.INSTANCE.error("Incorrect usage", ame);
			// no good, so return a dummy data model:
			com.emc.xcp.artifact.model.artifact.DataModel dummy = com.emc.xcp.artifact.model.artifact.ArtifactFactory.eINSTANCE.createDataModel();
			// Every string field of the placeholder is set to an empty string, so callers that
			// read these fields get "" and never null.
			dummy.setCategoryId(""); //$NON-NLS-1$
			dummy.setLabel(""); //$NON-NLS-1$
			dummy.setName(""); //$NON-NLS-1$
			dummy.setUrn(""); //$NON-NLS-1$
			return dummy;
		}
	}
	@Override
	public <MetadataType extends ArtifactMetadata> MetadataType getArtifactMetadata(Class<MetadataType> metadataTypeClass) {
		return ((IArtifactManagerInternal) artifactLocator).getDataPersistanceServiceManager().loadMetadata(this,
				metadataTypeClass);
	}

	@Override
	public List<ArtifactMetadata> getAllArtifactMetadata() {
		return ((IArtifactManagerInternal) artifactLocator).getDataPersistanceServiceManager().loadAllMetadata(this);
	}

	@Override
	public <MetadataType extends ArtifactMetadata> boolean hasMetadata(Class<MetadataType> metadataTypeClass) {
		// The check is isInstance, so metadata of a subclass of the requested type also counts. If
		// the artifact has no metadata, the result is false.
		for (ArtifactMetadata metadata : getAllArtifactMetadata()) {
			if (metadataTypeClass.isInstance(metadata)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public InputStream getContent(IArtifactContent theContent) {
		
		assert theContent != null;
		
		// The content path is handed to the container as it is. The null check above runs only
		// when assertions are enabled.
		return ((IArtifactManagerInternal)artifactLocator).getArtifactContainer().read(theContent.getContentPath());
	}

	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append(this.getClass().getName()).append("[");
		result.append("urn=").append(getUrn()).append(";");
		result.append("categoryId=").append(getCategoryId()).append(";");
		result.append("path=").append(getPath()).append(";");
		result.append("label").append(getLabel()).append("]");
		return result.toString();
	}

    @Override
    public String getName() {
        String name = artifactIndex.getName();
        // When the index has no name, the data model is loaded just to read its name, which costs
        // a lookup through the manager.
        if( name == null){
            name = getArtifactDataModel().getName();
        }
        return name;
    }

}
