/*
 * Implements ProcessService as a Spring service by forwarding every call unchanged to the injected
 * ProcessDao and returning its result as is, with no checks, caching or mapping of its own.
 */
package com.emc.xcp.rest.core.process.service.impl;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.process.dao.ProcessDao;
import com.emc.xcp.rest.core.process.domain.ProcessDO;
import com.emc.xcp.rest.core.process.service.ProcessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProcessServiceImpl implements ProcessService {

	/**
	 * Spring fills this after construction; the null initializer holds only until then, so any
	 * call made before injection would throw a NullPointerException.
	 */
	@Autowired
	private ProcessDao processDao = null;

	public ProcessDO startProcess(String processSystemName, ProcessDO processDO) {
		
		// The DAO's returned object is passed back rather than the argument, so callers should use
		// the return value.
		ProcessDO processDo = processDao.startProcess(processSystemName, processDO);
        return processDo;
	}

	public List<BaseDO> getProcessInstances(String processName,
			CommonParams commonParams) {

		return processDao.getProcessInstances(processName, commonParams);
	}

	public ProcessDO getProcessInstanceById(String id, CommonParams commonParams) {
		return processDao.getProcessInstanceById(id, commonParams);
	}
	
	public ProcessDO getProcessInstanceWithAttachmentsOnly(String id, CommonParams commonParams) {
		return processDao.getProcessInstanceWithAttachmentsOnly(id, commonParams);
	}

	public void changeProcessInstanceState(ProcessDO processDO) {
		processDao.changeProcessInstanceState(processDO);

	}

}
