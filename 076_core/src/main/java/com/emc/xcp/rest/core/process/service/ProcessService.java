/*
 * Declares the process operations used by the layers above: starting a process by system name,
 * listing and fetching instances with shared request parameters, and changing an instance's state.
 */
package com.emc.xcp.rest.core.process.service;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.process.domain.ProcessDO;

import java.util.List;

public interface ProcessService {

	ProcessDO startProcess(String processSystemName, ProcessDO processDO);

	List<BaseDO> getProcessInstances(String processName, CommonParams commonParams);

	ProcessDO getProcessInstanceById(String id, CommonParams commonParams);
	
	ProcessDO getProcessInstanceWithAttachmentsOnly(String id, CommonParams commonParams);

	void changeProcessInstanceState(ProcessDO processDO);

}
