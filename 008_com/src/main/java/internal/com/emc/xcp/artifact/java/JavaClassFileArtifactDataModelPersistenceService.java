/*
 * Builds a read-only data model for a Java class-file artifact: loading hands the stream, path and
 * locator to the model constructor, while saving and copying are refused by throwing.
 */
package internal.com.emc.xcp.artifact.java;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.DataModelPersistanceServiceException;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IDataModelPersistanceService;
import com.emc.xcp.artifactmanager.UnadoptedArtifactException;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

public class JavaClassFileArtifactDataModelPersistenceService implements IDataModelPersistanceService{

	@Override
	public ArtifactDataModel loadDataModel(InputStream is, String artifactPath,
			IArtifactLocator locator, Map<Object, Object> theSharedAttributes)
			throws DataModelPersistanceServiceException,
			UnadoptedArtifactException  {
		
		// The stream is passed on as it is, and the shared attributes map plays no part in
		// loading.
		return new JavaClassFileArtifactDataModel(locator,artifactPath,is);
	}

	@Override
	public void saveDataModel(ArtifactDataModel dataModel, OutputStream os,
			String artifactPath, IArtifactLocator locator,
			Map<Object, Object> theSharedAttributes)
			throws DataModelPersistanceServiceException {
		
		// Throws the unchecked UnsupportedOperationException rather than the declared persistence
		// exception, so callers that catch only the latter will see it propagate; the name, label
		// and URN identify the model.
		throw new UnsupportedOperationException("Cannot save java model name=" + dataModel.getName()
				+ " label=" + dataModel.getLabel() + " urn=" + dataModel.getUrn());
	}

	@Override
	public ArtifactDataModel copyDataModel(ArtifactDataModel dataModel) {
		// Copying fails the same way, so a class-file model cannot be duplicated through this
		// service.
		throw new UnsupportedOperationException("Cannot copy java model name=" + dataModel.getName()
				+ " label=" + dataModel.getLabel() + " urn=" + dataModel.getUrn());
	}



}
