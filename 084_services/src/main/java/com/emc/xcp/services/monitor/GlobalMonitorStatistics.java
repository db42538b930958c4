package com.emc.xcp.services.monitor;

import java.util.Date;

/**
 * The Interface GlobalMonitorStatistics.
 */
public interface GlobalMonitorStatistics {
	
	/**
	 * Gets the calls count.
	 *
	 * @return the calls count
	 */
	public long getCallsCount();
	
	/**
	 * Gets the total call time.
	 *
	 * @return the total call time
	 */
	public long getTotalCallTime();
	
	/**
	 * Gets the last access time.
	 *
	 * @return the last access time
	 */
	public Date getLastAccessTime();
	
	/**
	 * Last call time.
	 *
	 * @param group the group
	 * @return the last call time
	 */
	public long lastCallTime(String group);
	
	/**
	 * Call count.
	 *
	 * @param group the group
	 * @return the call count
	 */
	public long callCount(String group);
	
	/**
	 * Average call time.
	 *
	 * @param group the group
	 * @return the average call time
	 */
	public long averageCallTime(String group);

	/**
	 * Total call time.
	 *
	 * @param group the group
	 * @return the total call time
	 */
	public long totalCallTime(String group);
	
	/**
	 * Minimum call time.
	 *
	 * @param group the group
	 * @return the minimum call time
	 */
	public long minimumCallTime(String group);
	
	/**
	 * Maximum call time.
	 *
	 * @param group the group
	 * @return the maximum call time
	 */
	public long maximumCallTime(String group);

}
