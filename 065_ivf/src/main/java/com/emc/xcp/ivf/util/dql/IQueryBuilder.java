package com.emc.xcp.ivf.util.dql;

/**
 * Classes which need to execute queries, should implement
 * this interface to generate dql.
 *
 */
public interface IQueryBuilder {
	/**
	 * Returns the DQL text that DqlQuery executes.
	 */
	public String getQuery();
}
