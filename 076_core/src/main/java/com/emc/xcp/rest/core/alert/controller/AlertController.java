/*
 * Exposes alert instances over REST: listing the instances of an alert type, reading one instance,
 * reading a status view of one instance, and updating an instance with PUT. Every handler
 * delegates to AlertService. The reads also pass the parameters from getCommonParams, while the
 * update passes only the request body. The status view reuses the full instance read and adds two
 * properties to the returned object instead of building a separate one.
 */
package com.emc.xcp.rest.core.alert.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.alert.service.AlertService;
import com.emc.xcp.rest.core.alerts.domain.AlertDO;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Alert REST Controller class, lists, reads and updates the status of alert
 * instances
 */

@Controller
public class AlertController extends BaseController {

	private static final Logger logger = LoggerFactory.getLogger(AlertController.class);

	@Autowired
	private AlertService alertService = null;

	@RequestMapping(value = "/alerts/{alertTypeName}", method = RequestMethod.GET)
	public @ResponseBody
	InstanceCollection getAlertInstances(@PathVariable("alertTypeName") String alertTypeName) {
		logger.debug("fetching instances for {}", alertTypeName);

		// The service's page of instances is wrapped with the type name from the path, so the
		// collection is labelled with the alert type the caller asked for.
		Page<BaseDO> alertInstances = alertService.getAlertsByType(alertTypeName,getCommonParams());
		InstanceCollection businessDataCollectionWrapper = new InstanceCollection(alertTypeName, alertInstances);
		return businessDataCollectionWrapper;
	}

	@RequestMapping(value = "/alerts/{alertTypeName}/{alertInstance}", method = RequestMethod.GET)
	public @ResponseBody
	AlertDO getSingleAlertInstance(
			@PathVariable("alertTypeName") String alertTypeName, @PathVariable("alertInstance") String alertInstance) {

		AlertDO baseDO =  alertService.getAlertInstance(alertTypeName,alertInstance,getCommonParams());
		return baseDO;
	}

	@RequestMapping(value = "/alerts/{alertTypeName}/{alertInstance}/status", method = RequestMethod.GET)
	public @ResponseBody
	BaseDO getSingleAlertInstanceStatus(
			@PathVariable("alertTypeName") String alertTypeName, @PathVariable("alertInstance") String alertInstance) {

		AlertDO alertInstnace =  alertService.getAlertInstance(alertTypeName,alertInstance,getCommonParams());
		// add new status property
		alertInstnace.addProperty("status-only").setValue("true");
		// The status enum is rendered as lower case text, so a status whose toString is CLOSED is
		// returned as closed. The status-only property set just above marks the response as coming
		// from the status endpoint.
		alertInstnace.addProperty("status").setValue(alertInstnace.getAlertStatus().toString().toLowerCase());
		return alertInstnace;
	}

	@RequestMapping(value = "/alerts/{alertTypeName}/{alertInstanceId}/status", method = RequestMethod.PUT)
	public ResponseEntity<String> update(
			@PathVariable("alertTypeName") String alertTypeName,
			@PathVariable("alertInstanceId") String alertInstanceId,
			@RequestBody AlertDO alertDO) {

		// The path values overwrite any id and type name the body carried, so the URL alone
		// decides which instance the update targets.
		alertDO.setId(alertInstanceId);
		alertDO.setTypeName(alertTypeName);

		alertService.update(alertDO);

		return new ResponseEntity<String>(HttpStatus.OK);
	}

}
