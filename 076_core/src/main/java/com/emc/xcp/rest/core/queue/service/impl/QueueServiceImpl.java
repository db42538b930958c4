/*
 * Implements QueueService as a Spring service that passes each request and its argument straight
 * to the injected QueueDao and returns the result unchanged.
 */
package com.emc.xcp.rest.core.queue.service.impl;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.queue.QueueDao;
import com.emc.xcp.rest.core.queue.service.QueueService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueueServiceImpl implements QueueService {

	@Autowired
	private QueueDao dao;

	
	/**
	 * The query name is passed on unchecked, even when it is null.
	 */
	public List<BaseDO> getQueuesForCurrentUserForTasklist(String queryName) {

		return dao.getQueuesForCurrentUserForTasklist(queryName);
	}


	public List<BaseDO> getQueues() {
		return dao.getQueues();	}


	public BaseDO getQueue(String queueName) {
		return dao.getQueue(queueName);
	}

}
