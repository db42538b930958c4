/*
 * Supplies data source contracts. getServiceContractInstance creates a blank DataSourceContract,
 * and initializeServiceContract stamps it with the datasource's category as the implementation
 * category and with this factory's category ID, adding nothing else.
 */
package com.emc.xcp.artifact.datasourcehistorical.factory;

import com.emc.xcp.artifact.datasourcehistorical.model.datasourcehistorical.HistoricalDatasource;
import com.emc.xcp.model.dataservicecontract.DataServiceContract;
import com.emc.xcp.model.dataservicecontract.DataservicecontractFactory;

public class HistoricalDataSourceContractFactory extends
		HistoricalAbstractDataServiceContractFactory {

	protected HistoricalDataSourceContractFactory(String categoryID) {
		this.categoryID = categoryID;
	}

	@Override
	public DataServiceContract getServiceContractInstance() {
		DataServiceContract dataSourceContract = DataservicecontractFactory.eINSTANCE
				.createDataSourceContract();
		return dataSourceContract;
	}

	@Override
	protected void initializeServiceContract(
			DataServiceContract dataServiceContract,
			HistoricalDatasource datasource) {
		dataServiceContract.setImplCategoryId(datasource.getCategoryId());
		dataServiceContract.setCategoryId(categoryID);
	}
}
