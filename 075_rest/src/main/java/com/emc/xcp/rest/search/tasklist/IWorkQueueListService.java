/*
 * Contract for building the list of work queues from queue definitions, given a parameter resolver
 * and a repository session from the caller.
 */
package com.emc.xcp.rest.search.tasklist;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.rest.search.domain.workqueue.WorkQueue;
import com.emc.xcp.rest.search.domain.workqueue.WorkQueueDefinitions;

import java.util.List;

public interface IWorkQueueListService {

	List<WorkQueue> getCollection(WorkQueueDefinitions definitions, ApplicationParameterResolver applicationParameterResolver,
			IDfSession session);
}
