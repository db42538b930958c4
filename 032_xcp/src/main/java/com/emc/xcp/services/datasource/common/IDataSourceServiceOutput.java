package com.emc.xcp.services.datasource.common;

/**
 * Defines constraints for a data source service to return the result
 */
public interface IDataSourceServiceOutput extends IDataSourceService {
}
