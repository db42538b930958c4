package com.emc.xcp.builder.migration;

import java.util.Map;

/**
 * What a schema migrator works on before the project is opened: the project folder on disk, the
 * version the project was made with, and the map the migrators of one run share.
 */
public class SchemaMigrationContext {

	private final String projectLocation;
	/**
	 * The version the project was made with, as given by the run.
	 */
	private final String sourceVersion;
	/**
	 * Held by reference, not copied, so entries put here are visible to every migrator sharing
	 * this map.
	 */
	private final Map<String, Object> globalContext;

	public SchemaMigrationContext(String projectLocation, String sourceVersion, Map<String, Object> globalContext) {
		this.projectLocation = projectLocation;
		this.sourceVersion = sourceVersion;
		this.globalContext = globalContext;
	}

	public String getProjectLocation() {
		return projectLocation;
	}

	public String getSourceVersion() {
		return sourceVersion;
	}

	public Map<String, Object> getGlobalContext() {
		return globalContext;
	}
}
