/*
 * Supplies data source contracts by filtering artifacts. getAllDataServiceContracts walks the
 * artifacts in the inherited implCategoryId and keeps only those whose data model is a
 * DataSourceContract. getAllDataServiceContractsByImplModel applies the same test to one given
 * model. updateDataServiceContract is a no-op.
 */
package com.emc.xcp.artifact.dataservice.factory.datasource;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.AbstractDataActionFactory;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;

import java.util.ArrayList;
import java.util.Collection;

public class DataSourceContractFactory extends AbstractDataActionFactory {
	@Override
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
		return;
	}

	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {
		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		// Any artifact in the category whose model is another type is ignored, so an empty
		// category or no match gives an empty list.
		Collection<IArtifact> datasourceArtifacts = artifactManager.getArtifactsByCategory(implCategoryId);
		for (IArtifact artifact : datasourceArtifacts) {
			ArtifactDataModel dataModel = artifact.getArtifactDataModel();
			if (dataModel instanceof DataSourceContract) {
				contracts.add((DataSourceContract) dataModel);
			}
		}
		return contracts;
	}

	@Override
    public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(IArtifactManager artifactManager, DataModel implDataModel) {
		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		// The result holds the model when it is a data source contract and is empty otherwise.
		if (implDataModel instanceof DataSourceContract) {
			contracts.add((DataSourceContract) implDataModel);
		}
		return contracts;
	}
}
