/*
 * Exposes a shared factory instance, created once with the interface, for obtaining config
 * managers.
 */
package com.emc.xcp.runconfiguration;

import internal.com.emc.xcp.runconfiguration.ConfigManagerFactory;

public interface IConfigManagerFactory {
	
	/*
	 * ConfigManagerFactory singleton
	 */
	public final IConfigManagerFactory INSTANCE= new ConfigManagerFactory(); 
	
	public IConfigManager createConfigManager();	

}
