/*
 * Builds configured task lists and answers queue and skill questions. Each task list is created
 * with a mediator linked to it both ways. It is then given a filter spec, a sort spec from
 * createSortSpec and a view spec holding the default columns. The user variant filters by user
 * name; the queue variants filter by queue names, a view filter and the processor name. Static
 * getters read tuning values from a resource bundle named after this class, getUserQueueList runs
 * its own DQL on a session it acquires and releases, and isSkillMatching delegates to a new
 * WQSkillMatchingService.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IDatalistContext;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.ISortSpec;
import com.emc.xcp.datalist.common.IViewSpec;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.DocbaseContext;
import com.emc.xcp.datalist.common.impl.Factory;
import com.emc.xcp.services.core.rs.RoleService;
import com.emc.xcp.tasklist.ITaskList;
import com.emc.xcp.tasklist.ITaskListAttrDescriptor;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.ITaskListObjectType;
import com.emc.xcp.tasklist.ITasklistCache;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.inject.Inject;

public class TaskListFactory extends Factory implements ITaskListFactory {
	/**
	 * Loaded once at class initialisation; both static getters read it on every call.
	 */
	private static ResourceBundle s_resourceBundle=java.util.ResourceBundle.getBundle(TaskListFactory.class.getName());
	/**
	 * Handed to every TaskListViewSpec this factory creates; null when the no-argument constructor
	 * is used and setTasklistCache is never called.
	 */
	private ITasklistCache tasklistCache;

	/**
	 * Field injection; getUserQueueList skips its role check while this is null.
	 */
	@Inject
	private RoleService roleService;
	
	public TaskListFactory() {
		super();
	}
	public TaskListFactory(ITasklistCache tasklistCache) {
		this.tasklistCache = tasklistCache;
	}
	
	/**
	 * Returns 5 unless the bundle value parses as an int: an empty value or "x" gives 5 and "8"
	 * gives 8. TaskListCachedCollection multiplies its first skill-filtered row range by this
	 * value.
	 */
	public static int getCacheMultiplerForSkillMatching(){
		int rv = 5;
		String val = s_resourceBundle.getString("CACHE_MULTIPLIER_FOR_SKILL_MATCHING");
		try {
			if(val != null && val.length() > 0)
				rv = Integer.parseInt(val);
		} catch(NumberFormatException nfe) {
			//ignore and return default value
		}		
		return rv;
	}
	/**
	 * True only when the value starts with "t" in any case: "True" and "t" give true, "yes" gives
	 * false.
	 */
	public static boolean isUseQueryForLargeGroup(){
		boolean rv = false;
		String val = s_resourceBundle.getString("USE_QUERY_FOR_LARGE_GROUP");
		if(val != null && val.length() > 0)
			rv = val.toLowerCase().startsWith("t")? true : false;		
		return rv;
	}
	
	public ITaskListObjectType createPackageTypeObject(String type) {
		return TaskListObjectType.getPackageObjectType(type);
	}

	public IViewSpec createViewSpec() {
		return new TaskListViewSpec(tasklistCache);
	}
	@Override
	public ITaskListAttrDescriptor createTaskListAttrDescriptor(ITaskListObjectType type, String attr) {
		return new TaskListAttrDescriptor(type, attr);
	}	
	@Override
	public ITaskListAttrDescriptor createTaskListAttrDescriptor(int attr) {
		return TaskListAttrDescriptor.getAttrDescriptor(attr);
	}	
	@Override
	public ITaskListObjectType createTaskListObjectType(int type) {
		return TaskListObjectType.getTaskListObjectType(type);
	}	
	/**
	 * List type 1. A non-empty user name adds the user-name filter and the two-column work-item
	 * filter, and the list records the user; a null or empty name adds no filter, so the list
	 * covers all users.
	 */
	public ITaskList createTaskList(IDatalistContext context,
							        String userName, 
							        int pageSize, 
							        int cacheSize) throws DfException 
	{
		DataListEventLogger logger = new DataListEventLogger();	
		TaskList taskList = createTaskList(context, logger, pageSize, cacheSize, 1);
		
		boolean isEmptyUserName = TaskListUtil.isNullOrEmptyString(userName);
		IFilterSpec filterSpec = createFilterSpec();
		if(!isEmptyUserName) {
			logEvent(logger, "->createTaskList()", " for User->"+userName+" pageSize->"+pageSize+" cacheSize->"+cacheSize);
			addUserNameFilter(filterSpec, userName);
			addWorkQueueFilter(filterSpec);
			taskList.setUserName(userName);
		} else {
			logEvent(logger, "->createTaskList()", " for all User pageSize->"+pageSize+" cacheSize->"+cacheSize);
		}
		taskList.setFilterSpec(filterSpec);
				
		ISortSpec sortSpec = createSortSpec();
		taskList.setSortSpec(sortSpec);
		
		IViewSpec viewSpec = createViewSpec();
		addDefaultAttrs(viewSpec);
		taskList.setViewSpec(viewSpec);
		
		return taskList;
	}

	/**
	 * An empty queue list adds no queue filter, leaving only the filters setUpQueueList adds.
	 */
	public ITaskList createQueueTaskList(IDatalistContext context, List<String> queueNames, String processorName,
							        int pageSize, 
							        int cacheSize) throws DfException {
		DataListEventLogger logger = new DataListEventLogger();	
		IFilterSpec filterSpec = createFilterSpec();
		logEvent(logger, "->createQueueTaskList()", " for Queues->" + queueNames.toString() +" pageSize->"+pageSize+" cacheSize->"+cacheSize);
		if(queueNames.size() > 0) {
			addWorkQueueFilter(filterSpec, queueNames);
		}
		return setUpQueueList(context,filterSpec, processorName, logger, pageSize, cacheSize);
	}

	/**
	 * A null or empty name adds no queue filter here, whereas addWorkQueueFilter would throw for
	 * it.
	 */
	public ITaskList createQueueTaskList(IDatalistContext context, String queueName, String processorName,
								        int pageSize, 
								        int cacheSize) throws DfException {
		DataListEventLogger logger = new DataListEventLogger();	
		IFilterSpec filterSpec = createFilterSpec();
		logEvent(logger, "->createQueueTaskList()", " for Queue->" + queueName +" pageSize->"+pageSize+" cacheSize->"+cacheSize);
		if(!TaskListUtil.isNullOrEmptyString(queueName)) {
			addWorkQueueFilter(filterSpec, queueName);
		}
		return setUpQueueList(context,filterSpec, processorName, logger, pageSize, cacheSize);
	}
	
	/**
	 * List type 2. It always adds the SHOW_TASKS view filter; the processor filter and the list's
	 * user name are set only for a non-empty processor name. The caller's filter spec is changed
	 * in place and then attached.
	 */
	private ITaskList setUpQueueList(IDatalistContext context, IFilterSpec filterSpec, String processorName, 
			                         DataListEventLogger logger, int pageSize, int cacheSize) {
		TaskList taskList = createTaskList(context, logger, pageSize, cacheSize, 2);
		addViewFilter(filterSpec, ViewFilterValues.SHOW_TASKS);
		if(!TaskListUtil.isNullOrEmptyString(processorName)) {
			addProcessorNameFilter(filterSpec, processorName);		
			taskList.setUserName(processorName);
		}
		taskList.setFilterSpec(filterSpec);
		
		ISortSpec sortSpec = createSortSpec();
		taskList.setSortSpec(sortSpec);
		
		IViewSpec viewSpec = createViewSpec();
		addDefaultAttrs(viewSpec);
		taskList.setViewSpec(viewSpec);
		
		return taskList;		
	}

	
	
	
	private void addDefaultAttrs(IViewSpec viewSpec) {
		//add queue item attributes
		addDefaultQueueItemAttr(viewSpec);
		//add system name attributes
		addDefaultSysteNameAttr(viewSpec);
		//add workitem attrubutes
		addDefaultWorkItemAttr(viewSpec);				
	}

	private void addDefaultSysteNameAttr(IViewSpec viewSpec) {
		//task list header attribute
		viewSpec.addAttribute(createTaskListAttrDescriptor(22));
		viewSpec.addAttribute(createTaskListAttrDescriptor(23));
		viewSpec.addAttribute(createTaskListAttrDescriptor(27));		
	}

	/**
	 * The mediator is built first with this factory and the logger, the list is built around it,
	 * and setDataList then links the mediator back, so each holds the other before any query runs.
	 */
	private TaskList createTaskList(IDatalistContext context, DataListEventLogger logger, int pageSize, int cacheSize, int listtype) {
		TaskListMediator taskListMediator = new TaskListMediator(context, this, logger);
		TaskList taskList = new TaskList(context, taskListMediator, this, logger, listtype);
		taskListMediator.setDataList(taskList);
		taskList.setCacheSize(cacheSize);
		taskList.setPageSize(pageSize);
		return taskList;		
	}

	/**
	 * Adds an equality predicate on the descriptor with index 3; a null spec or a null or empty
	 * name throws IllegalArgumentException.
	 */
	private IPredicate addUserNameFilter(IFilterSpec filterSpec, String userName) {
		if(filterSpec != null && !TaskListUtil.isNullOrEmptyString(userName)) {
			ITaskListAttrDescriptor userNameAttrDescriptor = createTaskListAttrDescriptor(3);			
			return filterSpec.addComparisonPredicate(
					   userNameAttrDescriptor.getType(), 
					   userNameAttrDescriptor.getAttr(), 
					   IFilterSpec.ComparisonOperation.EQUAL,
					   true, userName);
		} else {
			throw new IllegalArgumentException();
		}
	}		
	/**
	 * Equality on a_wq_name of object type 0; a null spec or a null or empty name throws
	 * IllegalArgumentException.
	 */
	private IPredicate addWorkQueueFilter(IFilterSpec filterSpec, String wqName) {
		if(filterSpec != null && !TaskListUtil.isNullOrEmptyString(wqName)) {
			return filterSpec.addComparisonPredicate(
					   createTaskListObjectType(0),					   
					   "a_wq_name",
					   IFilterSpec.ComparisonOperation.EQUAL,
					   true, wqName);
 		} else {
			throw new IllegalArgumentException("Queue name can not be null");
		}
	}	
	/**
	 * Builds an IN predicate on a_wq_name from TaskListUtil.toQuotedStringList of the names; a
	 * null spec or a null or empty list throws, which is why createQueueTaskList checks the size
	 * first.
	 */
	private IPredicate addWorkQueueFilter(IFilterSpec filterSpec, List<String> wqNames) {
		if(filterSpec != null && wqNames != null && wqNames.size() > 0) {
			return filterSpec.addInPredicate(
					   createTaskListObjectType(0),					   
					   "a_wq_name",
					   false, 
					   true,
					   TaskListUtil.toQuotedStringList(wqNames));
 		} else {
			throw new IllegalArgumentException("Queue name can not be null");
		}
	}
	/**
	 * Does no null check on spec or name; setUpQueueList only calls it with a non-empty name.
	 */
	private IPredicate addProcessorNameFilter(IFilterSpec filterSpec, String processorName) {
		ITaskListAttrDescriptor userNameAttrDescriptor = createTaskListAttrDescriptor(19);
		return filterSpec.addComparisonPredicate(
				   userNameAttrDescriptor.getType(), 
				   userNameAttrDescriptor.getAttr(), 
				   IFilterSpec.ComparisonOperation.EQUAL,
				   true, processorName);
	}

	/**
	 * The ViewFilterValues enum itself is the compared value; a null spec or null filter throws
	 * IllegalArgumentException.
	 */
	private IPredicate addViewFilter(IFilterSpec filterSpec, ViewFilterValues filter) {
		if(filterSpec != null && filter != null) {			
			ITaskListAttrDescriptor filterPseudoAttr = createTaskListAttrDescriptor(2);			
			return filterSpec.addComparisonPredicate(
					   filterPseudoAttr.getType(), 
					   filterPseudoAttr.getAttr(), 
					   IFilterSpec.ComparisonOperation.EQUAL,
					   true, filter);
		} else {
			throw new IllegalArgumentException("Filter value can not be null");
		}
	}	
	
	/**
	 * dependency_type of object type 1 is added here, and the skill-matching check in
	 * TaskListCachedCollection throws if that column is missing from the results.
	 */
	private void addDefaultQueueItemAttr(IViewSpec viewSpec) {
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "task_name"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "r_object_id"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "router_id"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "item_id"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "event"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "item_type"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "content_type"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "item_name"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "task_subject"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(1), "dependency_type"));
	}
	
	/**
	 * r_object_id of object type 0 is the first column the skill-matching check reads the item id
	 * from.
	 */
	private void addDefaultWorkItemAttr(IViewSpec viewSpec) {
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(0), "a_wq_name"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(0), "a_wq_flag"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(0), "r_performer_name"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(0), "r_object_id"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(0), "r_runtime_state"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(createTaskListObjectType(0), "r_act_def_id"));
	}
	
	/**
	 * Always throws, so generic data lists cannot be built from this factory; callers must use
	 * createTaskList.
	 */
	public IDataList createDataList(IDfSessionManager smgr,
			 						String docbase, 
			 						int pageSize, 
			 						int cacheSize) {
		throw new UnsupportedOperationException("Use createTaskList method of com.emc.xcp.tasklist.impl.ITaskListFactory");
	}
	
	/**
	 * A null logger makes this a no-op; the function text is appended to this class's runtime name
	 * to form the event source.
	 */
	protected void logEvent(DataListEventLogger logger, String function, String msg) {
		if (logger != null)
			logger.setEvent(IDataListEvent.Event.INTERNAL, this.getClass().getName()+function, msg);		
	}
	@Override
	public ITasklistCache getTasklistCache() {
		return tasklistCache;
	}
	public void setTasklistCache(ITasklistCache tasklistCache) {
		this.tasklistCache = tasklistCache;
	}
	/**
	 * Unlike its overloads, this compares two columns of object type 0, keeping rows where
	 * r_performer_name differs from a_wq_name; it does no null check.
	 */
	private IPredicate addWorkQueueFilter(IFilterSpec filterSpec) {
		return filterSpec.addComparisonPredicate(
				   createTaskListObjectType(0),					   
				   "r_performer_name",
				   IFilterSpec.ComparisonOperation.NOT_EQUAL,
				   true,
				   createTaskListObjectType(0),					   
				   "a_wq_name");
	} 	
	

	/**
	 * Both session-manager overloads wrap the manager and docbase in a DocbaseContext and delegate
	 * to the context-based methods.
	 */
	public ITaskList createTaskList(IDfSessionManager smgr, String docbase, String userName, int pageSize, int cacheSize) throws DfException {
		return createTaskList(new DocbaseContext(smgr, docbase), userName, pageSize, cacheSize);
	}

	public ITaskList createQueueTaskList(IDfSessionManager smgr, String docbase, String queueName, String processorName, int pageSize, int cacheSize) throws DfException {
		return createQueueTaskList(new DocbaseContext(smgr, docbase), queueName, processorName, pageSize, cacheSize);
	}

	/**
	 * Returns the names from dmc_workqueue whose same-named group of class 'queue' lists the user
	 * in i_all_users_names, narrowed to queuelist when it is non-empty and sorted by name. The
	 * user name passes through DfUtil.escapeQuotedString before it is put between the quotes.
	 */
	public List<String> getUserQueueList(IDfSessionManager smgr,
			String docbase, String username, List<String> queuelist)
			throws DfException {

        DataListEventLogger logger = new DataListEventLogger();
		List<String> list = new ArrayList<String>();

		// A user whose highest queue role is queue_processor gets an empty list. The check only
		// runs when a role service was injected.
		if ( roleService != null && "queue_processor".equals(roleService.getHighestQRoleOfUser(username)) ) {
			return list;
		}

		StringBuffer mainQry = new StringBuffer();
		mainQry.append("SELECT wq_name FROM dmc_workqueue, dm_group ");
		mainQry.append("WHERE group_class = 'queue' AND wq_name = group_name AND ");
		mainQry.append("ANY i_all_users_names = '");
		mainQry.append(DfUtil.escapeQuotedString(username));
		mainQry.append("' ");
		if ( queuelist != null && queuelist.size() > 0 ) {
			mainQry.append("AND wq_name in (");
			mainQry.append(TaskListUtil.toCommaSeparatedList(queuelist));
			mainQry.append(")");
		}
		mainQry.append("ORDER BY wq_name ASC");

	    logEvent(logger, "->getUserQueueList()", " queryStr->" + mainQry.toString());

	    IDfCollection coll = null;
        IDfSession session = null;

        // The collection and session are handed to TaskListUtil's close and release calls in
        // finally, even when the query or the row loop throws.
        try{

            session = smgr.getSession(docbase);
            coll = TaskListUtil.runQuery(session, mainQry.toString());
            while(coll.next())
            {
            	list.add(coll.getString("wq_name"));
            }

        }finally{
            TaskListUtil.closeCollection(coll);
            TaskListUtil.releaseSession(smgr, session);
        }

        return list;
	}

	/**
	 * Builds a new WQSkillMatchingService from the given session manager and docbase on each call,
	 * while TaskListCachedCollection reuses the one it was given.
	 */
	public boolean isSkillMatching(String userName, String witemId, IDfSessionManager sessionMgr, String docbase ) throws DfException {
		return new WQSkillMatchingService( sessionMgr, docbase ).isSkillMatching(userName, witemId);
	}
}
