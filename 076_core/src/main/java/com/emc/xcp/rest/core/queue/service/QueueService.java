/*
 * Declares queue reads: all queues, one queue by name, and the current user's queues for a named
 * tasklist query.
 */
package com.emc.xcp.rest.core.queue.service;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

import java.util.List;

public interface QueueService {
	
	public List<BaseDO> getQueuesForCurrentUserForTasklist(String queryName);

	public List<BaseDO> getQueues();

	public BaseDO getQueue(String queueName);

}
