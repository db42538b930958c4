/*
 * Rebuilds a folder type's contracts the same way document types are handled, but with only
 * create, update and delete data actions. Old data action and data source contracts are each
 * passed to ArtifactUtils.unresolve before their lists are cleared. The data source list is then
 * refilled with a plain read contract followed by a default read contract.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.Folder;

import java.util.List;

public class FolderDataActionFactory extends DataTypeDataActionFactory {
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
		// Without assertions enabled, a model that is not a Folder fails at the cast below instead
		// of here.
		assert (implDataModel instanceof Folder);
		
		Folder folder= (Folder)implDataModel;
		List<DataActionContract> contracts = folder.getDataActionContracts();
		for (DataActionContract contract : contracts) {
			ArtifactUtils.unresolve(contract, null);
		}
		// Emptying the list first means repeated calls keep exactly three data actions.
		contracts.clear();
		
		DataActionContract createAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, folder, ActionTypeValue.CREATE);
		contracts.add(createAction);
		
		DataActionContract editAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, folder, ActionTypeValue.UPDATE);
		contracts.add(editAction);
		
		DataActionContract deleteAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, folder, ActionTypeValue.DELETE);
		contracts.add(deleteAction);
		
		//create folder read data service
		List<DataSourceContract> dsContracts = folder.getDataSourceContracts();
		for (DataSourceContract contract : dsContracts) {
			ArtifactUtils.unresolve(contract, null);
		}
		dsContracts.clear();
		dsContracts.add(createReadDataSerivceContract(artifactManager, folder, false));
		dsContracts.add(createReadDataSerivceContract(artifactManager, folder, true));
	}
}
