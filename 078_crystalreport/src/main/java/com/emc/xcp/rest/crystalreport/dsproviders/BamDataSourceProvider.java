/*
 * Supplies historical BAM data as a RowSet. getRowSet builds a DataSourceUserOptionsDO from the
 * time granularity, the server's relative-last-time setting and the runtime user inputs.
 * getDataSourceFromEngineService then fetches the dataSourceEngineService bean from the Spring
 * application context and asks it for the historical row set. getDataSource only logs and returns
 * null.
 */
package com.emc.xcp.rest.crystalreport.dsproviders;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSourceUserOptionsDO;
import com.emc.xcp.bam.bamcommon.services.datasource.engine.DataSourceEngineService;
import com.emc.xcp.rest.core.configuration.service.ServerConfigurationService;
import com.emc.xcp.rest.core.search.historical.util.ApplicationContextProvider;
import com.emc.xcp.rest.crystalreport.IDataSourceProvider;
import com.emc.xcp.rest.crystalreport.RuntimReportsConstants;

import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.sql.RowSet;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BamDataSourceProvider implements IDataSourceProvider {

	Log log = LogFactory.getLog(BamDataSourceProvider.class);
	

	@Override
	public Object getDataSource(String dsName) throws Exception {
		log.debug("getDataSource About to invoke remote method on BAM server");
		return null;
	}

	@Override
	public RowSet getRowSet(String dsName, String appNamespace, String tg,
			Map userInputs, HttpServletRequest request) throws Exception {
		log.debug("getRowSet About to invoke remote method on BAM server");
		DataSourceUserOptionsDO userOptions = new DataSourceUserOptionsDO();
		// A null or empty granularity defaults to DAILY. Any other value is upper-cased and must
		// name an AggregationTablesType constant, so daily becomes DAILY, while an unknown name
		// makes valueOf throw IllegalArgumentException.
		if ((tg == null) || (tg.equals("")))
			tg = DataSourceConsts.AggregationTablesType.DAILY.toString();

		userOptions.setAggregationGranularityType(DataSourceConsts.AggregationTablesType
				.valueOf(tg.toUpperCase()));

		ServerConfigurationService serverConfig = (ServerConfigurationService) ApplicationContextProvider
				.getApplicationContext().getBean("serverConfigurationService");
		// The configured relative-last-time string is parsed as an int; a non-numeric value throws
		// NumberFormatException.
		userOptions.setRelativeLastDateItems(Integer.parseInt(serverConfig
				.getRelativeLastTime()));
		// Iterate runtime input parameters and add to user options object
		if (userInputs != null) {
			// Keys and values are cast to String, so the map must hold only String entries. Each
			// key loses a leading input_ before it is added, while keys without that prefix pass
			// unchanged.
			Iterator paramsIt = userInputs.entrySet().iterator();

			while (paramsIt.hasNext()) {
				log.debug("getRowSet - add runtime user inputs");
				Map.Entry pairs = (Map.Entry) paramsIt.next();
				// Remove "input_" prefix from property key
				userOptions.addRuntimeInput(StringUtils.removeStart(
						(String) pairs.getKey(), RuntimReportsConstants.KEY_RUNTIME_INPUT_PREFIX), (String) pairs.getValue());
			}
		}
		RowSet bamRowSet = getDataSourceFromEngineService(dsName, appNamespace,
				userOptions);
		// Logs the fetch size rather than the row count, and dereferences the result, so a null
		// row set from the engine throws here.
		log.debug("Bam Data Source is available : Size = "
				+ bamRowSet.getFetchSize());
		return bamRowSet;
	}

	public RowSet getDataSourceFromEngineService(String dsName,
			String appNamespace, DataSourceUserOptionsDO userOptions)
			throws Exception {
		log.debug("Generating BAM Server Context");
		DataSourceEngineService dataSourceEngineService = (DataSourceEngineService) ApplicationContextProvider
				.getApplicationContext().getBean("dataSourceEngineService");
		log.debug("DataSourceEngineService Bean Available  = "
				+ (dataSourceEngineService != null));
		log.debug("Invoking dataSourceEngineService.getDataSourceHistoricalRowSet by: Namespace="
				+ appNamespace + " and dsName= " + dsName);
		return dataSourceEngineService.getDataSourceHistoricalRowSet(dsName,
				appNamespace, userOptions);

	}

}
