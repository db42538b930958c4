package com.emc.xcp.services.datasource.common.domain;

/**
 * a general interface that describes a data source
 */
public interface IDataSourceDescriptor {

	/**
	 * getName returns name of the data source
	 * @return the data source name
	 */
	String getName();
	/**
	 * setName sets the name value for the data source
	 * @param name name to set for the data source
	 */
	void setName(final String name);
	
	/**
	 * getId returns the id of the data source
	 * @return the data source id
	 */
	String getId();
	/**
	 * setId sets an id value for the data source
	 * @param id id to be set for the data source
	 */
	void setId(final String id);
	
	/**
	 * getNamespace returns the namespace of the data source
	 * @return the data source namespace
	 */
	String getNamespace();
	/**
	 * setNamespace sets a namespace value for the data source
	 * @param namespace to be set for the data source
	 */
	void setNamespace(final String namespace);
	
}
