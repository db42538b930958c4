package com.emc.xcp.services.datasource.tasklist.service;

import com.emc.xcp.services.datasource.domain.workqueue.WorkQueue;
import com.emc.xcp.services.datasource.domain.workqueue.WorkQueueDefinitions;
import com.emc.xcp.services.framework.domain.PagedCollection;

/**
 * Turns work queue definitions into the paged collection returned by the work queue list endpoint.
 */
public interface IWorkQueueListService {

    /**
     * This will return the Work Queues for the given definitions.
     *
     * @param definitions - Work queue definitions
     * @return Work queue collection.
     */
    PagedCollection<WorkQueue> getCollection(WorkQueueDefinitions definitions);
}
