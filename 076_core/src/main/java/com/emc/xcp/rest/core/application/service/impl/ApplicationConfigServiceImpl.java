/*
 * A Spring service that resolves application configurations through PersistenceFacade. Listing
 * first gets the project from ApplicationService to learn its namespace. Reads by id and updates
 * go straight to the facade.
 */
package com.emc.xcp.rest.core.application.service.impl;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.xcp.rest.core.application.domain.ApplicationConfigDO;
import com.emc.xcp.rest.core.application.service.ApplicationConfigService;
import com.emc.xcp.rest.core.application.service.ApplicationService;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ApplicationConfigServiceImpl implements ApplicationConfigService {

    @Autowired
    PersistenceFacade dao = null;
    
    @Autowired
    ApplicationService applicationService = null;
    
    @Override
    public List<BaseDO> findAllApplicationConfigs(CommonParams params) {
        // getProject is called with a null namespace and its result is dereferenced at once, so a
        // null project or a missing "namespace" property throws NullPointerException here.
        BaseDO baseDO = applicationService.getProject(null);
        // The project's namespace is the only filter, so a namespace holds configurations for just
        // one project.
        return dao.findApplicationConfigsByNamespace(
                baseDO.getProperty("namespace").getValue(),
                params);
    }

    @Override
    public BaseDO findById(String id, AttributeView view) {
        // The view chooses which attributes the facade fills in on the returned object.
        return dao.findBOById(id, view);
    }

    @Override
    public void update(ApplicationConfigDO applicationConfigDO) {
        // The DO is passed to the facade as it arrives, with no check that the id exists.
        dao.updateBO(applicationConfigDO);
    }

}
