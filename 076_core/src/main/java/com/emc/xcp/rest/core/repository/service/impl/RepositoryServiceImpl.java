/*
 * Answers the repository lookup by passing it straight to the PersistenceFacade; the bean is
 * registered under the name "repositoryService".
 */
package com.emc.xcp.rest.core.repository.service.impl;

import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.repository.service.RepositoryService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("repositoryService")
public class RepositoryServiceImpl implements RepositoryService {

    @Autowired
    private PersistenceFacade dao;


	@Override
    public BaseDO getReposiory() {
        return dao.getRepository();
    }

}
