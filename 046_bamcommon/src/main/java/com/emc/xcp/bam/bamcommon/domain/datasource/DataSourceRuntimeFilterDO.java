package com.emc.xcp.bam.bamcommon.domain.datasource;

/**
 * A filter a data source applies to its events at run time.
 */
public class DataSourceRuntimeFilterDO extends ArtifactDO {

	/**
	 * Changing this value stops earlier serialized filters from deserializing.
	 */
	private static final long serialVersionUID = -5236125470297011840L;

}
