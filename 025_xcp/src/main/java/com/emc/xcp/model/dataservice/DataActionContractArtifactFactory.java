package com.emc.xcp.model.dataservice;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;

/**
 * Data Model Factory of the custom data action contract category: creates a DataActionContract.
 */
public class DataActionContractArtifactFactory extends CustomDataServiceContractArtifactFactory {

	@Override
	public DataModel createArtifactDataModel() {
		// Nothing is cached here; every call goes to the shared factory instance for the data
		// action contract.
		return DataservicecontractFactory.eINSTANCE.createDataActionContract();
	}
}
