/*
 * Queue lookup: all queues, one queue by id, or the current user's queues for a tasklist.
 */
package com.emc.xcp.rest.core.queue;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

import java.util.List;

public interface QueueDao {

    public List<BaseDO> getQueuesForCurrentUserForTasklist(String tasklistId);

    public List<BaseDO> getQueues();

    public BaseDO getQueue(String queueId);
}
