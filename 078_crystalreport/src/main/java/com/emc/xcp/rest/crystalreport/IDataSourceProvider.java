package com.emc.xcp.rest.crystalreport;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.sql.RowSet;

/**
 * @description : Interface that is implemented by the 3 type of datasource
 *              provider - which have different mechanisms to return the data.
 *              <br>
 *              For BAM, it will return an implementation of jdbcRowSet<br>
 */
public interface IDataSourceProvider {
	/**
	 * Returns the rows a report reads; tg and userInputs are used only by providers that need
	 * them.
	 */
	public RowSet getRowSet(String dsName, String appNamespace, String tg,
			Map userInputs, HttpServletRequest request) throws Exception;

	/**
	 * Both shown providers return null here.
	 */
	public Object getDataSource(String dsName) throws Exception;
}
