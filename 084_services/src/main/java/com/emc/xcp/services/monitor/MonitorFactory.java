package com.emc.xcp.services.monitor;

/**
 * The interface for all Monitor Factory.
 */
public interface MonitorFactory
{

	/**
	 * Start.
	 *
	 * @param service the service
	 * @return the monitor
	 */
	Monitor start(String service);
	
}
