/*
 * Search-type provider: both methods ignore their arguments and return null, so callers get no row
 * set or data source from it.
 */
package com.emc.xcp.report.dsprovider.search;

import com.emc.xcp.report.dsprovider.IDataSourceProvider;

import java.util.Map;

import javax.sql.RowSet;

public class SearchDataSourceProvider implements IDataSourceProvider {

	@Override
	public RowSet getRowSet(String dsName, String namespace,String timeGranularity, Map params) throws Exception {
		return null;
	}

	@Override
	public Object getDataSource(String dsName) throws Exception {
		return null;
	}
}
