/*
 * Serves task-list searches as a Spring repository bean. buildQuery turns a DML template and input
 * fields into a query through the injected mapper. executeQuery borrows a repository session,
 * initialises date precision on the query, builds a task-list data service bound to that session
 * and the task-list cache, and runs the search. getWorkQueueList reads the query's workqueue
 * definitions through the workqueue list service and turns each queue into a BaseDO keyed by its
 * name. Both methods that use a session release it in a finally block, whether they return or
 * throw.
 */
package com.emc.xcp.rest.search.tasklist;

import com.seldevia.fc.client.IDfSession;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.search.commons.AbstractSearchDao;
import com.emc.xcp.rest.search.commons.IDataService;
import com.emc.xcp.rest.search.commons.IUserService;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.TaskListQuery;
import com.emc.xcp.rest.search.domain.workqueue.WorkQueue;
import com.emc.xcp.rest.search.model.SearchField;
import com.emc.xcp.rest.search.model.SearchResult;
import com.emc.xcp.rest.search.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.util.MultiValueMap;

@Repository("tasklistsearch")
public class TaskListSearch extends AbstractSearchDao {

    private static final Logger logger = LoggerFactory.getLogger(TaskListSearch.class);

    /**
     * Injected into the field, unlike the other collaborators, which arrive through the
     * constructor.
     */
    @Inject
    private IWorkQueueListService workQueueListService;
   
    private TasklistQueryMapper queryMapper;
    private IUserService userService;

    private TaskListCacheImpl taskListCacheImpl;

    private ApplicationParameterResolver applicationParameterResolver;

    @Autowired
    public TaskListSearch(TasklistQueryMapper queryMapper, IUserService persistenceFacade,
            TaskListCacheImpl taskListCacheImpl,ApplicationParameterResolver applicationParameterResolver) {
        this.queryMapper = queryMapper;
        this.userService = persistenceFacade;
        this.taskListCacheImpl=taskListCacheImpl;
        this.applicationParameterResolver = applicationParameterResolver;
    }

    @Override
    public Query buildQuery(String template, List<SearchField> inputParams) {
        return queryMapper.dmlToQuery(template, inputParams);
    }

    @Override
    public SearchResult executeQuery(Query query, MultiValueMap<String, String> inputParams, CommonParams commonParams,
            int itemsPerPage, Locale locale) {
        
    	// The session is held only for this call; the data service created below captures it, so
    	// that service must not be kept after the release.
    	IDfSession session = getSession();
    	try{
        DateUtils.initialPrecision(query, session);
        // A new data service is created for each search; passing "task-list" is what makes the
        // factory return a non-null service.
        IDataService service = new TasklistDataServiceFactory().createDataService("task-list", userService,
                session,taskListCacheImpl);
        return service.search(query, inputParams, commonParams, itemsPerPage, locale);
       } finally {
           release(session);
       }
    }

    public List<BaseDO> getWorkQueueList(TaskListQuery taskListQuery) {
    	IDfSession session = getSession();
    	try{
        // The queue definitions come from the query's task-list mapping; the application parameter
        // resolver and the borrowed session are passed along with them.
        List<WorkQueue> wqList = workQueueListService.getCollection(taskListQuery.getTaskListMapping().getWorkQueueDefinitions(), applicationParameterResolver, session );
        return getBaseDOlistFromWorkQueuelist (wqList);
    	} 
   	 finally {
         release(session);
     }
    }
    
    private List<BaseDO> getBaseDOlistFromWorkQueuelist(final List<WorkQueue> wqlist) {
        List<BaseDO> queuelist = new ArrayList<BaseDO>();
        // An empty list is only logged; the loop then adds nothing and an empty result list is
        // returned.
        if (wqlist != null && wqlist.size() == 0) {
            logger.info("No qeueu found for the given criteria in repository");
        }
        for (final WorkQueue workQueue : wqlist) {
            logger.info("Found Queue in repository{}", workQueue.getName());
            queuelist.add(getBaseDO(workQueue.getName()));
        }
        return queuelist;
    }
    		  
      /**
       * Each queue becomes a BaseDO that carries its name, as id and object name, and the XCP queue type name.
       */
      private BaseDO getBaseDO(String name){
        BaseDO baseDO = new BaseDO();
        baseDO.setId(name);
        baseDO.setObjectName(name);
        baseDO.setTypeName(CommonFields.XCP_QUEUE.getName());
          return baseDO;
      }
}
