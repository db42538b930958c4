/*
 * Serves work queues over HTTP GET. A subclass supplies the definitions, and the handler passes
 * them to the injected list service and returns its paged collection unchanged.
 */
package com.emc.xcp.services.datasource.tasklist.rs;

import com.emc.xcp.services.datasource.domain.workqueue.WorkQueue;
import com.emc.xcp.services.datasource.domain.workqueue.WorkQueueDefinitions;
import com.emc.xcp.services.datasource.tasklist.service.IWorkQueueListService;
import com.emc.xcp.services.framework.domain.PagedCollection;
import com.emc.xcp.services.framework.rs.AbstractController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

public abstract class WorkQueueListController extends AbstractController {

    @Autowired
    private IWorkQueueListService workQueueListService;

    /**
     * This will return the Work Queue definitions.
     *
     * @return Work queue definitions.
     */
    public abstract WorkQueueDefinitions getDefinitions();

    /**
     * Gets Work Queue collection.
     *
     * @return Work queue collection.
     */
    @RequestMapping(method = RequestMethod.GET)
    @ResponseBody
    public PagedCollection<WorkQueue> get() {
        // getDefinitions is called again on every request, so a subclass may build its definitions
        // per call; no paging or filtering happens here.
        return workQueueListService.getCollection(getDefinitions());
    }
}
