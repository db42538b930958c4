/*
 * Static access point for proxy creation, backed by one shared factory.
 */
package com.emc.xcp.persistence.documentum.proxy.utils;

import com.emc.xcp.persistence.documentum.proxy.IProxyFactory;
import com.emc.xcp.persistence.documentum.proxy.cglib.CglibProxyFactory;

import javax.persistence.EntityManager;

public class ProxyFactoryUtil {

	private static final String CGLIB = "CGLIB";

	private static final String COM_EMC_XCP_PERSISTENCE_DOCUMENTUM_PROXYFACTORY = "com.emc.xcp.persistence.documentum.proxy.proxyfactory";

	private static IProxyFactory proxyFactory;
	
	private static String factory = System.getProperty(COM_EMC_XCP_PERSISTENCE_DOCUMENTUM_PROXYFACTORY);

	static {
	    
            //default to the cglib factory
            proxyFactory = new CglibProxyFactory();
                
	}

	 public static IProxyFactory getProxyFactory() {
	        return proxyFactory;
	 }
	    
	/**
	 * Delegates to the shared factory, and so returns a CGLIB subclass proxy of entityClass.
	 */
	public static <T> T createProxy(Class<T> entityClass, String primaryKey,EntityManager em) {      
            return proxyFactory.createProxy(entityClass, primaryKey, em);      
	}

}
