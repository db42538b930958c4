/*
 * Rebuilds a cabinet's data service contracts from scratch. Old action contracts and data source
 * contracts are each unresolved, then the lists are cleared. New create, update and delete action
 * contracts come from DataTypeDataActionUtility, and two read contracts come from the inherited
 * createReadDataSerivceContract, called with false and then true.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.Cabinet;

import java.util.List;

public class CabinetDataActionFactory extends DataTypeDataActionFactory
{
    @Override
    public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel)
    {
        // Checked only when assertions are enabled; with them off, a non-cabinet model fails at
        // the cast below with ClassCastException.
        assert (implDataModel instanceof Cabinet);
        Cabinet cabinet = (Cabinet) implDataModel;
        
        // Create Actions
        List<DataActionContract> contracts = cabinet.getDataActionContracts();
        for (DataActionContract contract : contracts)
        {
            // Each old contract must be unresolved before clear, while it is still reachable
            // through the list.
            ArtifactUtils.unresolve(contract, null);
        }
        contracts.clear();
        
        DataActionContract createAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, cabinet, ActionTypeValue.CREATE);
        contracts.add(createAction);
        
        DataActionContract editAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, cabinet, ActionTypeValue.UPDATE);
        contracts.add(editAction);
        
        DataActionContract deleteAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, cabinet, ActionTypeValue.DELETE);
        contracts.add(deleteAction);
        
        // Read Data Service Contract
        List<DataSourceContract> dsContracts = cabinet.getDataSourceContracts();
        for (DataSourceContract contract : dsContracts)
        {
            // Data source contracts follow the same unresolve-then-clear order before the two read
            // contracts are added.
            ArtifactUtils.unresolve(contract, null);
        }
        dsContracts.clear();
        
        dsContracts.add(createReadDataSerivceContract(artifactManager, cabinet, false));
        dsContracts.add(createReadDataSerivceContract(artifactManager, cabinet, true));
    }
}
