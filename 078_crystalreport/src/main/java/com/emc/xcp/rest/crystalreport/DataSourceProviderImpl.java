/*
 * Chooses and builds a new IDataSourceProvider for a data-source type string. getInstance returns
 * a new factory on each call, and getDataSourceProvider hands the type and contract to
 * getRestDataSourceProvider, which compares the type against the identifiers in
 * RuntimReportsConstants.
 */
package com.emc.xcp.rest.crystalreport;

import com.emc.xcp.model.dataservicecontract.DataSourceContract;
import com.emc.xcp.rest.crystalreport.dsproviders.BamDataSourceProvider;
import com.emc.xcp.rest.crystalreport.dsproviders.RestProcessDataSourceProvider;
import com.emc.xcp.rest.crystalreport.dsproviders.RestRealtimeDataSourceProvider;

/**
 * @description : Factory for getting a DataSourceProvider
 * 
 */
public class DataSourceProviderImpl {

	public IDataSourceProvider getDataSourceProvider(String dsType,
			String restContextPath, DataSourceContract dsContract) {
		return this.getRestDataSourceProvider(dsType, dsContract);
	} 

	public static DataSourceProviderImpl getInstance() {
		return new DataSourceProviderImpl();
	}

	private IDataSourceProvider getRestDataSourceProvider(String dsType, DataSourceContract dsContract) {
		// Matching is an exact, case-sensitive equals on dsType, so dsType must not be null.
		// BAM_DS and FULLTEXT_DS are not tested here, so they reach the final branch.
		if (dsType.equals(RuntimReportsConstants.REALTIME_DS)) {
			return new RestRealtimeDataSourceProvider();
		} else if (dsType.equals(RuntimReportsConstants.PROCESS_DS)) {
			return new RestProcessDataSourceProvider(dsContract);
		} else if (dsType.equals(RuntimReportsConstants.ALERT_QUERY_DS)) {
			// Alert queries reuse the realtime provider class, passing the alert-query type to its
			// constructor.
			return new RestRealtimeDataSourceProvider(RuntimReportsConstants.ALERT_QUERY_DS);
		} else {
			// Any type not matched above falls back to the BAM provider.
			return new BamDataSourceProvider();
		}
	}

}
