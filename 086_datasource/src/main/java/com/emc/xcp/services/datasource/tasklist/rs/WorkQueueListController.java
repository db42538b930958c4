/*
 * Returns, on GET, the work queues a subclass defines: parameter-based names are resolved, queues
 * the current user cannot access are dropped, and the rest are sorted. A new resolver is built for
 * every request from the injected session provider, task list factory and parameter resolver.
 */
package com.emc.xcp.services.datasource.tasklist.rs;

import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.datasource.domain.workqueue.WorkQueue;
import com.emc.xcp.services.datasource.domain.workqueue.WorkQueueDefinitions;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractController;
import com.emc.xcp.tasklist.ITaskListFactory;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class WorkQueueListController extends AbstractController {

    @Inject private SessionManagerProvider sessionManagerProvider;

    @Inject @Named("tasklistFactory")
    private ITaskListFactory taskListFactory;

    @Inject @Named("applicationParameterResolver")
    private ApplicationParameterResolver applicationParameterResolver;

    public abstract WorkQueueDefinitions getDefinitions();

    @RequestMapping(method = RequestMethod.GET)
    @ResponseBody
    public PagedCollection<WorkQueue> get() {
        WorkQueueListResolver resolver = new WorkQueueListResolver(sessionManagerProvider, taskListFactory);
        // The parameter resolver must be set before resolve, since parameter-based queue
        // definitions look up their names through it.
        resolver.setApplicationParameterResolver(applicationParameterResolver);
        return resolver.resolve(getDefinitions().getDefinitions());
    }
}
