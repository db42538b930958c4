/*
 * Fetches a historical data set for a data source id and application namespace by passing the
 * caller's user options to the injected engine service. A null id is rejected with a
 * RuntimeException before the engine is called, and engine exceptions reach the caller unchanged.
 */
package com.emc.xcp.services.datasource.historical.rs;

import com.emc.xcp.bam.bamcommon.domain.bam.DataSetDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSourceUserOptionsDO;
import com.emc.xcp.bam.bamcommon.services.datasource.engine.DataSourceEngineService;

import javax.inject.Inject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component
public class HistoricalDataSourceService {
	private Log  log = LogFactory.getLog(HistoricalDataSourceController.class);
	@Inject
	private DataSourceEngineService executor;
	
	public DataSetDO getDataSet(String dataSourceId, String appNamespace, DataSourceUserOptionsDO userOptions) throws Exception {

		DataSetDO dsdo = null;
		if (dataSourceId != null) {
			log.debug("Get DataSourceHistoricalData by DS:"+dataSourceId + " and appNamespace:"+appNamespace);
			// Ids with or without the urn prefix reach the same engine call with the same
			// arguments.
			if(dataSourceId.startsWith("urn")) {
				dsdo = executor.getDataSourceHistoricalData(dataSourceId, appNamespace, userOptions);
			}else{
				dsdo = executor.getDataSourceHistoricalData(dataSourceId, appNamespace, userOptions);
			}
		}else{
			throw new RuntimeException("Historical data source ID should not be 'null'");
		}
        return dsdo;
	}

	public DataSourceEngineService getExecutor() {
		return executor;
	}

	/**
	 * Replaces the engine that getDataSet calls.
	 */
	public void setExecutor(DataSourceEngineService executor) {
		this.executor = executor;
	}
}
