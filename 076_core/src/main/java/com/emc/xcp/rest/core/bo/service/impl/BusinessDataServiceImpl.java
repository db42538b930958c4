/*
 * Implements business-object create, update, delete, fetch and type listing by handing each call
 * to the injected PersistenceFacade. The service keeps no state of its own between calls. Callers
 * pass in domain objects and request parameters, and the facade does all storage work.
 */
package com.emc.xcp.rest.core.bo.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.bo.service.BusinessDataService;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;

@Service
public class BusinessDataServiceImpl implements BusinessDataService {

	@Autowired
	private PersistenceFacade dao;
	private @Autowired DefinitionDao definitionDao = null;
	private @Autowired MessageSourceAccessor messages;
	
	/** {@inheritDoc} */
	@Override
	public void createBusinessData(BaseDO businessDataDO) {
		// The facade returns the new object's id, which is written back into the caller's object
		// so it can build a location or response from it.
		String id = dao.createBO(businessDataDO);
		businessDataDO.setId(id);
	}
	
	/** {@inheritDoc} */
	@Override
	public void updateBusinessData(BaseDO businessDataDO) {
		dao.updateBO(businessDataDO);
	}
	
	/** {@inheritDoc} */
	@Override
	public void deleteBusinessData(String id, String typeName) {
		dao.deleteBO(id, true);
	}

	/** {@inheritDoc} */
	@Override
	public BaseDO getBusinessData(String id, String typeName, CommonParams commonParams) {
		// Only the attribute view is taken from commonParams, so commonParams must not be null.
		BaseDO businessDataDO = dao.findBOById(id, commonParams.getAttributeView());
		return businessDataDO;
	}

	/** {@inheritDoc} */
	@Override
	public Page<BaseDO> getBusinessDataListByType(String typeName, CommonParams commonParams) {
		// Unlike the single fetch, the whole commonParams object is passed through to the facade.
		Page<BaseDO> businessDataList =  dao.findTypeInstances(typeName,
				commonParams );
		return businessDataList;
	}
}
