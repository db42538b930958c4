/*
 * Keeps one shared instance holding which engine mode is active, STATELESS until
 * setProcessEngineType changes it, plus a string-keyed map of context values that any caller can
 * put and read.
 */
package com.emc.xcp.runtime.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton holding the process engine type and shared context values.
 */
public class ProcessEngineGlobalDataHolder {

	private static final ProcessEngineGlobalDataHolder INSTANCE = new ProcessEngineGlobalDataHolder();

	private ProcessEngineType processEngineType = ProcessEngineType.STATELESS;

	private Map<String, Object> contextMap = new HashMap<String, Object>();

	public static ProcessEngineGlobalDataHolder getInstance() {
		return INSTANCE;
	}

	private ProcessEngineGlobalDataHolder() {

	}

	public void putContext(String key, Object value) {
		contextMap.put(key, value);
	}

	public Object getContextValue(String key) {
		// Returns null for a key that was never put, and also for a key put with a null value.
		return contextMap.get(key);
	}

	public ProcessEngineType getProcessEngineType() {
		return processEngineType;
	}

	/**
	 * Replaces the mode for every caller of getInstance, because all of them share the one
	 * instance.
	 */
	public void setProcessEngineType(ProcessEngineType processEngineType) {
		this.processEngineType = processEngineType;
	}

	public enum ProcessEngineType {

		DEBUGGER("Debugger"), STATELESS("Stateless");

		private String engineType;

		private ProcessEngineType(String engineType) {
			this.engineType = engineType;
		}

		private String getEngineType() {
			return engineType;
		}
	}

}
