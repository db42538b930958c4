/*
 * Rebuilds a lightweight document type's contracts, but only when the given model is a
 * LightWeightDocument; other models are left as they are. Three data actions are added in order:
 * update, import and import new version. Lightweight documents get no create or delete action
 * here, and only a plain read contract with no default read.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.artifactmanager.util.ArtifactUtils;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.model.datatypes.LightWeightDocument;

import java.util.List;

public class LightweightDocumentDataActionFactory extends
		DataTypeDataActionFactory {
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {
		// A model of another type falls through and keeps its existing contracts unchanged.
		if(implDataModel instanceof LightWeightDocument){
			LightWeightDocument lightweightDoc = (LightWeightDocument)implDataModel;
			List<DataActionContract> contracts = lightweightDoc.getDataActionContracts();
			for (DataActionContract contract : contracts) {
				ArtifactUtils.unresolve(contract, null);
			}
			contracts.clear();
			
			// Update comes first because this factory builds no create action.
			DataActionContract editAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, lightweightDoc, ActionTypeValue.UPDATE);
			contracts.add(editAction);
			
			DataActionContract importAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, lightweightDoc, ActionTypeValue.IMPORT);
			contracts.add(importAction);
			
			DataActionContract importNewVersionAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, lightweightDoc, ActionTypeValue.IMPORT_NEW_VERSION);
			contracts.add(importNewVersionAction);
			
			//create lightweight document read data service
			List<DataSourceContract> dsContracts = lightweightDoc.getDataSourceContracts();
			for (DataSourceContract contract : dsContracts) {
				ArtifactUtils.unresolve(contract, null);
			}
			// Old read contracts are unresolved and removed so that exactly one plain read
			// remains.
			dsContracts.clear();
			dsContracts.add(createReadDataSerivceContract(artifactManager, lightweightDoc, false));
		}
	}
}
