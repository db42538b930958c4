/*
 * Backs the format service by passing each call and its parameters straight to the persistence
 * facade and returning the facade's result as is.
 */
package com.emc.xcp.rest.core.format.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.format.service.FormatService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the explicit bean name formatService rather than the name Spring would derive
 * from the class.
 */
@Service(value = "formatService")
public class FormatsServiceImpl implements FormatService {
	
	@Autowired
	private PersistenceFacade persistenceFacade = null;
	
	
	public FormatsServiceImpl() {
	}
	

	@Override
	public Page<BaseDO> getFormats(CommonParams params) {
		
		Page<BaseDO> formats = persistenceFacade.getFormats(params);
		
		return formats;
	}


	@Override
	public BaseDO getFormat(String id, CommonParams params) {
		return persistenceFacade.getFormat(id, params);
	}

}
