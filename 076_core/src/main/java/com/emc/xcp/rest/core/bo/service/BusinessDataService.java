package com.emc.xcp.rest.core.bo.service;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

/**
 * Service contract for business objects; implementations fill in the generated id on create, so
 * callers read it from the passed object afterwards.
 */
public interface BusinessDataService {
	
	/**
	 * create BO
	 * @param businessDataDO
	 */
	public void createBusinessData(BaseDO businessDataDO);
	
	/**
	 * update BO
	 * @param businessDataDO
	 */
	public void updateBusinessData(BaseDO businessDataDO);
	
	/**
	 * delete BO
	 * @param id
	 * @param typeName
	 */
	public void deleteBusinessData(String id, String typeName);
	
	/**
	 * get BO
	 * @param id
	 * @param typeName
	 * @param commonParams
	 * @return
	 */
	public BaseDO getBusinessData(String id, String typeName, CommonParams commonParams);
	
	/**
	 * get list of BO by type
	 * @param typeName
	 * @param commonParams
	 * @return
	 */
	public Page<BaseDO> getBusinessDataListByType(String typeName, CommonParams commonParams);
}
