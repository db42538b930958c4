/*
 * Builds and configures task lists over work items and queue items, and answers a few related
 * lookups. Each public create method makes a TaskList and its TaskListMediator through the private
 * createTaskList. It then fills a filter spec with user, queue, processor or view predicates,
 * attaches a sort spec, and attaches a view spec loaded with the same default queue-item,
 * descriptor and workitem attributes. Object types and attribute descriptors come from
 * TaskListObjectType and TaskListAttrDescriptor lookups by index or table name. Two settings are
 * read statically from a resource bundle, and getUserQueueList runs its own docbase query, which
 * it skips for queue processors when a persistence context is present.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.datalist.common.IDataList;
import com.emc.xcp.datalist.common.IDataListEvent;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.ISortSpec;
import com.emc.xcp.datalist.common.IViewSpec;
import com.emc.xcp.datalist.common.impl.DataListEventLogger;
import com.emc.xcp.datalist.common.impl.Factory;
import com.emc.xcp.services.cache.IBPMCache;
import com.emc.xcp.services.core.rs.RoleService;
import com.emc.xcp.tasklist.ITaskList;
import com.emc.xcp.tasklist.ITaskListAttrDescriptor;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

public class TaskListFactory extends Factory implements ITaskListFactory {

	/**
	 * Loaded once at class initialisation from a bundle whose base name is this class's fully
	 * qualified name; both static readers below share it.
	 */
	private static ResourceBundle s_resourceBundle = ResourceBundle
			.getBundle(TaskListFactory.class.getName());

	/**
	 * Injected persistence context; getUserQueueList consults the role service only when this is
	 * non-null.
	 */
	@PersistenceContext
	public EntityManager entityManager;

	/**
	 * Injected cache, returned unchanged by getBpmCache.
	 */
	@Inject
	private IBPMCache bpmCache;

	/**
	 * Supplies the user's highest queue role for isQueueProcessor.
	 */
	@Inject
	private RoleService roleService;

	/**
	 * Read Cache Multiplier
	 */
	static public int getCacheMultiplerForSkillMatching() {
		// Defaults to 5, and an empty value or one that Integer.parseInt rejects keeps that
		// default: "12" gives 12, while "abc" or "" gives 5. The key must exist in the bundle,
		// since getString throws MissingResourceException when it is absent.
		int rv = 5;
		String val = s_resourceBundle
				.getString("CACHE_MULTIPLIER_FOR_SKILL_MATCHING");
		try {
			if (val != null && val.length() > 0)
				rv = Integer.parseInt(val);
		} catch (NumberFormatException e) {
		}

		return rv;
	}

	/**
	 * Any value starting with t or T counts as true: "true", "T" and "tx" give true, while "yes",
	 * "1" or an empty value give false.
	 */
	static public boolean isUseQueryForLargeGroup() {
		boolean rv = false;
		String val = s_resourceBundle.getString("USE_QUERY_FOR_LARGE_GROUP");
		if (val != null && val.length() > 0) {
			rv = val.toLowerCase().startsWith("t");
		}

		return rv;
	}

	public TaskListFactory() {
		super();

	}

	/**
	 * Create an ITaskListObjectType instance for a package type.
	 * 
	 * @param tableName
	 *            is the underlining data object table name
	 * @return ITaskListObjectType created object
	 */
	public ITaskListObjectType createPackageTypeObject(String tableName) {
		// Goes through the synchronised per-table cache, so repeated calls with the same table
		// name return the same object.
		return TaskListObjectType.getPackageObjectType(tableName);
	}

	public IViewSpec createViewSpec() {
		return new TaskListViewSpec();
	}

	public ITaskListAttrDescriptor createTaskListAttrDescriptor(
			ITaskListObjectType objType, String name) {
		return new TaskListAttrDescriptor(objType, name);
	}

	public ITaskListAttrDescriptor createTaskListAttrDescriptor(int type) {
		return TaskListAttrDescriptor.getAttrDescriptor(type);
	}

	/**
	 * createTaskListObjectType
	 * <p>
	 * Create a taskList object type using one of the standard object types
	 * defined in ITaskListFactory.java
	 */
	@Override
	public ITaskListObjectType createTaskListObjectType(int type) {
		return TaskListObjectType.getTaskListObjectType(type);
	}

	/**
	 * Builds a list of type 1. A null or empty userName adds no user predicate and sets no user
	 * name on the list, so the list covers every user's tasks.
	 */
	public ITaskList createTaskList(IDfSessionManager smgr, String docbase, String userName, int pageSize, int cacheSize) throws DfException {

        DataListEventLogger logger = new DataListEventLogger();
        TaskList taskList;
        taskList = createTaskList(smgr, docbase, logger, pageSize, cacheSize, 1);
        boolean isEmptyUserName = TaskListUtil.isNullOrEmptyString(userName);
        
        //context assigned to a task
        IFilterSpec filterSpec = createFilterSpec();
        if (!isEmptyUserName)
        {
            logEvent(logger, "->createTaskList()", " for User->"+userName +
        		" pageSize->" +pageSize + " cacheSize->"+cacheSize);
        	// Reached only with a non-empty name, which addUserNameFilter requires.
        	addUserNameFilter(filterSpec, userName);
        	taskList.setUserName(userName);
        }
        else
        {
            logEvent(logger, "->createTaskList()", " for all User" +
        		" pageSize->" +pageSize + " cacheSize->"+cacheSize);
        }
        
    	// The filter spec is attached even when it holds no predicates.
    	taskList.setFilterSpec(filterSpec);

    	ISortSpec sortSpec = createSortSpec();
    	taskList.setSortSpec(sortSpec);

    	IViewSpec viewSpec = createViewSpec();

        //add default set of attrs to the view Spec
        addDefaultAttrs(viewSpec);

        taskList.setViewSpec(viewSpec);
        return taskList;
        
    }
    
	/**
	 * Matches workitems whose a_wq_name is any of queueNames. An empty list adds no queue
	 * predicate, so only the view filter and the optional processor filter from setUpQueueList
	 * restrict the result.
	 */
	public ITaskList createQueueTaskList(IDfSessionManager smgr, String docbase, List<String> queueNames, String processorName, int pageSize, int cacheSize) throws DfException {

        DataListEventLogger logger = new DataListEventLogger();
        
        IFilterSpec filterSpec = createFilterSpec();

        //queue/queues assigned to a task
        logEvent(logger, "->createQueueTaskList()", " for Queues->"+queueNames.toString() +
    		" pageSize->" +pageSize + " cacheSize->"+cacheSize);
        if (queueNames.size() > 0)
        {
            addWorkQueueFilter(filterSpec, queueNames);
        }
        return setUpQueueList(smgr, docbase, filterSpec, processorName, logger, pageSize, cacheSize);
	}
    
	/**
	 * A null or empty queue name skips the queue predicate here instead of reaching
	 * addWorkQueueFilter, which would throw.
	 */
	public ITaskList createQueueTaskList(IDfSessionManager smgr, String docbase, String queueName, String processorName, int pageSize, int cacheSize) throws DfException {

        DataListEventLogger logger = new DataListEventLogger();
        
        IFilterSpec filterSpec = createFilterSpec();

        //queue assigned to a task
        logEvent(logger, "->createQueueTaskList()", " for Queue->"+queueName +
    		" pageSize->" +pageSize + " cacheSize->"+cacheSize);
        if (!TaskListUtil.isNullOrEmptyString(queueName))
        {
            addWorkQueueFilter(filterSpec, queueName);
        }
        return setUpQueueList(smgr, docbase, filterSpec, processorName, logger, pageSize, cacheSize);
	}
    
    /**
     * Shared tail of both queue variants. It creates a list of type 2 and always adds the
     * SHOW_TASKS view predicate. It adds a processor predicate and sets the user name only when
     * processorName is non-empty. The view spec gets the same defaults as in createTaskList.
     */
    private ITaskList setUpQueueList(IDfSessionManager smgr, String docbase, IFilterSpec filterSpec, String processorName, DataListEventLogger logger, int pageSize, int cacheSize)
    {
        TaskList taskList;

        taskList = createTaskList(smgr, docbase, logger, pageSize, cacheSize, 2);
        //queue item assigned to someone
        addViewFilter(filterSpec, ViewFilterValues.SHOW_TASKS);

        if (!TaskListUtil.isNullOrEmptyString(processorName)) 
        {
            addProcessorNameFilter(filterSpec, processorName);
        	taskList.setUserName(processorName);
        }
       
    	taskList.setFilterSpec(filterSpec);


    	ISortSpec sortSpec = createSortSpec();
    	taskList.setSortSpec(sortSpec);

    	IViewSpec viewSpec =  createViewSpec();

        //add default sysType, queueItem and Workitem attrs
        addDefaultAttrs(viewSpec);

        taskList.setViewSpec(viewSpec);

        return taskList;        

    }
    
    /**
     * Attributes enter the view spec in this order: queue-item attributes, then descriptors 22 to
     * 26, then workitem attributes.
     */
    private void addDefaultAttrs(IViewSpec viewSpec) {

        /*
		 * add QueueItem, workitem object attributes SysTypeName (wf_name,
		 * package_name) State Priority
		 */
        

        //required attributes
        addDefaultQueueItemAttr(viewSpec);
        addDefaultSysteNameAttr(viewSpec);
        addDefaultWorkItemAttr(viewSpec);
		
	}

	/**
	 * Adds the five fixed descriptors 22 through 26 from TaskListAttrDescriptor.getAttrDescriptor,
	 * in ascending order.
	 */
	private void addDefaultSysteNameAttr(IViewSpec viewSpec) {
    	viewSpec.addAttribute(createTaskListAttrDescriptor(22));
		viewSpec.addAttribute(createTaskListAttrDescriptor(23));
		viewSpec.addAttribute(createTaskListAttrDescriptor(24));
		viewSpec.addAttribute(createTaskListAttrDescriptor(25));
		viewSpec.addAttribute(createTaskListAttrDescriptor(26));
	
	}


	/**
	 * Mediator and list refer to each other. The mediator is built first without a list, the list
	 * is built around it, and setDataList then links the list back. listtype passes through
	 * unchanged: 1 from createTaskList and 2 from setUpQueueList.
	 */
	private TaskList createTaskList(IDfSessionManager smgr, String docbase, DataListEventLogger logger, int pageSize, int cacheSize, int listtype)
    {
        TaskListMediator taskListMediator = new TaskListMediator(smgr, docbase, this, logger);
        TaskList taskList = new TaskList(smgr, docbase, taskListMediator, this, logger, listtype);
        taskListMediator.setDataList(taskList);

        taskList.setCacheSize(cacheSize);
    	taskList.setPageSize(pageSize);        
        return taskList;
    }

    //add daqlist context Task name filter filter
    private IPredicate addUserNameFilter(IFilterSpec filterSpec, String userName)
    {
        // Both arguments are required. The name is wrapped by DfUtil.toQuotedString before it is
        // compared with the attribute from descriptor index 3.
        if(filterSpec == null || TaskListUtil.isNullOrEmptyString(userName))
            throw new IllegalArgumentException();
        
        ITaskListAttrDescriptor userNameAttrDescriptor = createTaskListAttrDescriptor(3);
        
        return filterSpec.addComparisonPredicate(userNameAttrDescriptor.getType(), 
        		userNameAttrDescriptor.getAttr(), IFilterSpec.ComparisonOperation.EQUAL, true, 
        		DfUtil.toQuotedString(userName));
    }

    //add Queue name
    private IPredicate addWorkQueueFilter(IFilterSpec filterSpec, String wqName)
    {
        if(filterSpec == null || TaskListUtil.isNullOrEmptyString(wqName))
            throw new IllegalArgumentException("Queue name can not be null");
        
        // Object type 0 is WORKITEM, so this compares dmi_workitem.a_wq_name with the quoted queue
        // name.
        return filterSpec.addComparisonPredicate(createTaskListObjectType(0),
        		"a_wq_name", IFilterSpec.ComparisonOperation.EQUAL, true, 
        		DfUtil.toQuotedString(wqName));
    }

    //add Queue name
    private IPredicate addWorkQueueFilter(IFilterSpec filterSpec, List<String> wqNames)
    {
        // Rejects a null or empty list; createQueueTaskList checks the size before calling. Each
        // name is quoted through TaskListUtil.toQuotedStringList and matched with an IN predicate
        // on WORKITEM a_wq_name.
        if(filterSpec == null || wqNames == null || wqNames.size() <= 0)
            throw new IllegalArgumentException("Queue name can not be null");
        
        return filterSpec.addInPredicate(createTaskListObjectType(0),
        		"a_wq_name", false, true, 
        		TaskListUtil.toQuotedStringList(wqNames));
        
    }

    //add daqlist context processor filter
    private IPredicate addProcessorNameFilter(IFilterSpec filterSpec, String processorName)
    {
        // Has no argument check of its own; setUpQueueList calls it only with a non-empty name.
        ITaskListAttrDescriptor userNameAttrDescriptor = createTaskListAttrDescriptor(19);
        
        return filterSpec.addComparisonPredicate(userNameAttrDescriptor.getType(), 
        		userNameAttrDescriptor.getAttr(), IFilterSpec.ComparisonOperation.EQUAL, true, 
        		DfUtil.toQuotedString(processorName));
    }

    //add daqlist view filter
    private IPredicate addViewFilter(IFilterSpec filterSpec, ViewFilterValues filter)
    {
        if(filterSpec == null || filter == null)
            throw new IllegalArgumentException("Filter value can not be null");
        
        ITaskListAttrDescriptor filterPseudoAttr = createTaskListAttrDescriptor(2);
        
        // Unlike the other filters, the enum value itself is the comparison value, not a quoted
        // string; descriptor index 2 supplies the attribute.
        return filterSpec.addComparisonPredicate(filterPseudoAttr.getType(),filterPseudoAttr.getAttr(),
        										IFilterSpec.ComparisonOperation.EQUAL, true, filter);
    }

    //add default queue item attributes
    private void addDefaultQueueItemAttr(IViewSpec viewSpec)
    {
    	// Object type 1 is QUEUEITEM; these ten dmi_queue_item attributes are added in this order.
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"task_name"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"r_object_id"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"router_id"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"item_id"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"event"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"item_type"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"content_type"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"item_name"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"task_subject"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(1),
    			"dependency_type"));
    }

	private void addDefaultWorkItemAttr(IViewSpec viewSpec) {
		
		// Object type 0 is WORKITEM; r_act_def_id is also the column that ACTIVITY joins on.
		viewSpec.addAttribute(createTaskListAttrDescriptor(
				createTaskListObjectType(0),
				"a_wq_flag"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(
				createTaskListObjectType(0),
				"r_performer_name"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(
				createTaskListObjectType(0),
				"r_object_id"));
		viewSpec.addAttribute(createTaskListAttrDescriptor(
				createTaskListObjectType(0),
				"r_runtime_state"));
    	viewSpec.addAttribute(createTaskListAttrDescriptor(
    			createTaskListObjectType(0),
    			"r_act_def_id"));
		
	}

    public IDataList createDataList(IDfSessionManager smgr, String docbase, int pageSize, int cacheSize)
    {
        // Always throws; this factory produces lists only through createTaskList and
        // createQueueTaskList.
        throw new UnsupportedOperationException("Use createTaskList method of com.emc.xcp.tasklist.impl.ITaskListFactory");
    }

    protected void logEvent(DataListEventLogger logger, String function, String msg)
    {
    	// A null logger is ignored. The event source is the runtime class name followed by the
    	// function label, such as com.emc.xcp.tasklist.impl.TaskListFactory->createTaskList().
    	if(logger != null)
    		logger.setEvent(IDataListEvent.Event.INTERNAL, getClass().getName() + function, msg);    
    }

	@Override
	public List<String> getUserQueueList(IDfSessionManager smgr,
			String docbase, String username, List<String> queuelist)
			throws DfException {

        DataListEventLogger logger = new DataListEventLogger();
		List<String> list = new ArrayList<String>();

		// The role lookup runs only when a persistence context was injected. A queue processor
		// then gets an empty list without any query.
		if ( entityManager != null && isQueueProcessor(username) ) {
			return list;
		}

		// Selects queues whose group lists username among all its users, with the name escaped by
		// DfUtil.escapeQuotedString. With no queuelist, user bob yields a condition ending in =
		// 'bob' followed by ORDER BY wq_name ASC. A non-empty queuelist adds a wq_name IN clause
		// built by TaskListUtil.toCommaSeparatedList.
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

        // The finally block closes the collection and releases the session whether the query
        // succeeds or throws.
        try{

            session = smgr.getSession(docbase);
            coll = TaskListUtil.runQuery(session, mainQry.toString());
            // Rows arrive sorted by wq_name, so the returned list is in ascending order.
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
	
	private boolean isQueueProcessor(String username) throws DfException {
		// Only the exact role string queue_processor counts; any other role returns false.
		String highestQUserRole = roleService.getHighestQRoleOfUser(username);
		if ( highestQUserRole.equals("queue_processor")) { 
			return true;
		}else{ 
			return false;
		}
	}	
		
	public boolean isSkillMatching(String userName, String witemId, IDfSessionManager sessionMgr, String docbase ) throws DfException {
		// Creates a fresh WQSkillMatchingService on each call instead of reusing one.
		return new WQSkillMatchingService( sessionMgr, docbase ).isSkillMatching(userName, witemId);
	}

	public IBPMCache getBpmCache() {
		return bpmCache;
	}
	
}
