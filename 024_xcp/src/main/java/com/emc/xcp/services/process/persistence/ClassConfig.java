package com.emc.xcp.services.process.persistence;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the mapping from field names of a class to the process variable names they are annotated with
 */
public class ClassConfig {

	/**
	 * Keys are declared field names and values are process variable names; the map is replaced
	 * wholesale by the setter.
	 */
	Map<String, String> pvConfigMap = new HashMap<String, String>();

	public Map<String, String> getPvConfigMap() {
		return pvConfigMap;
	}

	public void setPvConfigMap(Map<String, String> pvConfigMap) {
		this.pvConfigMap = pvConfigMap;
	}


}
