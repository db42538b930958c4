/*
 * A Spring service that passes project lookups straight to ApplicationDao and returns its results
 * unchanged. A project comes back as a BaseDO, and a list of projects as a List of BaseDO.
 */
package com.emc.xcp.rest.core.application.service.impl;

import com.emc.xcp.rest.core.application.dao.ApplicationDao;
import com.emc.xcp.rest.core.application.service.ApplicationService;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.BaseDO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ApplicationServiceImpl implements ApplicationService {

    @Autowired
    DefinitionDao definitionDao = null;

    @Autowired
    ApplicationDao applicationDao = null;

    @Override
    public BaseDO getProject(String namespace) {
        // A null namespace is passed on as is, and ApplicationConfigServiceImpl passes null when
        // it lists configurations.
        BaseDO baseDO = applicationDao.getProject(namespace);
        return baseDO;
    }

    @Override
    public List<BaseDO> getProjects() {
        List<BaseDO> projectsList = applicationDao.getProjects();
        return projectsList;
    }

}
