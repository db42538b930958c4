/*
 * Data source factory for work queues whose category id and contract lookups all return null and
 * whose contract update does nothing.
 */
package com.emc.xcp.artifact.search.factory.tasklist;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.AbstractDataSourceFactory;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.Collection;

@SuppressWarnings("restriction")
public class WorkqueueDataSourceFactory extends AbstractDataSourceFactory {

	protected String getArtifactCategoryId() {
		return null;
	}

	/**
	 * Leaves the model unchanged; WorkqueueDataSourceGenerator is what fills the work-queue
	 * contract.
	 */
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
	}

	public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {
		return null;
	}

	public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(
			IArtifactManager artifactManager, DataModel implDataModel) {
		return null;
	}

}
