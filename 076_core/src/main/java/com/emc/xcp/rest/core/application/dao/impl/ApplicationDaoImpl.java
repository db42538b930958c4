/*
 * Loads project definitions once at startup from XML resources on the classpath into a map keyed
 * by each project's namespace property, then answers lookups from that map. getProject finds a
 * project by namespace or, for a null namespace, the one whose type property is application. It
 * throws DaoException with the E_RESOURCE_NOT_FOUND message when nothing matches. getProjects
 * returns a new list copied from the map's values.
 */
package com.emc.xcp.rest.core.application.dao.impl;

import com.emc.xcp.rest.core.application.dao.ApplicationDao;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.service.BusinessDataSerializerService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.stereotype.Repository;

@Repository
public class ApplicationDaoImpl implements ApplicationDao{

	private Map<String, BaseDO> instanceDataMap   = null;

	@Autowired
	private ResourcePatternResolver resourceLoader = null;

	@Autowired
	protected MessageSourceAccessor messages;


	@Autowired
	BusinessDataSerializerService businessDataSerializerService = null;
	
	
	private static final Logger logger = LoggerFactory.getLogger(ApplicationDaoImpl.class);

	@PostConstruct
	public void initInstanceDataMap() { 

		try {
			logger.debug("started loading instance data");
			instanceDataMap = new HashMap<String, BaseDO>();
			
			// The classpath*: prefix gathers matches from every classpath root, not just the first
			// one found.
			Resource[] resources =  this.resourceLoader.getResources("classpath*:types/data/projects/**.*");
			BaseDO baseDO;
			for (Resource resource : resources) {

				if (resource.getInputStream()!=null){
					baseDO = businessDataSerializerService.deserializeXml(IOUtils.toString(resource.getInputStream()));
					if (baseDO != null){
						// A later resource with the same namespace replaces the earlier entry.
						instanceDataMap.put(baseDO.getProperty("namespace").getValue(), baseDO);
					}
				}

			}
			logger.debug("finished loading instance data");

		} catch (Exception e) {
			// The error is only logged: any failure ends the loop, entries already added stay,
			// later resources are skipped, and startup continues.
			logger.error(e.getMessage(),e);
		}


	}

	@Override
	public BaseDO getProject(String namespace){

		BaseDO baseDO = null;

		if (namespace !=null){
			baseDO =  instanceDataMap.get(namespace);
		}else {
			// return default namespace
			for (BaseDO currBaseDO:instanceDataMap.values()){
				// There is no break, so when several projects have type application the last one
				// met wins, and HashMap iteration order decides which one that is.
				if (currBaseDO.getProperty("type").getValue().equals("application")){
					baseDO = currBaseDO;
				}
			}
		}

		if (baseDO == null){
			throw new DaoException("E_RESOURCE_NOT_FOUND",
					messages.getMessage("E_RESOURCE_NOT_FOUND", new Object[] {namespace}));
		}

		return baseDO;
	}
	
	@Override
	public List<BaseDO> getProjects(){

		
		List<BaseDO> projectsList = new LinkedList<BaseDO>(instanceDataMap.values());
		return projectsList;
	}
}
