/*
 * Spring service that implements TemplateService as a thin pass-through to the injected
 * PersistenceFacade: findById goes to getTemplate and findTypeInstances to findTemplates, adding
 * no logic of its own.
 */
package com.emc.xcp.rest.core.template.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.TemplateDO;
import com.emc.xcp.rest.core.template.service.TemplateService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TemplateServiceImpl implements TemplateService {
	
	@Autowired
	private PersistenceFacade dao;
	@Override
	public TemplateDO findById(String id, CommonParams commonParams) {
		// Only the attribute view is taken from the common params; other settings in it do not
		// reach getTemplate.
		return dao.getTemplate(id, commonParams.getAttributeView());
	}

	@Override
	public Page<TemplateDO> findTypeInstances(String templatetype, CommonParams commonParams) {
		return dao.findTemplates(templatetype, commonParams);
	}

}
