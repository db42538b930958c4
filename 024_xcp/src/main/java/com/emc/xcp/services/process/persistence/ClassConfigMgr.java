/*
 * Process-wide singleton cache of ClassConfig objects keyed by class name. On the first request
 * for a class, the config is built through ProcessUtil.getClassConfig and kept for every later
 * call.
 */
package com.emc.xcp.services.process.persistence;

import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClassConfigMgr {

	private static ClassConfigMgr instance = new ClassConfigMgr();
	
	private static final Log logger= LogFactory.getLog(ClassConfigMgr.class);

	private ClassConfigMgr(){
	}
	
	public static ClassConfigMgr getInstance(){
		return instance;
	}
	
	private Map<String, ClassConfig> classnameToProcessConfigMap = new Hashtable<String, ClassConfig>();
	
	/**
	 * Double-checked lookup. The Hashtable read outside the lock serves entries already cached.
	 * Only a miss takes the lock and checks again, so concurrent first callers for one class build
	 * its config once. Two classes with the same name from different class loaders share one
	 * entry.
	 */
	public ClassConfig getClassConfig(Class clazz) {
		ClassConfig processClassConfig = classnameToProcessConfigMap.get(clazz.getName());
		if (null == processClassConfig) {
			synchronized (this) {
				processClassConfig = classnameToProcessConfigMap.get(clazz.getName());
				if (null == processClassConfig) {
					logger.debug("Creating cache for the class " + clazz.getName());
					processClassConfig = ProcessUtil.getClassConfig(clazz);
					classnameToProcessConfigMap.put(clazz.getName(), processClassConfig);
				}
			}
		} else {
			logger.debug("Got " + clazz + " from the cache.");
		}

		return processClassConfig;
	}

	

}
