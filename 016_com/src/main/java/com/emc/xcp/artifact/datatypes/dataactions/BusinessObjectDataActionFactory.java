/*
 * Rebuilds a business object's data service contracts from scratch. The existing action contracts
 * and data source contracts are each unresolved and then removed. Create, update and delete action
 * contracts are then built by DataTypeDataActionUtility and added in that order. Two read
 * contracts come from the inherited createReadDataSerivceContract, first with false and then with
 * true.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.BusinessObject;

import java.util.List;

public class BusinessObjectDataActionFactory extends DataTypeDataActionFactory
{
    @Override
    public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel)
    {
        // The assert runs only with assertions enabled; otherwise a wrong model type fails at the
        // cast below with ClassCastException.
        assert (implDataModel instanceof BusinessObject);
        BusinessObject bo = (BusinessObject) implDataModel;
        
        // Create Actions
        List<DataActionContract> contracts = bo.getDataActionContracts();
        for (DataActionContract contract : contracts)
        {
            // Unresolve runs on each old contract while the list still holds it; clearing first
            // would skip them all.
            ArtifactUtils.unresolve(contract, null);
        }
        contracts.clear();
        
        DataActionContract createAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, bo, ActionTypeValue.CREATE);
        contracts.add(createAction);
        
        DataActionContract editAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, bo, ActionTypeValue.UPDATE);
        contracts.add(editAction);
        
        DataActionContract deleteAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, bo, ActionTypeValue.DELETE);
        contracts.add(deleteAction);
        
        // Read Data Service Contract
        List<DataSourceContract> dsContracts = bo.getDataSourceContracts();
        for (DataSourceContract contract : dsContracts)
        {
            // Same order for data source contracts: unresolve each one, then clear, then add the
            // fresh read contracts.
            ArtifactUtils.unresolve(contract, null);
        }
        dsContracts.clear();
        
        dsContracts.add(createReadDataSerivceContract(artifactManager, bo, false));
        dsContracts.add(createReadDataSerivceContract(artifactManager, bo, true));
    }
}
