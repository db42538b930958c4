/*
 * Serves read-only REST endpoints for network locations: one returns the whole collection and one
 * returns a single location by id. Both hand the common request parameters from BaseController to
 * NetworklocationService. The list result arrives as a Page and is wrapped in an
 * InstanceCollection labelled with the built-in network location type name. The single-item
 * endpoint checks the id before any service call.
 */
package com.emc.xcp.rest.core.networklocation.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.networklocation.service.NetworklocationService;
import com.emc.xcp.rest.core.validation.ObjectId;

import javax.validation.Validator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class NetworkLocationsController extends BaseController {

	private static final Logger logger = LoggerFactory
			.getLogger(NetworkLocationsController.class);
	@Autowired
	private NetworklocationService service;

	@Autowired
	Validator validator;

	/**
	 * Resolved once from BuiltInType and used only to label the collection the list endpoint
	 * returns.
	 */
	private static final String NETWORK_LOCATION_TYPE = BuiltInType.NETWORK_LOCATION
			.value();

	public NetworkLocationsController() {
	}

	/**
	 *
	 * This method fetches the collection of network locations that are
	 * configured in the system.
	 *
	 * Example URL:
	 * http://<hostname>:<port>/.../network-locations/xcp_network_location
	 *
	 * @return Collection of network locations
	 *
	 */
	@RequestMapping(value = "/network-locations/xcp_network_location", method = RequestMethod.GET)
	private @ResponseBody
	InstanceCollection getNetworkLocations() {
		logger.debug("fetching collection of network locations.");

		// The parameters are passed through unchanged, so the service and persistence layer decide
		// which page of locations comes back.
		Page<BaseDO> result = service.getNetworkLocations(getCommonParams());
		return new InstanceCollection(NETWORK_LOCATION_TYPE, result);
	}

	/**
	 *
	 * This method fetches the network location with the given identifier.
	 *
	 * Example URL:
	 * http://<hostname>:<port>/.../network-locations/xcp_network_location/{id}
	 *
	 * @return the network location
	 *
	 */
	@RequestMapping(value = "/network-locations/xcp_network_location/{id}", method = RequestMethod.GET)
	public @ResponseBody
	BaseDO getNetworkLocationById(@PathVariable("id") String objectId) {
		logger.debug("fetching network location with identifier : " + objectId);

		// Validation comes first, so an id that fails the ObjectId constraints is rejected by
		// DataValidationUtils and never reaches the service.
		DataValidationUtils.validateObjectId(new ObjectId(objectId), validator);
		// The location is returned as the service loaded it; unlike the list endpoint, no type
		// label is set here.
		return service.getNetworkLocationById(objectId, getCommonParams());
	}

}
