/*
 * Provides helper routines for the task list: finding which groups a user belongs to and caching
 * them, role and server-version checks, quoting lists for DQL, and working out a task's type,
 * display name, process and activity system names and the actions offered for it. Group names are
 * kept as a quoted list under one key of a web-layer SessionState class, which is reached through
 * reflection; when that class cannot be loaded, the cache lookup returns null. The group and role
 * lookups close their collection and release their session in finally blocks. Applicable actions
 * are chosen by first dispatching on the workitem runtime state, then adding action names
 * according to queue membership, the user's highest queue role, whether the user is the performer,
 * and supervisor or administrator rights.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.bpm.utils.WorkflowRuntimeUtil;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.internal.util.SoftwareVersion;
import com.emc.xcp.datalist.common.impl.DataListUtil;
import com.emc.xcp.datalist.common.impl.Util;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.runtime.engine.workflowRuntime.ActivityCache;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.tasklist.ITasklistCache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TaskListUtil {

    private static final Logger logger = Logger.getLogger(TaskListUtil.class);

    /**
     * MessageFormat reads a doubled single quote as one literal quote, so ''{0}'' becomes '{0}'
     * with the escaped argument put in its place. {0} is the role name and {1} the user name.
     */
    static final String s_queryUserInRole = "SELECT group_name FROM dm_group WHERE group_name=''{0}''" +
            " AND group_class=''role'' AND ANY i_all_users_names=''{1}''";
    private static final String s_queryGroupNames_pre65SP2 = "SELECT ALL group_name FROM dm_group WHERE group_class != ''queue'' AND ANY i_all_users_names = ''{0}''";
    private static final String s_queryGroupNameCount_pre65SP2 = "SELECT COUNT(DISTINCT group_name) as c FROM dm_group WHERE group_class != ''queue'' AND ANY i_all_users_names = ''{0}''";
    //Only pick groups whose names appear as performers of workitems.
    private static final String s_queryGroupNames = "SELECT DISTINCT g.group_name FROM dm_group g, dmi_workitem w " +
            "WHERE w.r_runtime_state in (0, 3, 5) AND g.group_class != ''queue'' AND g.group_name = w.r_performer_name AND ANY i_all_users_names = ''{0}''";
    private static final String s_queryGroupNameCount = "SELECT COUNT(DISTINCT g.group_name) as c FROM dm_group g, dmi_workitem w " +
            "WHERE w.r_runtime_state in (0, 3, 5) AND g.group_class != ''queue'' AND g.group_name = w.r_performer_name AND ANY i_all_users_names = ''{0}''";
    static final int s_inClauseCount = 250;  // default count for group names in query condition
    /**
     * Returned as the count when the cache lookup yields null. It is one more than
     * s_inClauseCount, so it is always above the in-clause size.
     */
    private static final int s_noCacheGroupCount = s_inClauseCount + 1;

    //SessionState class and method names, and the key of the cached user groups
    private static final String s_sessionStateClassName = "com.seldevia.web.common.SessionState";
    private static final String s_sessionStateGetAttrMethodName = "getAttribute";
    private static final String s_sessionStateSetAttrMethodName = "setAttribute";
    private static final String s_sessionStateUserGroupKey = "TaskListUserGroup";


    /**
     * Returns the size of the cached quoted group list. If the reflective lookup failed, the list
     * is null and the count falls back to s_noCacheGroupCount (251).
     */
    static int getGroupNamesCountFromCache(IDfSessionManager smgr, String docbase, String userName) throws DfException {
        int rv = s_noCacheGroupCount;
        List names = getQuotedGroupNamesFromCache(smgr, docbase, userName);
        if (names != null) rv = names.size() ;
        return rv;
    }

    /**
     * Looks up the cached list first and runs the group query only on a miss; a cached value that
     * is not a List counts as a miss and is overwritten. Reflection failures are swallowed. If the
     * class is missing, the lookup fails before any query and null is returned. If only
     * setAttribute fails, the freshly queried list is still returned.
     */
    static List<Object> getQuotedGroupNamesFromCache(IDfSessionManager smgr, String docbase, String userName) throws DfException {
        List<Object> rv = null;
        try {
            Object obj = invokeSessionStateGetAttribute(s_sessionStateUserGroupKey);
            if (obj != null && obj instanceof List)
                rv = (List)obj;
            else {
                //cache miss, populate query result that contains group names.
                rv = getQuotedGroupNames(smgr, docbase, userName);
                invokeSessionStateSetAttribute(s_sessionStateUserGroupKey, rv);
            }
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return rv;
    }

    /**
     * Calls the static SessionState.setAttribute(String, Object), so invoke is given a null
     * target. Any failure is thrown on to the caller as a reflection exception.
     */
    static void invokeSessionStateSetAttribute(String key, Object obj) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class clazz = Class.forName(s_sessionStateClassName);
        if (clazz != null) {
            Method setAttributeMethod = clazz.getMethod(s_sessionStateSetAttrMethodName, String.class, Object.class);
            if (setAttributeMethod != null) {
                setAttributeMethod.invoke(null, key, obj);
            }
        }
    }

    /**
     * Calls the static SessionState.getAttribute(String) through reflection and returns whatever
     * is stored under the key, or null.
     */
    static Object invokeSessionStateGetAttribute(String key) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class clazz = Class.forName(s_sessionStateClassName);
        if (clazz != null) {
            Method getAttributeMethod = clazz.getMethod(s_sessionStateGetAttrMethodName, String.class);
            if (getAttributeMethod != null) {
                return getAttributeMethod.invoke(null, key);
            }
        }
        return null;
    }

    /**
     * The session is taken before the try, so if getSession throws there is nothing to release.
     * Once taken, it is released together with the collection in finally, even when the query
     * fails. Each group name is added already quoted for use in an IN clause.
     */
    static List<Object> getQuotedGroupNames(IDfSessionManager smgr, String docbase, String userName) throws DfException {
        IDfSession session = smgr.getSession(docbase);
        List<Object> groupNames = new ArrayList<Object>(s_inClauseCount);
        IDfCollection coll = null;
        try {
            String queryStr = getGroupNamesClauseQuery(session, userName);

            coll = runQuery(session, queryStr);
            while (coll.next()) {
                groupNames.add(DfUtil.toQuotedString(coll.getString("group_name")));
            }
        } finally {
            closeCollection(coll);
            releaseSession(smgr, session);
        }
        return groupNames;
    }

    /**
     * Picks the workitem-joined query only when the factory flag is set and the server is newer
     * than 6.5.0.200. That query keeps only groups that are performers of workitems in runtime
     * states 0, 3 or 5. Any other combination uses the plain membership query.
     */
    static String getGroupNamesClauseQuery(IDfSession session, String userName) throws DfException {
        if (session == null || userName == null) {
            throw new IllegalArgumentException("a null session or user name is used to contruct group name query");
        }

        Object [] args = {DfUtil.escapeQuotedString(userName)};
        String queryFormat = TaskListFactory.isUseQueryForLargeGroup() && isServer65SP2(session)
                ? s_queryGroupNames
                : s_queryGroupNames_pre65SP2;

        return MessageFormat.format(queryFormat, args);
    }

    public static boolean isNullOrEmptyString(String str) {
        return Util.isNullOrEmptyString(str);
    }

    /**
     * All four arguments are checked up front, and a null or empty one throws
     * IllegalArgumentException. The result is true exactly when the role query returns at least
     * one row.
     */
    public static boolean isUserInRole(IDfSessionManager smgr, String docbase, String roleName, String userName) throws DfException {
        if (smgr == null || isNullOrEmptyString(docbase) || isNullOrEmptyString(userName) || isNullOrEmptyString(roleName)) {
            throw new IllegalArgumentException("an invalid argument is being used to for isUserInRole");
        }

        boolean rv = false;
        IDfCollection coll = null;
        IDfSession session = null;
        try {
            session = smgr.getSession(docbase);
            Object [] args = {DfUtil.escapeQuotedString(roleName), DfUtil.escapeQuotedString(userName)};
            String queryStr = MessageFormat.format(s_queryUserInRole, args);

            coll = runQuery(session, queryStr);
            rv = coll.next();
        } finally {
            closeCollection(coll);
            // getSession is called inside the try, so the session may still be null here if it
            // threw.
            if (session != null) smgr.release(session);
        }
        return rv;
    }

    public static boolean isServer65SP2(IDfSession session) throws DfException {
        SoftwareVersion pdmSupportVersion = new SoftwareVersion("6.5.0.200");  // version string comparison
        //true only for servers later than 6.5.0.200
        SoftwareVersion currVersion = new SoftwareVersion(session.getServerVersion());
        return currVersion.compareTo(pdmSupportVersion) > 0;
    }

    /**
     * Joins the items, each quoted by DfUtil.toQuotedString, with commas and no spaces. For
     * example, two items a and b give their two quoted forms separated by one comma. An empty list
     * gives an empty string.
     */
    public static String toCommaSeparatedList(List<String> items) {
        StringBuilder strBuilder = new StringBuilder();
        for(String item: items) {
            if (strBuilder.length() > 0)
                strBuilder.append(",");
            strBuilder.append(DfUtil.toQuotedString(item));

        }

        return strBuilder.toString();
    }

    public static List<Object> toQuotedStringList(List<String> strlist) {
        List<Object> list = new ArrayList<Object>();
        for (String item: strlist) {
            list.add(DfUtil.toQuotedString(item));
        }
        return list;
    }

    public static IDfCollection runQuery(IDfSession session, String queryStr) throws DfException {
        return Util.runQuery(session, queryStr);
    }

    public static void closeCollection(IDfCollection coll) {
        Util.closeCollection(coll);
    }

    public static void releaseSession(IDfSessionManager smgr, IDfSession session) {
        Util.releaseSession(smgr, session);
    }

    /**
     * Cases are checked in order. A dependency type that is neither empty nor one blank gives 8
     * for none, any or all (case ignored) and 4 for anything else; a null dependency type also
     * reaches this branch and gives 4. Otherwise a non-empty content type gives 2. A null item
     * type, dm_sysobject or an item type that is not a valid object type gives 1, and a valid
     * custom type gives 2. For example, an empty dependency type, no content type and item type
     * dm_sysobject give 1.
     */
    public static int getTaskType(IDfSession session,String contentType, String itemType, String dependencyType){
        int taskType = 65535;
        if (!"".equals(dependencyType) && !" ".equals(dependencyType)) {
            if ("none".equalsIgnoreCase(dependencyType)
                    || "any".equalsIgnoreCase(dependencyType)
                    || "all".equalsIgnoreCase(dependencyType)
                    ) {
                taskType = 8;
            } else {
                taskType = 4;
            }
        } else if(contentType != null && contentType.length() != 0){
            taskType = 2;
        } else if(itemType == null || itemType.equals("dm_sysobject") || !isValidObjectType(session, itemType)){
            taskType = 1;
         } else{
            taskType = 2;
        }
        return taskType;
     }
    public static boolean isValidObjectType(IDfSession session, String type) {		
  		return DataListUtil.isValidObjectType(session, type);
    }
    /**
     * For task types 1 and 2, a non-empty event wins, then a non-empty item name, else an empty
     * string. For other types, the router id decides: null or empty gives an empty string, a first
     * character of '4' gives the subject, or the task name when the subject is empty, and anything
     * else gives the item name.
     */
    public static String getTaskName(int taskType, String routerId, String taskSubject, String taskName, String itemName, String event){
    	String rv = "";
    	if (taskType == 2
                || taskType == 1) {
    		if (event == null || event.length() <= 0) {
                if (itemName != null && itemName.length() > 0)
                    rv = itemName;
            } else
                rv = event;
    	} else {
	    	if (routerId == null || routerId.length() == 0)
	    		rv = "";
	    	else {
	    		//router ids starting with '4' take the task subject, or the task name
	    		char[] chars = routerId.toCharArray();
	    		if (chars[0] == '4') {
	    			rv = taskSubject;
	    			if (rv == null || rv.length() == 0) rv = taskName;
	    		} else
	    			rv = itemName;
	    	}
		}
    	return rv;
    }
  	/**
  	 * Fetch is allowed only around query execution and is disallowed again in finally, even if
  	 * execute throws. The collection is returned open, and the caller must close it.
  	 */
  	public static IDfCollection runDQLinSuperUserMode(IDfSession session, String queryStr)
  	  	throws DfException
  	{
  		IDfCollection coll = null;
  	  	try
  	  	{
  	  		IDfQuery query = new DfQuery();
  	  		query.setDQL(queryStr);
  	  		WorkflowRuntimeUtil.xcpWorkflowAllowFetch(session);
  	  		coll = query.execute(session, IDfQuery.DF_READ_QUERY);
  	  	}
  	  	finally {
  	  	 WorkflowRuntimeUtil.xcpWorkflowDisallowFetch(session);
  	  	}
  	  	return coll;
  	}
  	
  	/**
  	 * Builds namespace, underscore, name: for example, namespace ns and name proc give ns_proc.
  	 * Returns an empty string when the cache has no process for the activity.
  	 */
  	public static String getProcessSystemName(ActivityRuntime activityRuntime){
  		ProcessRuntime processRuntime = ActivityCache.INSTANCE.getProcess(activityRuntime);
  	   	if(processRuntime != null){
  	   	   logger.debug("getProcessSystemName()-> processRuntime "+processRuntime);
  	   	   return processRuntime.getNamespace()+"_"+ processRuntime.getName();
  	   	}
  	   	return "";
  	}
  	/**
  	 * Looks the activity name up in the process model's name-to-system-name map. The result is
  	 * null if the name is not a key, and an empty string if there is no runtime, process or map.
  	 */
  	public static String getActivitySystemName(ActivityRuntime activityRuntime, String activityname){
  		if(activityRuntime != null){
	  		ProcessRuntime processRuntime = ActivityCache.INSTANCE.getProcess(activityRuntime);
	  	   	// processRuntime is checked for null here, as in getProcessSystemName.
	  	   	if(processRuntime == null) return "";
	  	   	com.emc.xcp.model.processmodel.process.Process processModel = processRuntime.getProcessModel();
	  	   	Map<String, String> activitySystemNameMap = TaskContractModelUtils.getActivityNameToActivitySystemNameMap(processModel);
	  	   	logger.debug("getTaskSystemName()-> activitySystemNameMap "+activitySystemNameMap);
	  	   	if(activitySystemNameMap != null){
	  	   		return activitySystemNameMap.get(activityname);
	  	   	}
  		}
  	   	return "";
  	}
  	private static String getNameSpace(ActivityRuntime activityRuntime){
	  	   ProcessRuntime processRuntime = ActivityCache.INSTANCE.getProcess(activityRuntime);
	  	   return processRuntime.getNamespace();
	}
  	public static ActivityRuntime getActivityRuntime(IDfSession session, IDfId actId) throws DfException{
 		return ActivityCache.INSTANCE.getActivityModel(session, actId);
 	}
  	/**
  	 * Reads the task's state, performer, queue, workflow id and the three flags from the map; the
  	 * Boolean values are unboxed, so each flag must be present. A task counts as a queue task when
  	 * the queue name is non-empty, and only then is the user's highest queue role fetched from the
  	 * cache; otherwise the role stays empty. States other than 0, 1, 4, 5 and 6 leave the list
  	 * empty.
  	 */
  	public static List<String> getApplicableActionsForTaskList(IDfSession session, Map<TaskActionsRequiredAttr,Object> requiredAttributesMap, ITasklistCache tasklistCache) throws DfException {
        List<String> applicableActions = new ArrayList<String>();
        int runtimeState = Integer.parseInt(requiredAttributesMap.get(TaskActionsRequiredAttr.TASK_STATE).toString());
        requiredAttributesMap.get(TaskActionsRequiredAttr.TASK_ID).toString();

        String performerName = requiredAttributesMap.get(TaskActionsRequiredAttr.TASK_PERFORMER).toString();
        String queueName = requiredAttributesMap.get(TaskActionsRequiredAttr.QUEUE_NAME).toString();
        String wfId = requiredAttributesMap.get(TaskActionsRequiredAttr.WF_ID).toString();
        boolean isRejectable = (Boolean)requiredAttributesMap.get(TaskActionsRequiredAttr.IS_REJECTABLE);
        boolean isRepeatable = (Boolean)requiredAttributesMap.get(TaskActionsRequiredAttr.IS_REPEATABLE);
        boolean isDelegatable = (Boolean)requiredAttributesMap.get(TaskActionsRequiredAttr.IS_DELEGATABLE);
        boolean isQueueTask = false;
        
        IDfUser loginUser = session.getUser(null);
        IDfWorkflow workflow = (IDfWorkflow) session.getObject(new DfId(wfId));
        String highestQueueUserRole = "";
        
        if(!StringUtils.isEmpty(queueName)){
            isQueueTask = true;
            highestQueueUserRole = tasklistCache.getHighestQRoleOfUser(loginUser.getUserName());
        }
        if(taskIsDormant(runtimeState)){
            addActionsForDormanttasks(applicableActions, performerName, queueName, isQueueTask, loginUser, highestQueueUserRole);
        } else if(taskIsAquired(runtimeState)){
            addActionsForAquiredTasks(applicableActions, performerName, isRejectable, isRepeatable, isDelegatable, isQueueTask, loginUser, highestQueueUserRole, session,workflow);                    
        } else if(taskIsPaused(runtimeState)){
        	addActionsForPausedTask(applicableActions, performerName, isQueueTask,loginUser);
        }
        
        return applicableActions;
    }

	/**
	 * When the supervisor is a group, membership in that group counts in place of a name match.
	 * Super users and system administrators pass in both cases.
	 */
	private static boolean isWorkflowSupervisorOrSuperUserOrSysAdmin(IDfSession session, IDfWorkflow workflow,
			IDfUser loginUser) throws DfException {
		String supervisorName = workflow.getSupervisorName();
		IDfUser wfSupervisor = session.getUser(supervisorName);
		String currentUserName = loginUser.getUserName();
		if(wfSupervisor.isGroup()){
			IDfGroup group = session.getGroup(supervisorName);
			return loginUser.isSuperUser() 
					|| loginUser.isSystemAdmin() 
					||  group.isUserInGroup(currentUserName);
		} else {
			return currentUserName.equals(supervisorName)
					||loginUser.isSuperUser() 
					|| loginUser.isSystemAdmin();
		}
	}

	/**
	 * Queue tasks get unhold, and so do super users, system administrators and the task's
	 * performer.
	 */
	private static void addActionsForPausedTask(List<String> applicableActions, String performerName, boolean queueTask,
			IDfUser loginUser) throws DfException {
		if(queueTask){
            addAction(applicableActions, "unhold");
        }
		if(isSuperUser(loginUser) || isLoggedInUserTakPerformer(performerName, loginUser)){
            addAction(applicableActions, "unhold");        
        }	
	}

	/**
	 * issupervisor is assigned as the first operand, so it is always evaluated before the
	 * performer check. The supervisor or performer gets edit, complete and hold, plus reject when
	 * the task is rejectable; on queue tasks they also get unassign, and reassign when they are a
	 * queue manager. Anyone else gets reassign and unassign only as a queue manager on a queue
	 * task.
	 */
	private static void addActionsForAquiredTasks(List<String> applicableActions, String performerName, boolean rejectable,
			boolean repeatable, boolean delegatable, boolean queueTask, IDfUser loginUser, String highestQueueUserRole, IDfSession session, IDfWorkflow workflow) throws DfException {
		boolean issupervisor = false;
		if((issupervisor = isWorkflowSupervisorOrSuperUserOrSysAdmin(session, workflow, loginUser)) 
				|| isLoggedInUserTakPerformer(performerName, loginUser)){
		    addAction(applicableActions, "edit");
		    addAction(applicableActions, "complete");
		    addAction(applicableActions, "hold");            
		    if(rejectable){
		        addAction(applicableActions, "reject");            
		    }
		    if(queueTask){
                if (isQueueManager(highestQueueUserRole)) {
	             addAction(applicableActions, "reassign");	
	               }
		        addAction(applicableActions, "unassign");
		    }
		} else {
		    if (queueTask) {
		        if (isQueueManager(highestQueueUserRole)) {
		            addAction(applicableActions, "reassign");
		            addAction(applicableActions, "unassign");
		        }
		    }
		}            
		// Delegation is never offered for queue tasks; off queues it needs supervisor rights, or
		// performer identity on a delegatable task.
		if ((issupervisor || (delegatable && isLoggedInUserTakPerformer(performerName, loginUser))) && !queueTask) {
		    addAction(applicableActions, "delegate");
		}
		if (issupervisor || (repeatable && isLoggedInUserTakPerformer(performerName, loginUser))) {
		    addAction(applicableActions, "repeat");
		}		
	}

	/**
	 * A performer name equal to the queue name means the task still sits on the queue unassigned.
	 * For queue tasks, hold is always added. Managers get assign when the task is unassigned,
	 * otherwise reassign and unassign. The performer also gets unassign. A queue_admin gets
	 * changeworkqueue on unassigned tasks. Acquire is offered when the task is unassigned or held
	 * by the user. For example, a queue_manager viewing an unassigned queue task gets hold, assign
	 * and acquire.
	 */
	private static void addActionsForDormanttasks(List<String> applicableActions, String performerName,
			String queueName, boolean queueTask, IDfUser loginUser, String highestQueueUserRole) throws DfException {
		if(queueTask){
            addAction(applicableActions,"hold");

            if(isQueueManager(highestQueueUserRole)){
                if(performerName.equals(queueName)){
                    addAction(applicableActions,"assign");
                }else{
                    addAction(applicableActions,"reassign");
                    //if this is a dormant task that is assigned to one of user.
                    addAction(applicableActions, "unassign");
                    
                }
            }

            if(isLoggedInUserTakPerformer(performerName, loginUser)){                    
                addAction(applicableActions,"unassign");
            }

            if(highestQueueUserRole.equals("queue_admin") && performerName.equals(queueName)){                    
                addAction(applicableActions,"changeworkqueue");  
            }
            
            if(performerName.equals(queueName) || loginUser.getUserName().equals(performerName)){
                addAction(applicableActions,"acquire");
            }

        } else{
            addAction(applicableActions, "acquire");
            
            if(loginUser.isSuperUser() || loginUser.isSystemAdmin() || loginUser.getUserName().equals(performerName)){          
                addAction(applicableActions,"hold");
            }
        }
	}

	/**
	 * Only queue_admin and queue_manager count; the empty role used for non-queue tasks gives
	 * false.
	 */
	private static boolean isQueueManager(String highestQueueUserRole) {
		return highestQueueUserRole.equals("queue_admin") || highestQueueUserRole.equals("queue_manager");
	}

	private static boolean taskIsDormant(int runtimeState) {
		return runtimeState == 0;
	}

	private static boolean addAction(List<String> applicableActions, String action) {
		return applicableActions.add(action);
	}

	private static boolean isLoggedInUserTakPerformer(String performerName, IDfUser loginUser) throws DfException {
		return loginUser.getUserName().equals(performerName);
	}
	
	private static boolean isSuperUser(IDfUser loginUser) throws DfException {
		return loginUser.isSuperUser() || loginUser.isSystemAdmin();
	}

	private static boolean taskIsPaused(int runtimeState) {
		// Runtime states 4, 5 and 6 are all handled as paused and lead to the unhold rules.
		return runtimeState == 4 || runtimeState == 5 || runtimeState == 6;
	}

	private static boolean taskIsAquired(int runtimeState) {
		return runtimeState==1;
	}
}
