/*
 * Turns work queue definitions into a sorted, security-filtered list of work queues by running a
 * new resolver that uses the caller's parameter resolver.
 */
package com.emc.xcp.rest.search.tasklist;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.rest.search.domain.workqueue.WorkQueue;
import com.emc.xcp.rest.search.domain.workqueue.WorkQueueDefinitions;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class WorkQueueListService implements IWorkQueueListService
{
   @Override
   public List<WorkQueue> getCollection(WorkQueueDefinitions definitions,
         ApplicationParameterResolver applicationParameterResolver, IDfSession session)
   {
      // Built on each call, so the parameter resolver set next serves only this request.
      WorkQueueListResolver resolver =
            new WorkQueueListResolver();

      resolver.setApplicationParameterResolver(applicationParameterResolver);

      return resolver.resolve(definitions.getDefinitions(), session);
      
   }
}
