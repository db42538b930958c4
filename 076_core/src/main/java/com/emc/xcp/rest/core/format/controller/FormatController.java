/*
 * Serves two read-only HTTP GET endpoints for formats: one lists them as a paged collection and
 * one returns a single format by ID. Both build the request's common parameters through the base
 * controller, hand them to the format service and return the result as the response body.
 */
package com.emc.xcp.rest.core.format.controller;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.controller.BaseController;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;
import com.emc.xcp.rest.core.format.service.FormatService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class FormatController extends BaseController {
		
	@Autowired
	private FormatService formatService = null;
	
	
	public FormatController() {
	}

	/**
	 * Fetches all formats from metadata
	 * @return
	 */
	@RequestMapping(value = "/formats/xcp_format", method = RequestMethod.GET)
	public @ResponseBody InstanceCollection getFormats() {
		 
		Page<BaseDO> formats = formatService.getFormats(getCommonParams());
		
		// The page from the service is wrapped unchanged, and the label "formats" names the
		// collection in the serialized response.
		return new InstanceCollection("formats", formats);
	}
	
	/**
	 * Fetch format for specified ID
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/formats/xcp_format/{id}", method = RequestMethod.GET)
	public @ResponseBody BaseDO getFormat(@PathVariable("id") String id) {
		
		BaseDO format = formatService.getFormat(id, getCommonParams());
		
		return format;
	}

}
