/*
 * Supplies data action contracts. getServiceContractInstance creates a blank DataActionContract.
 * initializeServiceContract records the datasource's category as the implementation category, sets
 * this factory's own category ID, and attaches an EXPORT action type. The cast in
 * initializeServiceContract relies on the contract having come from getServiceContractInstance.
 */
package com.emc.xcp.artifact.datasourcehistorical.factory;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.model.dataservicecontract.ActionType;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;

public class HistoricalDataActionContractFactory extends
		HistoricalAbstractDataServiceContractFactory {

	/**
	 * Reached through getFactory, which passes the data action contract category ID that
	 * initializeServiceContract later stores.
	 */
	protected HistoricalDataActionContractFactory(String categoryID) {
		this.categoryID = categoryID;
	}

	@Override
	public DataServiceContract getServiceContractInstance() {
		DataServiceContract dataActionContract = DataservicecontractFactory.eINSTANCE
				.createDataActionContract();
		return dataActionContract;
	}

	@Override
	protected void initializeServiceContract(
			DataServiceContract dataServiceContract,
			HistoricalDatasource datasource) {
		dataServiceContract.setImplCategoryId(datasource.getCategoryId());
		dataServiceContract.setCategoryId(categoryID);
		DataActionContract actionContract = (DataActionContract) dataServiceContract;
		ActionType actiontype = DataservicecontractFactory.eINSTANCE
				.createActionType();
		actiontype.setType(ActionTypeValue.EXPORT);
		actionContract.setActionType(actiontype);

	}
}
