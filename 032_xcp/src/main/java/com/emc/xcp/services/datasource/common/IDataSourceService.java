package com.emc.xcp.services.datasource.common;

import com.emc.xcp.services.datasource.common.domain.IDataSpec;

/**
 * Middle interface: extends {@link IDataSourceServiceInput} and is inherited
 * by {@link IDataSourceServiceOutput}.
 */
public interface IDataSourceService extends IDataSourceServiceInput {

	/**
	 * Name of the data source, separate from the id inherited from the input interface.
	 */
	public String getName();

	public void setName(String name);

	/**
	 * Data spec describing the data source.
	 */
	public IDataSpec getDataSpec();

	public void setDataSpec(IDataSpec dataSpec);
}
