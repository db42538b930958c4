/*
 * Fetches historical report rows from the BAM data source engine. getRowSet turns the granularity
 * and the runtime parameters into a user-options object, then getDataSourceFromEngineService looks
 * up the engine bean in a Spring context and asks it for the row set. The Spring context is loaded
 * from the historical XML file once per provider instance.
 */
package com.emc.xcp.report.dsprovider.bam;

import com.emc.xcp.bam.bamcommon.bam.cnst.DataSourceConsts;
import com.emc.xcp.bam.bamcommon.clientapp.BamClientApplicationContext;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSourceUserOptionsDO;
import com.emc.xcp.bam.bamcommon.services.datasource.engine.DataSourceEngineService;
import com.emc.xcp.report.dsprovider.IDataSourceProvider;

import java.util.Iterator;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class BamDataSourceProvider implements IDataSourceProvider {
	
	Log log = LogFactory.getLog(BamDataSourceProvider.class);
	/**
	 * Loaded when the provider is constructed, so each provider the factory creates reads the XML
	 * configuration again; a missing or broken file makes construction fail.
	 */
	ApplicationContext bamServicesContext = new ClassPathXmlApplicationContext(
	"/com/emc/xcp/config/app/applicationContext-historical.xml");

	@Override
	public Object getDataSource(String dsName) throws Exception {
		log.debug("getDataSource About to invoke remote method on BAM server");
		// Only logs, and the result is always null.
		return null;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public RowSet getRowSet(String dsName, String namespace, String timeGranularity, Map params ) throws Exception {
		log.debug("getRowSet About to invoke remote method on BAM server");
		DataSourceUserOptionsDO userOptions = new DataSourceUserOptionsDO();
		// A null or empty granularity defaults to DAILY.
		if(timeGranularity == null || timeGranularity.equals("")){
			timeGranularity = DataSourceConsts.AggregationTablesType.DAILY.toString();
		}
		// Upper-casing lets "daily" match DAILY; a name with no matching constant makes valueOf
		// throw IllegalArgumentException.
		userOptions.setAggregationGranularityType(DataSourceConsts.AggregationTablesType.valueOf(timeGranularity.toUpperCase()));
		if(params != null){
			Iterator paramsIt = params.entrySet().iterator();
			while(paramsIt.hasNext()){
				log.debug("getRowSet - add runtime user inputs");
				// Keys and values are cast to String, so a non-String entry throws
				// ClassCastException.
				Map.Entry pairs = (Map.Entry)paramsIt.next();
				// parameter names carry the "input_" prefix, which is stripped here
				userOptions.addRuntimeInput(StringUtils.removeStart((String)pairs.getKey(),"input_"), (String)pairs.getValue());
			}
		}
		RowSet bamRowSet = getDataSourceFromEngineService(dsName, namespace, userOptions);
		
		log.debug("Bam Data Source is available : Size = " + bamRowSet.getFetchSize());
		return bamRowSet;
	}
	
	/**
	 * Wraps the shared Spring context in a new BamClientApplicationContext on each call, fetches
	 * the dataSourceEngineService bean and returns its historical row set for the given name and
	 * namespace.
	 */
	public RowSet getDataSourceFromEngineService(String dsName,String appNamespace, DataSourceUserOptionsDO userOptions) throws Exception{

		log.debug("Generating BAM Server Context");
			BamClientApplicationContext userAppCtx = new BamClientApplicationContext(
					bamServicesContext);
			DataSourceEngineService dataSourceEngineService = (DataSourceEngineService) userAppCtx
					.getBean("dataSourceEngineService");
			log.debug("DataSourceEngineService Bean Available  = "	+ (dataSourceEngineService != null));
			log.debug("Invoking dataSourceEngineService.getDataSourceHistoricalRowSet by: Namespace="+appNamespace+ " and dsName= "+ dsName);
			return dataSourceEngineService.getDataSourceHistoricalRowSet(dsName,appNamespace,
					userOptions);
		}

}
