package com.emc.xcp.builder.migration;

import com.emc.xcp.builder.workspace.IXCPProject;

import java.util.Map;

/**
 * What a data migrator works on: the opened project whose artifacts it migrates, and the map the
 * migrators of one run share (for example old urn to new urn).
 */
public class DataMigrationContext {

	private final IXCPProject project;
	/**
	 * Held by reference, not copied, so entries one migrator puts here are seen by the later
	 * migrators of the same run.
	 */
	private final Map<String, Object> globalContext;

	public DataMigrationContext(IXCPProject project, Map<String, Object> globalContext) {
		this.project = project;
		this.globalContext = globalContext;
	}

	public IXCPProject getProject() {
		return project;
	}

	public Map<String, Object> getGlobalContext() {
		return globalContext;
	}
}
