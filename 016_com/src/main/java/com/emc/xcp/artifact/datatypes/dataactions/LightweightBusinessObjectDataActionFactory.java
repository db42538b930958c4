/*
 * Rebuilds a lightweight business object type's contracts, but only when the given model really is
 * a LightWeightBusinessObject; any other model is left untouched. It adds two data actions,
 * lightweight create and update, and only a plain read contract, with no default read variant.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.LightWeightBusinessObject;

import java.util.List;

public class LightweightBusinessObjectDataActionFactory extends DataTypeDataActionFactory {
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
		// The type check replaces the cast-and-assert used for documents and folders, so a wrong
		// model is silently ignored rather than failing.
		if(implDataModel instanceof LightWeightBusinessObject){
			LightWeightBusinessObject lightweightBo = (LightWeightBusinessObject)implDataModel;
			List<DataActionContract> contracts = lightweightBo.getDataActionContracts();
			for (DataActionContract contract : contracts) {
				ArtifactUtils.unresolve(contract, null);
			}
			contracts.clear();
			
			// Create uses the lightweight action type, unlike the standard create used for
			// documents and folders.
			DataActionContract createAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, lightweightBo, ActionTypeValue.CREATE_LIGHTWEIGHT);
			contracts.add(createAction);
			
			DataActionContract editAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, lightweightBo, ActionTypeValue.UPDATE);
			contracts.add(editAction);
			
			//create lightweight business object read data service
			List<DataSourceContract> dsContracts = lightweightBo.getDataSourceContracts();
			for (DataSourceContract contract : dsContracts) {
				ArtifactUtils.unresolve(contract, null);
			}
			dsContracts.clear();
			// Only the plain read is created, so the data source list holds one contract after
			// this call.
			dsContracts.add(createReadDataSerivceContract(artifactManager, lightweightBo, false));
		}
	}
}
