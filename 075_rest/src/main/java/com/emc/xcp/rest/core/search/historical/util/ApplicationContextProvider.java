/*
 * Holds the Spring application context in a static field once the container calls
 * setApplicationContext, letting static callers reach it; it is null until then.
 */
package com.emc.xcp.rest.core.search.historical.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ApplicationContextProvider implements ApplicationContextAware  {

	private static ApplicationContext applicationContext = null;
	
	public static ApplicationContext getApplicationContext() {
		return applicationContext;
	}
		
	@Override
	public void setApplicationContext(ApplicationContext appContext)
			throws BeansException {
      applicationContext = appContext;
	}

}
