/*
 * Rebuilds a folder type's data action contracts in place: the list is emptied, then create,
 * update and delete contracts are appended in that order. Each is built by
 * DataTypeDataActionUtility from the artifact manager, the folder and the action type value, and
 * folders get a create contract where documents get an import one.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.Folder;

import java.util.List;

/**
 * Factory to provide contract for Folder.
 */
public class FolderDataActionFactory extends DataTypeDataActionFactory {

    @Override
    public void updateDataServiceContract(final IArtifactManager artifactManager, DataModel implDataModel) {
        // Callers must pass a Folder; with assertions disabled, any other model fails at the cast
        // below with a ClassCastException.
        assert (implDataModel instanceof Folder);
        Folder folder = (Folder) implDataModel;

        folder.getDataActionContracts().clear();
        List<DataActionContract> contracts = folder.getDataActionContracts();
        contracts.clear();
        // Create Data Action Contract for adding
        DataActionContract createAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, folder, ActionTypeValue.CREATE);
        contracts.add(createAction);
        // Create Data Action Contract for editing
        DataActionContract editAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, folder, ActionTypeValue.UPDATE);
        contracts.add(editAction);
        // Create Data Action Contract for deleting
        DataActionContract deleteAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, folder, ActionTypeValue.DELETE);
        contracts.add(deleteAction);
    }
}
