package com.emc.xcp.rest.core.alert.service;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.alerts.domain.AlertDO;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

/**
 * Alert Service interface
 */
public interface AlertService {

	/**
	 * Returns one page of instances of the named alert type, paged by the given common parameters.
	 */
	public Page<BaseDO> getAlertsByType(String typeName,CommonParams params);

	/**
	 * Read Alert instance using certain alert id 
	 * 
	 * @param typeName
	 * @param id
	 * @param params
	 * @return the Alert instance 
	 */
	public AlertDO getAlertInstance(String typeName, String id,CommonParams params);


	/**
	 * Update Alert status, etc.
	 * @param alertInstace
	 */
	public void update( AlertDO alertInstace) ;
}
