/*
 * Rebuilds the data action contracts of a business object from scratch. The live contract list is
 * emptied, then DataTypeDataActionUtility builds one contract each for create, update and delete,
 * and they are appended in that order. Any contract the object held before is discarded.
 */
package com.emc.xcp.artifact.datatypes.dataactions;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactManager;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.BusinessObject;

import java.util.List;

public class BusinessObjectDataActionFactory extends DataTypeDataActionFactory {

	@Override
	public void updateDataServiceContract(IArtifactManager artifactManager, DataModel implDataModel) {

		// The assertion runs only when assertions are enabled; otherwise a model that is not a
		// BusinessObject fails with ClassCastException on the cast below.
		assert (implDataModel instanceof BusinessObject);

		BusinessObject bo = (BusinessObject) implDataModel;

		// Clear All
		bo.getDataActionContracts().clear();

		List<DataActionContract> contracts = bo.getDataActionContracts();
		contracts.clear();

		// Add Create DS
		DataActionContract createAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, bo,
				ActionTypeValue.CREATE);
		// The object's own contract list is modified in place, so each add changes the business
		// object directly.
		contracts.add(createAction);

		// Add Edit DS
		DataActionContract editAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, bo,
				ActionTypeValue.UPDATE);
		contracts.add(editAction);

		DataActionContract deleteAction = DataTypeDataActionUtility.createDataActionContract(artifactManager, bo,
				ActionTypeValue.DELETE);
		contracts.add(deleteAction);

	}
}
