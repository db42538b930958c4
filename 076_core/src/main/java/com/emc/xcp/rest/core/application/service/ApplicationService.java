/*
 * The contract for looking up one project by namespace, or all projects.
 */
package com.emc.xcp.rest.core.application.service;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

import java.util.List;

public interface ApplicationService {
    public BaseDO getProject(String namespace);
    public List<BaseDO> getProjects();
}
