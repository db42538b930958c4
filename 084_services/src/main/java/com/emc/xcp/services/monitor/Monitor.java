package com.emc.xcp.services.monitor;

/**
 * The Interface Monitor.
 */
public interface Monitor {

	/**
	 * Start.
	 *
	 * @return the monitor
	 */
	public Monitor start();
	
	/**
	 * Stop.
	 *
	 * @return the monitor
	 */
	public Monitor stop();
}
