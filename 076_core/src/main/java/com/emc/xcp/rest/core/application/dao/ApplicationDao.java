package com.emc.xcp.rest.core.application.dao;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

import java.util.List;

/**
 * Read-only access to project definitions, keyed by namespace.
 */
public interface ApplicationDao {
	
	/**
	 * This fetches Project configuration, registered and accessible using its namespace.
	 * When namespace is null, the default application is returned.
	 * 
	 * @param namespace
	 * @return
	 */
	public BaseDO getProject(String namespace);
	/**
	 * Returns every loaded project, including the default application.
	 */
	public List<BaseDO> getProjects();
}
