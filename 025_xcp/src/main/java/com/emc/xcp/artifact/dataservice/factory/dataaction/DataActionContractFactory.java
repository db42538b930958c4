/*
 * Supplies data action contracts by filtering artifacts. getAllDataServiceContracts scans the
 * artifacts in the inherited implCategoryId and keeps those whose data model is a
 * DataActionContract. getAllDataServiceContractsByImplModel applies the same type test to a single
 * given model. updateDataServiceContract does nothing.
 */
package com.emc.xcp.artifact.dataservice.factory.dataaction;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.ArtifactDataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.AbstractDataActionFactory;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.ArrayList;
import java.util.Collection;

public class DataActionContractFactory extends AbstractDataActionFactory {
	@Override
    public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
		return;
	}

	@Override
    public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {
		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		// Artifacts whose model is not a data action contract are skipped, so the returned list
		// may be empty but is never null.
		Collection<IArtifact> datasourceArtifacts = artifactManager.getArtifactsByCategory(implCategoryId);
		for (IArtifact artifact : datasourceArtifacts) {
			ArtifactDataModel dataModel = artifact.getArtifactDataModel();
			if (dataModel instanceof DataActionContract) {
				contracts.add((DataActionContract) dataModel);
			}
		}
		return contracts;
	}

	@Override
    public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(IArtifactManager artifactManager, DataModel implDataModel) {
		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		// The result holds zero or one element: the model itself when it is a data action
		// contract, otherwise nothing.
		if (implDataModel instanceof DataActionContract) {
			contracts.add((DataActionContract) implDataModel);
		}
		return contracts;
	}
}
