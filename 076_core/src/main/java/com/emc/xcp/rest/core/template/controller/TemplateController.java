/*
 * Exposes read-only endpoints for templates. One lists a page of instances of the built-in
 * template type using the request's common parameters. The other checks the format of an object ID
 * and fetches that single template. Both hand the work to TemplateService.
 */
package com.emc.xcp.rest.core.template.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.commons.domain.TemplateDO;
import com.emc.xcp.rest.core.commons.enums.BuiltInType;
import com.emc.xcp.rest.core.commons.utils.DataValidationUtils;
import com.emc.xcp.rest.core.template.service.TemplateService;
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
public class TemplateController extends BaseController {
	private final static Logger logger = LoggerFactory.getLogger(TemplateController.class);

	@Autowired
	Validator validator;
	@Autowired
	private TemplateService service;
	
	/**
	 * Resolved once when the class loads. It is used both as the type to query and as the label of
	 * the returned collection.
	 */
	private final static String TEMPLATETYPE = BuiltInType.TEMPLATE.value();
	
	@ResponseBody
	@RequestMapping(value = "/templates/xcp_template", method = RequestMethod.GET)
	private InstanceCollection findTypeInstances() {
		logger.debug("fetching collection of templates ");
		Page<TemplateDO> result = service.findTypeInstances(TEMPLATETYPE, getCommonParams()); 
		// The page is wrapped together with the type name, so the response says which type it
		// lists.
		return new InstanceCollection(TEMPLATETYPE, result); 
	}


	@ResponseBody
	@RequestMapping(value = "/templates/xcp_template/{id}", method = RequestMethod.GET)
	public TemplateDO findById(@PathVariable("id") String id) {
		logger.debug("fetching template with id : " + id);
		// The ID's format is checked before the service is called, so a malformed ID stops here
		// and never reaches the lookup.
		DataValidationUtils.validateObjectId(new ObjectId(id),validator);
		return service.findById(id, getCommonParams());
	}

}
