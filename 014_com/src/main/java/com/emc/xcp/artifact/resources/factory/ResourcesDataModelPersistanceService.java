/*
 * Persists resource artifacts, which are plain files. Loading ignores the input stream and keeps
 * only the artifact path as the content, with name and label set to the file name. Saving streams
 * that file's bytes into the output, and copying duplicates the fields. The category always comes
 * from getCategoryId().
 */
package com.emc.xcp.artifact.resources.factory;

import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.DataModelPersistanceServiceException;
import com.emc.xcp.artifactmanager.IArtifactContent;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.artifactmanager.IDataModelPersistanceService;
import com.emc.xcp.artifactmanager.UnadoptedArtifactException;
import com.emc.xcp.artifactmanager.internal.IArtifactManagerInternal;
import com.emc.xcp.artifactmanager.util.UrnUtils;

import internal.com.emc.xcp.artifact.resources.ResourceArtifactDataModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Persistence for resource artifacts: the artifact is a plain file whose content is the
 * artifact's content. Loading keeps only the file's path as the content; saving writes the
 * content's bytes. Subclasses name their own category.
 */
public class ResourcesDataModelPersistanceService implements IDataModelPersistanceService {

	public static final String CATEGORY_ID = "com.emc.xcp.artifact.resources"; //$NON-NLS-1$

	public String getCategoryId() {
		return CATEGORY_ID;
	}

	@Override
	public ArtifactDataModel loadDataModel(InputStream inputStream, final String artifactPath,
			IArtifactLocator artifactLocator, Map<Object, Object> attributes)
			throws DataModelPersistanceServiceException, UnadoptedArtifactException {
		ResourceArtifactDataModel dataModel = new ResourceArtifactDataModel(new IArtifactContent() {
			public String getContentPath() {
				return artifactPath;
			}
		});
		// The backslash-to-slash replace keeps the string's length, so it is used only to find the
		// index. For example, "dir\img\logo.png" gives "logo.png", and a path with no separator
		// stays whole because lastIndexOf returns -1.
		String name = artifactPath.substring(artifactPath.replace('\\', '/').lastIndexOf('/') + 1);
		dataModel.setCategoryId(getCategoryId());
		// Calls getCategoryId() rather than the constant, so an overriding subclass's category
		// goes into both the category id and the urn.
		dataModel.setUrn(UrnUtils.createUrn(artifactLocator.getNamespace(), getCategoryId(), artifactPath));
		dataModel.setName(name);
		dataModel.setLabel(name);
		return dataModel;
	}

	@Override
	public void saveDataModel(ArtifactDataModel dataModel, OutputStream outputStream, String artifactPath,
			IArtifactLocator artifactLocator, Map<Object, Object> attributes) throws DataModelPersistanceServiceException {
		IArtifactContent content = ((ResourceArtifactDataModel) dataModel).getContent();
		// The bytes come from the file at the content path, read through the locator's artifact
		// container, so the locator must be an IArtifactManagerInternal. They are copied in
		// 8192-byte chunks until read returns -1.
		InputStream in = ((IArtifactManagerInternal) artifactLocator).getArtifactContainer().read(content.getContentPath());
		try {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				outputStream.write(buffer, 0, read);
			}
		} catch (IOException e) {
			throw new DataModelPersistanceServiceException("Error saving resource '" + dataModel.getLabel() + "'", e);
		} finally {
			// Only the input is closed here because the output stream belongs to the caller. A
			// failure to close is swallowed so it does not replace an exception thrown while
			// copying.
			try {
				in.close();
			} catch (IOException e) {
				// nothing more to do with the source
			}
		}
	}

	@Override
	public ArtifactDataModel copyDataModel(ArtifactDataModel dataModel) {
		ResourceArtifactDataModel source = (ResourceArtifactDataModel) dataModel;
		// The copy shares the source's content object, so both point at the same content path.
		ResourceArtifactDataModel copy = new ResourceArtifactDataModel(source.getContent());
		copy.setCategoryId(source.getCategoryId());
		copy.setUrn(source.getUrn());
		copy.setName(source.getName());
		copy.setLabel(source.getLabel());
		return copy;
	}
}
