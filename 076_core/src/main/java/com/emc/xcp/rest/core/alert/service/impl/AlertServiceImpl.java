/*
 * Implements AlertService as a thin layer over PersistenceFacade: listing goes to
 * findTypeInstances, reading goes to findAlertById, and updating goes to updateAlert after a debug
 * log.
 */
package com.emc.xcp.rest.core.alert.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.alert.service.AlertService;
import com.emc.xcp.rest.core.alerts.domain.AlertDO;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Alert Service Implementation
 */

@Service("alertService")
public class AlertServiceImpl implements AlertService {

	private static final Logger logger = LoggerFactory.getLogger(AlertServiceImpl.class);

	@Autowired
	private PersistenceFacade dao = null;

	@Override
	public Page<BaseDO> getAlertsByType(String typeName,CommonParams params) {
		Page<BaseDO> findTypeInstances = dao.findTypeInstances(typeName, params);
		return findTypeInstances;
	}

	@Override
	public AlertDO getAlertInstance(String typeName, String id,CommonParams params) {
		// The type name is not used here; only the id and the attribute view taken from params
		// reach the lookup.
		AlertDO alertInstace = dao.findAlertById(id,params.getAttributeView());
		return alertInstace;
	}

	@Override
	public void update(AlertDO alertInstace)  {		

		// The id and status are logged before the facade is called, so this line appears even if
		// the update then fails.
		logger.debug("updating alert instance {} with the status {}",alertInstace.getId(),alertInstace.getAlertStatus());
		dao.updateAlert(alertInstace);

	}

}
