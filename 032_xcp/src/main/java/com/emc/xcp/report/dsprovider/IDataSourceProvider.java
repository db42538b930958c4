/*
 * Contract for fetching report data by name, as a row set or a raw source object.
 */
package com.emc.xcp.report.dsprovider;

import java.util.Map;

import javax.sql.RowSet;

public interface IDataSourceProvider {

	public RowSet getRowSet(String dsName, String namespace, String timeGranularity, Map params ) throws Exception;
	public Object getDataSource(String dsName) throws Exception;
}
