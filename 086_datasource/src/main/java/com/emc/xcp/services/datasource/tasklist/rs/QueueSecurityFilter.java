/*
 * Narrows a list of work queues to the ones the logged-in user may see. It sends all queue names
 * to the task list factory, together with the session manager, repository and user display name,
 * and keeps the queues whose names come back.
 */
package com.emc.xcp.services.datasource.tasklist.rs;

import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.domain.workqueue.WorkQueue;
import com.emc.xcp.services.datasource.utils.UserUtils;
import com.emc.xcp.tasklist.ITaskListFactory;

import java.util.ArrayList;
import java.util.List;

class QueueSecurityFilter {
    
    private ITaskListFactory taskListFactory;
    private SessionManagerProvider sessionManagerProvider;

    QueueSecurityFilter(ITaskListFactory taskListFactory, SessionManagerProvider sessionManagerProvider) {
        this.taskListFactory = taskListFactory;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    List<WorkQueue> filterQueues(List<WorkQueue> queues) {
        try {
            List<String> queueNames = getQueueNames(queues);
            List<String> filteredQueueNames = filterQueueNames(queueNames);
            List<WorkQueue> filteredQueues = new ArrayList<>();
            // Walks the input list rather than the returned names, so the original order and any
            // duplicate entries are kept, and a returned name that was not in the input adds
            // nothing.
            for (WorkQueue queue : queues) {
                if (filteredQueueNames.contains(queue.getName())) {
                    filteredQueues.add(queue);
                }
            }
            return filteredQueues;
        }
        catch (DfException e) {
            throw new DataServiceException("Unable to filter workqueue name list",e);
        }
    }

    List<String> getQueueNames(List<WorkQueue> queues) {
        List<String> queueNames = new ArrayList<>();
        for (WorkQueue queue : queues) {
            queueNames.add(queue.getName());
        }
        return queueNames;
    }

    List<String> filterQueueNames(List<String> queueNames) throws DfException {
        String userName = UserUtils.getUserDisplayName(sessionManagerProvider);
        // Without a user name the check cannot run, so a null name fails the request instead of
        // returning an unfiltered list.
        if (userName == null) {
            throw new DataServiceException("sessionManagerProvider is set incorrectly, loggedInUserName is null");
        }
        return taskListFactory.getUserQueueList(sessionManagerProvider.get(),
                                                sessionManagerProvider.getRepository(), userName, queueNames);
    }
}
