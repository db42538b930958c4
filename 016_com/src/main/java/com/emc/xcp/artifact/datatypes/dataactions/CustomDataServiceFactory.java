/*
 * Data action factory for custom data services, whose contracts are stored as standalone
 * artifacts. Listing gathers every artifact in the data source contract and data action contract
 * categories and casts each model to DataServiceContract, data sources first. Lookup by
 * implementing model or by primary model returns that model alone when it is itself a contract,
 * and an empty list otherwise. Updating a contract does nothing here.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservice.provider.AbstractDataActionFactory;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class CustomDataServiceFactory extends AbstractDataActionFactory
{
    /**
     * Left empty, so update calls made through this factory change no model.
     */
    @Override
    public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel)
    {
    }

    @Override
    public Collection<? extends DataServiceContract> getAllDataServiceContracts(IArtifactManager artifactManager)
    {
        Collection<DataServiceContract> dataModels = new ArrayList<>();
        Set<IArtifact> customDataServices = artifactManager
                .getArtifactsByCategory("com.emc.xcp.artifact.dataservice.datasourcecontract");
        for (IArtifact customDataServiceArtifact : customDataServices)
        {
            // The cast throws ClassCastException if an artifact in this category holds a model
            // that is not a DataServiceContract.
            dataModels.add((DataServiceContract) customDataServiceArtifact.getArtifactDataModel());
        }

        customDataServices = artifactManager
                .getArtifactsByCategory("com.emc.xcp.artifact.dataservice.dataactioncontract");
        for (IArtifact customDataServiceArtifact : customDataServices)
        {
            dataModels.add((DataServiceContract) customDataServiceArtifact.getArtifactDataModel());
        }
        return dataModels;
    }

    @Override
    public Collection<? extends DataServiceContract> getAllDataServiceContractsByImplModel(IArtifactManager artifactManager, DataModel implDataModel)
    {
        Collection<DataServiceContract> dataModels = new ArrayList<>();
        // A model that is not a contract yields an empty, never null, list.
        if (implDataModel instanceof DataServiceContract)
        {
            dataModels.add((DataServiceContract) implDataModel);
        }
        return dataModels;
    }

    @Override
	public Collection<? extends DataServiceContract> getDataServiceContractsByPrimaryModel(
			IArtifactManager artifactManager, DataModel priaryDataModel)
	{
		// The primary model gets exactly the same treatment as the implementing model.
		return getAllDataServiceContractsByImplModel(artifactManager, priaryDataModel);
	}

}
