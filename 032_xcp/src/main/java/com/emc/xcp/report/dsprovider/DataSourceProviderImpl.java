/*
 * Chooses a data source provider by type string: the historical artifact type and any unknown type
 * get a new BAM provider, and the search type gets the search provider.
 */
package com.emc.xcp.report.dsprovider;

import com.emc.xcp.report.dsprovider.bam.BamDataSourceProvider;
import com.emc.xcp.report.dsprovider.search.SearchDataSourceProvider;

public class DataSourceProviderImpl {

	public IDataSourceProvider getDataSourceProvider(String dsType) {
		IDataSourceProvider dsProvider = null;

		// A null dsType throws NullPointerException at this first equals.
		if (dsType.equals("com.emc.xcp.artifact.datasourcehistorical"))
			dsProvider = new BamDataSourceProvider();
		else if (dsType.equals("com.emc.xcp.builder.search"))
			dsProvider = new SearchDataSourceProvider();
		else
			// Any other type falls back to the BAM (historical) provider
			dsProvider = new BamDataSourceProvider();
		return dsProvider;
	}

	/**
	 * Returns a fresh factory on every call; no instance is cached.
	 */
	public static DataSourceProviderImpl getInstance() {
		return new DataSourceProviderImpl();
	}

}
