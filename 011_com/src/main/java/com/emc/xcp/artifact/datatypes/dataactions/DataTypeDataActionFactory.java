/*
 * Collects the data service contracts that data types carry, for a factory whose artifact category
 * comes from the inherited implCategoryId. Both methods read a DataType's data action contracts
 * and, when that list is non-null and non-empty, its data source contracts, merging them into a
 * fresh collection with actions ahead of sources. Models that are not a DataType contribute
 * nothing.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.AbstractDataActionFactory;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.DataType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DataTypeDataActionFactory extends AbstractDataActionFactory {
	
	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager) {
		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		// Scans every artifact in this factory's category; the result follows the manager's
		// collection order, and within each artifact its action contracts come before its source
		// contracts.
		Collection<IArtifact> datasourceArtifacts = artifactManager.getArtifactsByCategory(implCategoryId);
		for (IArtifact artifact : datasourceArtifacts) {
			DataModel dataModel = artifact.getDataModel();
			if (dataModel instanceof DataType) {
				List<DataActionContract> dataActionsContracts = ((DataType) dataModel).getDataActionContracts();
				// The action list is added as is, while the source list below is added only when
				// it is non-null and non-empty.
				contracts.addAll(dataActionsContracts);
				
				List<DataSourceContract> dataSourceContracts = ((DataType) dataModel).getDataSourceContracts();
				if(dataSourceContracts!=null && dataSourceContracts.size()>0){
					contracts.addAll(dataSourceContracts);
				}
			}
		}
		return contracts;
	}

	@Override
	public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(IArtifactManager artifactManager, DataModel implDataModel) {
		Collection<DataServiceContract> contracts = new ArrayList<DataServiceContract>();
		// A model that is not a DataType yields an empty collection rather than null.
		if (implDataModel instanceof DataType) {
			List<DataActionContract> dataActionsContracts = ((DataType) implDataModel).getDataActionContracts();
			contracts.addAll(dataActionsContracts);
			
			List<DataSourceContract> dataSourceContracts = ((DataType) implDataModel).getDataSourceContracts();
			if(dataSourceContracts!=null && dataSourceContracts.size()>0){
				contracts.addAll(dataSourceContracts);
			}
		}
		return contracts;
	}

}
