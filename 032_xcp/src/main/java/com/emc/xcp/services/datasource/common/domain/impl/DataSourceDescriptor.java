/*
 * Plain mutable holder for a data source's name, id and namespace, each read and written through
 * its own getter and setter with no checks or conversion.
 */
package com.emc.xcp.services.datasource.common.domain.impl;

import com.emc.xcp.services.datasource.common.domain.IDataSourceDescriptor;

/**
 * a set of default information attributes for the data source descriptor
 */
public class DataSourceDescriptor implements IDataSourceDescriptor {
	String name;
	String id;
	String namespace;
	
	/**
	 * All three fields stay null until their setters run; each getter returns the last value set.
	 */
	public DataSourceDescriptor() {}
	
    @Override
    public String getName() {
        return name;
    }
    @Override
    public void setName(final String dataSourceName) {
        this.name = dataSourceName;
    }
    @Override
    public String getId() {
        return id;
    }
    @Override
    public void setId(final String dataSourceId) {
        this.id =  dataSourceId;
    }
    @Override
    public String getNamespace() {
        return namespace;
    }
    @Override
    public void setNamespace(final String namespace) {
        this.namespace =  namespace;
    }
}
