/*
 * Lists the manager operations beyond the public API: the persistence service manager, refreshing
 * dependencies and artifacts, swapping the artifact container, data models by URN, the index
 * stream, and disposal.
 */
package com.emc.xcp.artifactmanager.internal;

import com.emc.xcp.artifactmanager.ArtifactDataModel;

import java.io.InputStream;

/**
 * 
 * Internal part of Artifact Manager APIs
 *
 */
public interface IArtifactManagerInternal
{
	public DataModelPersistanceServiceManager getDataPersistanceServiceManager();

	public void refreshDependencies();

	public void refreshArtifacts();

	public IArtifactContainer getArtifactContainer();

	public void setArtifactContainer(IArtifactContainer artifactContainer);

	public InputStream getIndexFileInputStream();

	public ArtifactDataModel getDataModel( String urn );

	public void dispose();
}
