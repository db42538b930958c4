/*
 * Adds a data-service step to the inherited artifact copy. After the base copy, it looks up the
 * provider registered for the copy's category id; when that provider exists and the copy is a
 * DataModel, the provider's factory refreshes the copy's data service contract through the
 * artifact manager.
 */
package com.emc.xcp.artifact.dataservice.factory;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.AbstractArtifactDataModelFactory;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.DataServiceProvider;
import com.emc.xcp.model.dataservice.provider.DataServiceProviderLocator;
import com.emc.xcp.model.dataservice.provider.IDataServiceFactory;

import java.util.Map;

public abstract class DataServiceArtifactDataModelFactory extends
		AbstractArtifactDataModelFactory {

	@Override
	public void copyArtifactDataModel(IArtifactManager artifactManager,Map<String, Object> options, ArtifactDataModel artifactCopy) {
		super.copyArtifactDataModel(artifactManager,options, artifactCopy);
		DataServiceProvider provider = DataServiceProviderLocator.INSTANCE.getDataServiceProvider(artifactCopy.getCategoryId());
		
		// With no provider, or a copy that is not a DataModel, the method ends after the base
		// copy; this check also guards the cast below.
		if(provider == null || !(artifactCopy instanceof  DataModel)){
			return;
		}
		IDataServiceFactory dataSourceFactory = provider.getDataServiceFactory();
		// A provider without a factory leaves the copy as the base copy made it.
		if(dataSourceFactory != null){
			dataSourceFactory.updateDataServiceContract(artifactManager, (DataModel) artifactCopy);
		}

	}
}
