/*
 * Implements the cabinet operations by passing each call straight to the injected persistence
 * facade. No results are cached or transformed here, so any filtering, paging or error behaviour
 * comes from the facade. The class is a Spring service, and the facade is injected by field
 * autowiring.
 */
package com.emc.xcp.rest.core.cabinet.service.impl;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.cabinet.service.CabinetService;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CabinetDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CabinetServiceImpl implements CabinetService {

	@Autowired
	private PersistenceFacade dao;

	@Override
	public Page<BaseDO> findTypeInstances(String typeName, CommonParams commonParams) {
		return dao.findTypeInstances(typeName, commonParams);
	}

	@Override
	public CabinetDO findById(String cabinetId, CommonParams commonParams) {

		// Only the attribute view from the common parameters reaches the facade, so paging or
		// other settings in commonParams have no effect on this lookup.
		return dao.findCabinetById(cabinetId, commonParams.getAttributeView());
	}

	@Override
	public Page<BaseDO> findCabinetChildren(String cabinetId, CommonParams commonParams) {
		// A cabinet's children are resolved by the facade's folder-children query, so cabinets and
		// folders share one listing path.
		return dao.findFolderChildrens(cabinetId, commonParams);
	}

	@Override
	public BaseDO findByPath(String folderPath, AttributeView attributeView) {
		return dao.findFolderByPath(folderPath, attributeView);
	}

	@Override
	public CabinetDO createCabinet(CabinetDO cabinetToCreate) {
		return dao.createCabinet(cabinetToCreate);
	}
}
