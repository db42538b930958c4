package com.emc.xcp.rest.search.tasklist;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.domain.workqueue.ParamNameQueueDefinition;
import com.emc.xcp.rest.search.domain.workqueue.SimpleQueueName;
import com.emc.xcp.rest.search.domain.workqueue.WorkQueue;
import com.emc.xcp.rest.search.domain.workqueue.WorkQueueDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class responsible for resolving workqueue definitions to final list of workqueues.
 */
public class WorkQueueListResolver
{
   private static final Logger logger = LoggerFactory.getLogger(WorkQueueListResolver.class);

   private ApplicationParameterResolver applicationParameterResolver;
   private final QueueSecurityFilter queueSecurityFilter = new QueueSecurityFilter();

   public void setApplicationParameterResolver(
         ApplicationParameterResolver applicationParameterResolver)
   {
      this.applicationParameterResolver = applicationParameterResolver;
   }

   /**
    * Resolves and filters the passed queue definitions into a list of workqueues.
    *
    * @param queues - definitions resolved to workqueues.
    * @param session - Documentum session.
    * @return list of resolved workqueues.
    */
   public List<WorkQueue> resolve(List<? extends WorkQueueDefinition> queues, IDfSession session)
   {
      List<WorkQueue> queueNames = resolveAndFilterQueues(queues, session);

      // Sorting happens after security filtering, so only visible queues are ordered; the
      // comparator keys on the label when set, otherwise the name.
      Collections.sort(queueNames, new WorkQueueComparator());

      return queueNames;
   }

   private List<WorkQueue> resolveAndFilterQueues(List<? extends WorkQueueDefinition> queues,
         IDfSession session)
   {
      // Parameter-based definitions come first in the resolved list and simple names after them,
      // but the sort in resolve reorders everything anyway.
      List<WorkQueue> resolvedQueues = resolveQueues(queues, session);
      if (logger.isDebugEnabled())
      {
         logQueueNames("Queue names after resolution", resolvedQueues);
      }

      // Filtering happens after resolution because only final queue names are known at this point;
      // parameter values are not names yet.
      List<WorkQueue> filteredQueues = queueSecurityFilter.filterQueues(resolvedQueues, session);
      if (logger.isDebugEnabled())
      {
         logQueueNames("Queue names after security filtering", filteredQueues);
      }

      return filteredQueues;
   }

   /**
    * Resolves list of definitions to list of workqueues with final names. Application parameters
    * are resolved to names.
    *
    * @param queues - workqueue definitions.
    * @param session - Documentum session.
    * @return list of work queues.
    */
   private List<WorkQueue> resolveQueues(List<? extends WorkQueueDefinition> queues,
         IDfSession session)
   {
      List<WorkQueue> resolvedQueues = new ArrayList<WorkQueue>();

      List<ParamNameQueueDefinition> paramBasedQueues = new ArrayList<ParamNameQueueDefinition>();
      List<SimpleQueueName> simpleQueues = new ArrayList<SimpleQueueName>();

      // Any definition that is neither a parameter-based nor a simple name aborts the whole
      // request instead of being skipped.
      for (WorkQueueDefinition queue : queues)
      {
         if (queue instanceof ParamNameQueueDefinition)
         {
            paramBasedQueues.add((ParamNameQueueDefinition) queue);
         }
         else if (queue instanceof SimpleQueueName)
         {
            simpleQueues.add((SimpleQueueName) queue);
         }
         else
         {
            throw new DataServiceException("Unsupported queue definition:" + queue);
         }
      }

      resolvedQueues.addAll(resolveParamBasedQueues(paramBasedQueues, session));
      resolvedQueues.addAll(resolveSimpleQueues(simpleQueues));

      return resolvedQueues;
   }

   /**
    * Returns list of resolved simple queues.
    *
    * @param queues - list of simple queues.
    * @return collection of resolved queues.
    */
   private Collection<WorkQueue> resolveSimpleQueues(List<SimpleQueueName> queues)
   {
      List<WorkQueue> resolvedQueues = new ArrayList<WorkQueue>();
      for (SimpleQueueName queue : queues)
      {
         resolvedQueues.add(resolveQueue(queue));
      }

      return resolvedQueues;
   }

   /**
    * Returns list of resolved parameter based queues.
    *
    * @param queues - list of parameter based queues.
    * @param session - Documentum session.
    * @return collection of resolved queues.
    */
   private Collection<WorkQueue> resolveParamBasedQueues(List<ParamNameQueueDefinition> queues,
         IDfSession session)
   {
      List<WorkQueue> resolvedQueues = new ArrayList<WorkQueue>();
      for (ParamNameQueueDefinition queue : queues)
      {
         resolvedQueues.add(resolveQueue(queue, session));
      }

      return resolvedQueues;
   }

   /**
    * Resolves parameter based queue to workqueue.
    *
    * @param queue - parameter based queue to resolve.
    * @param session - Documentum session.
    * @return resolved workqueue.
    */
   private WorkQueue resolveQueue(ParamNameQueueDefinition queue, IDfSession session)
   {
      // parameter based queue name
      String value = applicationParameterResolver.resolveParameter(session,
            queue.getParameterNamespace(), queue.getParameterName());
      logger.debug("Resolve queue name parameter " + queue.getParameterNamespace() + ":"
            + queue.getParameterName() + " to " + value);
      // A null parameter value falls back to the definition's default, but an empty value does
      // not, so an empty parameter with a default still throws below.
      if (value == null)
      {
         value = queue.getDefaultValue();
      }
      if (value == null || value.isEmpty())
      {
         // if application parameter does not exist and has no default, throw exception
         throw new DataServiceException("Empty value for workqueue parameter: ns="
               + queue.getParameterNamespace() + " name=" + queue.getParameterName());
      }
      WorkQueue resolvedQueue = new WorkQueue(value);

      // set label
      resolvedQueue.setLabel(queue.getParameterName());

      return resolvedQueue;
   }

   /**
    * Resolves simple queue to workqueue.
    *
    * @param simpleQueue - simple queue to resolve.
    * @return resolved workqueue.
    */
   private static WorkQueue resolveQueue(SimpleQueueName simpleQueue)
   {
      String value = simpleQueue.getName();
      // Null or empty simple names throw, while whitespace-only names pass through unchanged.
      if (value == null || value.isEmpty())
      {
         throw new DataServiceException("Empty value for workqueue simple parameter");
      }
      return new WorkQueue(value);
   }

   /**
    * Logs queue names.
    *
    * @param message - line legend.
    * @param queues - list of queues to log.
    */
   private static void logQueueNames(String message, List<WorkQueue> queues)
   {
      logger.debug(message + ":" + StringUtils.join(queues, ", "));
   }

   /**
    * Orders by label when present, else by name, using case-sensitive String ordering, so "Zeta"
    * sorts before "alpha".
    */
   private static class WorkQueueComparator implements Comparator<WorkQueue>
   {
      @Override
      public int compare(WorkQueue queue1, WorkQueue queue2)
      {
         String comparisonKey1 = getComparisonKey(queue1);
         String comparisonKey2 = getComparisonKey(queue2);

         // A queue with neither label nor name gives a null key and throws NullPointerException
         // during the sort.
         return comparisonKey1.compareTo(comparisonKey2);
      }

      private String getComparisonKey(WorkQueue queue)
      {
         String comparisonKey = queue.getLabel();
         if (comparisonKey == null)
            comparisonKey = queue.getName();

         return comparisonKey;
      }
   }
}
