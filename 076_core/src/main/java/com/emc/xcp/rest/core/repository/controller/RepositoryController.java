/*
 * Serves one fixed endpoint, GET /repositories/xcp_repository, which returns the repository
 * description obtained from the injected RepositoryService as the response body.
 */
package com.emc.xcp.rest.core.repository.controller;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.repository.service.RepositoryService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class RepositoryController {
	@Autowired
	private RepositoryService repositoryService = null;

	@RequestMapping(value = "/repositories/xcp_repository", method = RequestMethod.GET)
	public @ResponseBody BaseDO getRepository() {
		BaseDO baseDO = repositoryService.getReposiory();
		return baseDO;
	}
}
