/*
 * Spring service that answers getDefaults by handing the type name straight to the injected
 * PersistenceFacade's getTypeDefaults and returning its BaseDO unchanged, with no caching or
 * checks of its own.
 */
package com.emc.xcp.rest.core.template.service.impl;

import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.template.service.DefaultValuesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DefaultValuesServiceImpl implements DefaultValuesService {
	
	@Autowired
	private PersistenceFacade dao;
	@Override
	public BaseDO getDefaults(String typeName) {
		return dao.getTypeDefaults(typeName);
	}

}
