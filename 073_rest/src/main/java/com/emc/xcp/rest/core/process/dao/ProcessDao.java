/*
 * Process instance data access: start an instance under a parent id, list the instances of a
 * parent, fetch one by id either in full or with attachments only, and change an instance's state
 * from a ProcessDO.
 */
package com.emc.xcp.rest.core.process.dao;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.process.domain.ProcessDO;

import java.util.List;

public interface ProcessDao {

    public ProcessDO startProcess(String parentId, ProcessDO processDO);

    public List<BaseDO> getProcessInstances(String parentId,CommonParams commonParams);

    public ProcessDO getProcessInstanceById(String id,CommonParams commonParams);

    public ProcessDO getProcessInstanceWithAttachmentsOnly(String id,CommonParams commonParams);

    public void changeProcessInstanceState(ProcessDO processDO);


}
