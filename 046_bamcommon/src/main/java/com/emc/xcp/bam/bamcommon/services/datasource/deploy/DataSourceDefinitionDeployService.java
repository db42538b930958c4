package com.emc.xcp.bam.bamcommon.services.datasource.deploy;

import com.emc.xcp.bam.bamcommon.exceptions.BamRuntimeException;

import java.util.Map;
import java.util.Set;

public interface DataSourceDefinitionDeployService {

    
    /**
     * Execute creating historical tables if is currently not exist
     * @return op status
     */
    public int saveHistoricalDataSources(String namespace) throws BamRuntimeException;
    
   
    /**
     * Drops every data source of the namespace and returns an op status.
     */
    public int dropAllDatasources(String namespace) throws BamRuntimeException;

	/**
	 * Removes only the aggregation jobs of the namespace, not its tables.
	 */
	public void dropAggregationJobsOnNamespace(String namespace);
	
	/**
	 * Gets map that contains tables structure for a given namespace
	 * @param namespace
	 * @return the tables structure map
	 */
	public Map<String, Map<String, Set<String>>> getEntitiesToInstall(String namespace);   

}
