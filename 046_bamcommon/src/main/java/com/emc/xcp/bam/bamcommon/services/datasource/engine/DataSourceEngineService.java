/*
 * Declares reads of historical data for a named data source, shaped by DataSourceUserOptionsDO
 * options and returned either as a javax.sql RowSet or as a DataSetDO. Every method declares a
 * plain Exception.
 */
package com.emc.xcp.bam.bamcommon.services.datasource.engine;

import com.emc.xcp.bam.bamcommon.domain.bam.DataSetDO;
import com.emc.xcp.bam.bamcommon.domain.bam.DataSourceUserOptionsDO;

import javax.sql.RowSet;

public interface DataSourceEngineService {

    public RowSet getDataSourceHistoricalRowSet(String dataSourceName, DataSourceUserOptionsDO dsuo) throws Exception; 
    
    public RowSet getDataSourceHistoricalRowSet(String dataSourceName, String dataSourceStructureName, DataSourceUserOptionsDO dsuo) throws Exception;    

    public DataSetDO getDataSourceHistoricalData(String dataSourceName, DataSourceUserOptionsDO dsuo) throws Exception; 
    
    /**
     * In this overload the structure name comes before the data source name, the reverse of the
     * RowSet overload's order.
     */
    public DataSetDO getDataSourceHistoricalData (String dataSourceStructureName, String dataSourceName, DataSourceUserOptionsDO dsuo) throws Exception;

}
