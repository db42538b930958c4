/*
 * Declares execution steps for a DataSourceDO that each return a DataSetDO: a basic step, two
 * aggregation steps, calculations on a named table or on computed columns, and retrieval of data
 * for an event at a step number.
 */
package com.emc.xcp.bam.bamcommon.services.datasource.engine;

import com.emc.xcp.bam.bamcommon.domain.bam.DataSetDO;
import com.emc.xcp.bam.bamcommon.domain.datasource.DataSourceDO;
import com.emc.xcp.bam.bamcommon.domain.datasource.DataSourceEventDO;

public interface DataSourceExecutionService {
    

    public DataSetDO executeCalculation(DataSourceDO dataSource, DataSetDO dataSetDO, String tableName);
    
    public DataSetDO executeDataSourceBasicStep(DataSourceDO dataSourceDO,int dataSourceId);
    
    /**
     * Both aggregation steps take an existing DataSetDO as input alongside the DataSourceDO, as
     * executeCalculation does.
     */
    public DataSetDO executeDataSourceAggregationStep(DataSourceDO dataSourceDO, DataSetDO dataSetDO);
   
    public DataSetDO executeDataSourceAggregationSameStep(DataSourceDO dataSourceDO, DataSetDO dataSetDO);
    
    public DataSetDO retriveDataSourceDataPerEvent(DataSourceEventDO event, int step);
    
    public DataSetDO executeComputedColumnsCalculation(DataSourceDO dataSourceDO , DataSetDO dataSetForExecutionDO);

  
}
