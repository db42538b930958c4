package com.emc.xcp.model.dataservice;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;

/**
 * Data Model Factory of the custom data source contract category: creates a DataSourceContract.
 */
public class DataSourceContractArtifactFactory extends CustomDataServiceContractArtifactFactory {

	@Override
	public DataModel createArtifactDataModel() {
		// Nothing is cached here; every call goes to the shared factory instance for the data
		// source contract.
		return DataservicecontractFactory.eINSTANCE.createDataSourceContract();
	}
}
