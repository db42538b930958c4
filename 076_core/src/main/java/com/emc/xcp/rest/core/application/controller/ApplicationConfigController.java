/*
 * Serves the application configuration type over REST: a GET that lists all its instances, a GET
 * of one instance by id, and a POST that updates an instance. Each call is passed to
 * ApplicationConfigService. The listing forwards all common parameters, while the single read
 * forwards only their attribute view.
 */
package com.emc.xcp.rest.core.application.controller;

import com.emc.xcp.rest.core.application.domain.ApplicationConfigDO;
import com.emc.xcp.rest.core.application.service.ApplicationConfigService;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;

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
 * Application configuration Rest Controller, allows user to view as well as
 * updates Application's configuration
 */

@Controller
public class ApplicationConfigController extends BaseController {

	private static final Logger logger = LoggerFactory.getLogger(ApplicationConfigController.class);

	@Autowired
	ApplicationConfigService applicationConfigService;

	/**
	 * Retrieve all application configurations
	 */
	@RequestMapping(value = "/application-configurations/xcp_application_configuration", method = RequestMethod.GET)
	public @ResponseBody
	InstanceCollection getTypeInstances() {
		
		// The collection is labelled with the built-in type's value rather than a literal, so the
		// label follows the BuiltInType definition.
		return new InstanceCollection(BuiltInType.APPLICATION_CONFIGURATION.value(),
				applicationConfigService.findAllApplicationConfigs(getCommonParams()));
		
	}

	/**
	 * Retrieve a single application configuration by id
	 */
	@RequestMapping(value = "/application-configurations/xcp_application_configuration/{id}", method = RequestMethod.GET)
	public @ResponseBody
	BaseDO getById(@PathVariable("id") String id) {
		return applicationConfigService.findById(id, getCommonParams().getAttributeView());
	}

	/**
	 * Update application configurations or update application config instance.
	 * The path id is used when the body carries no id.
	 */

	@RequestMapping(value = "/application-configurations/xcp_application_configuration/{id}", method = RequestMethod.POST)
	public ResponseEntity<String> update(@PathVariable("id") String id, @RequestBody ApplicationConfigDO inputAppConfigObject) {

		// The logged id is the path id, which may differ from the id actually used when the body
		// brings its own.
		logger.info("UPDATE OPERATION:: Type name: xcp_application_configuration, id: {}", id);

		// The body's id takes precedence: a POST to .../xcp_application_configuration/abc with
		// body id xyz hands the service an object with id xyz, and abc is used only when the body
		// id is null.
		if (inputAppConfigObject.getId() == null) {
			inputAppConfigObject.setId(id);
		}
		applicationConfigService.update(inputAppConfigObject);

		// Success is a 200 with no body; exceptions from the service are not caught here.
		return new ResponseEntity<String>(HttpStatus.OK);
	}

}
