/*
 * Declares the cabinet lookup and creation operations that callers use: paged type instances, a
 * cabinet by id, a cabinet's children, an object by path, and creating a new cabinet. Results come
 * back as domain objects or pages.
 */
package com.emc.xcp.rest.core.cabinet.service;

import com.emc.documentum.rest.attributeview.api.AttributeView;
import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CabinetDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

public interface CabinetService {
	
	public Page<BaseDO> findTypeInstances(String typeName, CommonParams commonParams);
	
	public CabinetDO findById(String cabinetId, CommonParams commonParams);
	
	public Page<BaseDO> findCabinetChildren(String id, CommonParams commonParams);
	
	public BaseDO findByPath(String pathName, AttributeView configuredAttributeView);
	
	public CabinetDO createCabinet(CabinetDO cabinetToCreate);

}
