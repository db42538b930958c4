/*
 * Answers project reads from ApplicationService: the default application, the list of projects,
 * and one project by namespace. It does not extend BaseController and passes no common parameters
 * to the service.
 */
package com.emc.xcp.rest.core.application.controller;

import com.emc.xcp.rest.core.application.service.ApplicationService;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.InstanceCollection;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class ApplicationController {


	@Autowired
	ApplicationService applicationService = null;
	/**
	 * Returns the default application project
	 */
	@RequestMapping(value = "/application", method = RequestMethod.GET)
	public @ResponseBody
	BaseDO getApplication() {
		// null stands for no namespace; the DAO in this module resolves it to the project whose
		// type property is application.
		BaseDO baseDO =  applicationService.getProject(null);
		return baseDO ;
	}

	/**
	 * Lists all projects except those of type "application"
	 * 
	 * */
	@RequestMapping(value = "/projects/xcp_project", method = RequestMethod.GET)
	public @ResponseBody
	InstanceCollection getProjects() {
		
		// Kept projects stay in the order in which the service returned them.
		List<BaseDO> projectsList = new LinkedList<BaseDO>();
		for (BaseDO e : applicationService.getProjects()){
			// The null check on the property avoids calling getValue on a missing type. The
			// comparison ignores case, so a type of Application is dropped, while a missing or
			// other type is kept.
			if (e.getProperty("type") == null || !StringUtils.equalsIgnoreCase("application", e.getProperty("type").getValue())){
				projectsList.add(e);
			}
		}
		InstanceCollection businessDataCollectionWrapper = new InstanceCollection("xcp-project", projectsList);

		return businessDataCollectionWrapper;
	}

	
	/**
	 * Returns the project registered under the given namespace
	 * 
	 * */
	@RequestMapping(value = "/projects/xcp_project/{namespace}", method = RequestMethod.GET)
	public @ResponseBody
	BaseDO getProject(@PathVariable("namespace") String namespace) {
		
		BaseDO baseDO =  applicationService.getProject(namespace);
		return baseDO;
	}
}
