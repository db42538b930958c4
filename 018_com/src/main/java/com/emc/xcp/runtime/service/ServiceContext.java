/*
 * Mutable name-to-value store for a service call. Missing names read as null, and putting an
 * existing name replaces its value. toString and getMap give the same text.
 */
package com.emc.xcp.runtime.service;

import java.util.HashMap;
import java.util.Map;

public class ServiceContext {

	public static final String SESSION = "session";

	private Map<String, Object> contextMap = new HashMap<String, Object>();
	
	public Object getContextValue(String name) {
		return contextMap.get(name);
	}
	
	public void putContext(String name, Object value) {
		contextMap.put(name, value);
	}
	
	@Override
	public String toString() {
		return contextMap.toString();
	}


	public String getMap(){
		return contextMap.toString();
	}


}
