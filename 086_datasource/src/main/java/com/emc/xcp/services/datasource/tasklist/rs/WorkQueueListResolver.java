/*
 * Turns work queue definitions into a sorted paged collection of queues. Each definition becomes a
 * queue name, either given directly or read from an application parameter. The resulting queues
 * pass through a security filter that keeps the ones the user may access, and the survivors are
 * sorted by label or name. The resolver holds the session provider, the parameter resolver and a
 * filter built from the same session provider, and setApplicationParameterResolver must be called
 * before resolve whenever any definition is parameter-based.
 */
package com.emc.xcp.services.datasource.tasklist.rs;

import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.domain.workqueue.ParamNameQueueDefinition;
import com.emc.xcp.services.datasource.domain.workqueue.SimpleQueueName;
import com.emc.xcp.services.datasource.domain.workqueue.WorkQueue;
import com.emc.xcp.services.datasource.domain.workqueue.WorkQueueDefinition;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.tasklist.ITaskListFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

class WorkQueueListResolver {

    private static final Logger LOGGER = Logger.getLogger(WorkQueueListResolver.class);

    /**
     * Orders queues by label, falling back to the name when the label is null. The comparison is
     * case-sensitive String ordering, so for example "Zeta" sorts before "alpha".
     */
    private static class WorkQueueComparator implements Comparator<WorkQueue> {

        @Override
        public int compare(WorkQueue queue1, WorkQueue queue2) {
            String comparisonKey1 = getComparisonKey(queue1);
            String comparisonKey2 = getComparisonKey(queue2);
            return comparisonKey1.compareTo(comparisonKey2);
        }

        private String getComparisonKey(WorkQueue queue) {
            String comparisonKey = queue.getLabel();
            if (comparisonKey == null) {
                comparisonKey = queue.getName();
            }
            return comparisonKey;
        }
    }

    private SessionManagerProvider sessionManagerProvider;
    private ApplicationParameterResolver applicationParameterResolver;
    private final QueueSecurityFilter queueSecurityFilter;

    WorkQueueListResolver(SessionManagerProvider sessionManagerProvider, ITaskListFactory taskListFactory) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.queueSecurityFilter = new QueueSecurityFilter(taskListFactory, sessionManagerProvider);
    }

    public void setApplicationParameterResolver(ApplicationParameterResolver applicationParameterResolver) {
        this.applicationParameterResolver = applicationParameterResolver;
    }

    public PagedCollection<WorkQueue> resolve(List<? extends WorkQueueDefinition> queues) {
        List<WorkQueue> queueNames = resolveAndFilterQueues(queues);
        Collections.sort(queueNames,new WorkQueueComparator());
        return createPagedCollection(queueNames);
    }

    /**
     * The total is set to the full list size because no paging is applied here: every resolved
     * queue goes into the items.
     */
    private static PagedCollection<WorkQueue> createPagedCollection(List<WorkQueue> queues) {
        PagedCollection<WorkQueue> resolvedQueues = new PagedCollection<>();
        resolvedQueues.setTotal((long) queues.size());
        List<WorkQueue> items = resolvedQueues.getItems();
        for (WorkQueue queue : queues) {
            items.add(queue);
        }
        return resolvedQueues;
    }

    private List<WorkQueue> resolveAndFilterQueues(List<? extends WorkQueueDefinition> queues) {
        List<WorkQueue> resolvedQueues = resolveQueues(queues);
        if (LOGGER.isDebugEnabled()) {
            logQueueNames("Queue names after resolution", resolvedQueues);
        }
        List<WorkQueue> filteredQueues = queueSecurityFilter.filterQueues(resolvedQueues);
        if (LOGGER.isDebugEnabled()) {
            logQueueNames("Queue names after security filtering", filteredQueues);
        }
        return filteredQueues;
    }

    /**
     * Definitions are split by kind, and every parameter-based queue is added before any simple
     * one, whatever the input order; the later sort decides the final order except between equal
     * keys. Any other definition type stops the whole request with a DataServiceException.
     */
    private List<WorkQueue> resolveQueues(List<? extends WorkQueueDefinition> queues) {
        List<WorkQueue> resolvedQueues = new ArrayList<>();
        List<ParamNameQueueDefinition> paramBasedQueues = new ArrayList<>();
        List<SimpleQueueName> simpleQueues = new ArrayList<>();
        for (WorkQueueDefinition queue : queues) {
            if (queue instanceof ParamNameQueueDefinition) {
                paramBasedQueues.add((ParamNameQueueDefinition) queue);
            } else if (queue instanceof SimpleQueueName) {
                simpleQueues.add((SimpleQueueName)queue);
            } else {
                throw new DataServiceException("Unsupported queue definition:" + queue);
            }
        }
        resolvedQueues.addAll(resolveParamBasedQueues(paramBasedQueues));
        resolvedQueues.addAll(resolveSimpleQueues(simpleQueues));
        return resolvedQueues;
    }

    private Collection<WorkQueue> resolveSimpleQueues(List<SimpleQueueName> queues) {
        List<WorkQueue> resolvedQueues = new ArrayList<>();
        for (SimpleQueueName queue :queues) {
            resolvedQueues.add(resolveQueue(queue));
        }
        return resolvedQueues;
    }

    private Collection<WorkQueue> resolveParamBasedQueues(List<ParamNameQueueDefinition> queues) {
        List<WorkQueue> resolvedQueues = new ArrayList<>();
        for (ParamNameQueueDefinition queue : queues) {
            resolvedQueues.add(resolveQueue(queue));
        }
        return resolvedQueues;
    }

    /**
     * The lookup uses the provider's current repository and goes through the cached parameter
     * resolver, so repeated requests for the same parameter may not reach the repository.
     */
    private WorkQueue resolveQueue(ParamNameQueueDefinition queue) {
        String value = applicationParameterResolver.resolveParameter(sessionManagerProvider.getRepository(),
                        queue.getParameterNamespace(),
                        queue.getParameterName());
        LOGGER.debug("Resolve queue name parameter " + queue.getParameterNamespace() + ":" + queue.getParameterName() + " to " + value);
        // The default applies only when the parameter is absent (null); a parameter that resolves
        // to an empty string is not replaced and fails below, even if a default exists.
        if (value == null) {
            value = queue.getDefaultValue();
        }
        if (value == null || value.isEmpty()) {
            throw new DataServiceException("Empty value for workqueue parameter: ns=" + queue.getParameterNamespace() + " name=" + queue.getParameterName());
        }
        WorkQueue resolvedQueue = new WorkQueue(value);
        // The parameter name becomes the label, so parameter-based queues sort by parameter name
        // rather than by the resolved queue name.
        resolvedQueue.setLabel(queue.getParameterName());
        return resolvedQueue;
    }

    /**
     * A simple definition's name is used as is; a null or empty name fails the request.
     */
    private static WorkQueue resolveQueue(SimpleQueueName queue) {
        String value = queue.getName();
        if (value == null || value.isEmpty()) {
            throw new DataServiceException("Empty value for workqueue simple parameter");
        }
        return new WorkQueue(value);
    }

    /**
     * Joins the queues by their toString forms, so the logged text depends on how WorkQueue
     * renders itself.
     */
    private static void logQueueNames(String message, List<WorkQueue> queues) {
        LOGGER.debug(message + ":" + StringUtils.join(queues, ", "));
    }
}
