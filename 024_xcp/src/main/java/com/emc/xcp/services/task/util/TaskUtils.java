/*
 * Stateless static helpers used by the task services. They load a workflow task from a queue item
 * id and bind property values onto beans. They test whether the current user supervises a
 * workflow, is a superuser or is a system admin, and they test role membership with DQL queries on
 * dm_group. constructGetNextTaskDataBean uses the shared ActivityCache to turn a workitem into a
 * bean holding system names built from namespace and name. Other helpers detect queue tasks, count
 * how many paths can be selected, and map selected activity names to their port names.
 */
package com.emc.xcp.services.task.util;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.runtime.engine.workflowRuntime.ActivityCache;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.services.task.domain.view.GetNextTaskDataBean;
import com.emc.xcp.services.task.persistence.TaskConfig;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.inbox.Task;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.PropertyValues;
import org.springframework.validation.DataBinder;

public class TaskUtils {

	private static final Logger LOGGER = Logger.getLogger(TaskUtils.class);
	
	public static IWorkflowTask getWorkflowTask(IDfSession session, String queueItemId) throws DfException {
		return Task.getWorkflowTask(session, new DfId(queueItemId), true);
	}

	/**
	 * Spring's DataBinder sets each value whose name matches a bean property of objectToBind.
	 */
	public static void bindData(Object objectToBind, PropertyValues propertyValue) {
		DataBinder binder = new DataBinder(objectToBind);
		binder.bind(propertyValue);
	}
	
	public static boolean isWorkflowSupervisorOrSuperUserOrSysAdmin(IWorkflowTask workflowTask) throws DfException {
		// The workflow is loaded only to read its supervisor name.
		IDfWorkflow workflow = (IDfWorkflow) workflowTask.getSession().getObject(workflowTask.getWorkflowId());
		
		String supervisorName = workflow.getSupervisorName();
		
		IDfUser wfSupervisor = workflowTask.getSession().getUser(supervisorName);
		
		// getUser with null gives the user of the task's session, and that user's name is compared
		// below.
		IDfUser userObj = workflowTask.getSession().getUser(null);
		String currentUserName = userObj.getUserName();
		
		// For a group supervisor, membership grants access. For a single user, only an exact name
		// match grants it. Superusers and system admins pass in both cases.
		if (wfSupervisor.isGroup()) {
			IDfGroup group = workflowTask.getSession().getGroup(supervisorName);
			return userObj.isSuperUser() || userObj.isSystemAdmin() 
					|| group.isUserInGroup(currentUserName);
		} else {
			return currentUserName.equals(supervisorName) || userObj.isSuperUser() || userObj.isSystemAdmin();
		}
	}

	// Doubles single quotes so the value can be placed inside a quoted DQL literal.
	private static String escapeDql(String value) {
		// Example: O'Neil becomes O''Neil, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
     * Check if user has the required role.
     * @param role
     * @param session
     * @return boolean
     * @throws DfException
     */
    public static boolean userHasRole(String role, IDfSession session) throws DfException {
        // group_class='role' limits matches to role groups that have the login user among all
        // their members.
        String userQuery = "select group_name from dm_group where any i_all_users_names = '%s' and group_class='role' and group_name = '%s'";
        String currentUser = session.getLoginUserName();
        // Both values are escaped before they go into the single-quoted literals.
        String queryStr = String.format(userQuery, escapeDql(currentUser), escapeDql(role));
        IDfQuery query = DfcUtil.getQuery();
        query.setDQL(queryStr);
        IDfCollection collection = null;
        try {

            collection = query.execute(session, IDfQuery.DF_READ_QUERY);
            // Only the first row is read, and its name must equal role exactly.
            if (collection.next()) {
                String roleName = collection.getString("group_name");
                if (roleName != null && !StringUtils.isEmpty(roleName) && roleName.equals(role)) {
                	LOGGER.debug("user," + session.getLoginUserName() + " has role," + role);
                    return true;
                }
            }
        } finally {
            // Closing in finally releases the collection even when reading the row throws.
            if (collection != null) {
                collection.close();
            }
        }
        LOGGER.debug("user," + currentUser + " does not have role," + role);
        return false;
    }

    /**
     * Check whether the current user has any role from the given list.
     * @param session
     * @param role
     * @return true if the user has at least one of the roles
     * @throws DfException
     */
    public static boolean userHasRole(IDfSession session, String... role) throws DfException {
        // Example: roles a and b build 'a','b' once the trailing comma is removed. With no roles
        // the buffer stays empty and no comma is deleted.
        StringBuffer roles = new StringBuffer();
        for (String roleToAppend : role) {
            roles.append("'");
            roles.append(escapeDql(roleToAppend));
            roles.append("'");
            roles.append(",");
        }
        if (roles.length() > 0) {
            roles.deleteCharAt(roles.lastIndexOf(","));
        }

        LOGGER.debug("roles = " + roles.toString());

        String userQuery = "select group_name from dm_group where any i_all_users_names = '%s' and group_class='role' and group_name in (%s)";
        String currentUser = session.getLoginUserName();
        // The role list is inserted already quoted and escaped, so only the user name is escaped
        // here.
        String queryStr = String.format(userQuery, escapeDql(currentUser), roles.toString());
        IDfQuery query = DfcUtil.getQuery();
        query.setDQL(queryStr);
        IDfCollection collection = null;
        try {
            collection = query.execute(session, IDfQuery.DF_READ_QUERY);
            // Any returned row with a non-null name means the user has at least one of the roles.
            if (collection.next()) {
                String roleName = collection.getString("group_name");
                if (roleName != null) {
                	LOGGER.debug("user," + session.getLoginUserName() + " has atleast one role from " + roles);
                    return true;
                }
            }
        } finally {
            if (collection != null) {
                collection.close();
            }
        }
        LOGGER.debug("user," + currentUser + " does not have any of the roles," + roles);
        return false;
    }

    /**
     * The method return the task config object from a given class.
     * @param clazz
     * @return the task config
     */
	public static TaskConfig getTaskConfig(Class clazz) {
		// A new TaskConfig is built on every call, and no instance is cached.
		return new TaskConfig(clazz);
	}

	public static GetNextTaskDataBean constructGetNextTaskDataBean(IDfSession session, IDfWorkitem workitem) throws DfException {
			// The task id is the workitem's queue item id. The activity and process names may be
			// empty strings when the cache lacks the runtime data.
			String taskId = workitem.getQueueItemId().getId();
			GetNextTaskDataBean getNextTaskDataBean = new GetNextTaskDataBean();
			getNextTaskDataBean.setTaskID(taskId);
			ActivityRuntime activityRuntime = getActivityRuntime(session, workitem.getActDefId());
			getNextTaskDataBean.setActivityName(getActivitySystemName(activityRuntime));
			getNextTaskDataBean.setProcessName(getProcessSystemName(activityRuntime));
			getNextTaskDataBean.setTaskName(workitem.getActivity().getObjectName());
			return getNextTaskDataBean;
		}
		
		public static String getActivitySystemName(ActivityRuntime activityRuntime) {
			String activitySystemName = "";
			if(activityRuntime!=null) {
				TaskContract taskContract = activityRuntime.getActivityModel().getTaskContract();
				LOGGER.debug("getTaskSystemName()-> taskContract " + taskContract);
				if(taskContract!=null && ActivityCache.INSTANCE.getProcess(activityRuntime)!=null) {
					// The name is namespace, underscore, contract name; it stays empty when there
					// is no runtime, no task contract or no cached process.
					activitySystemName = getNameSpace(activityRuntime)+"_"+taskContract.getName();
				}
			}
			return activitySystemName;
		}

		public static String getProcessSystemName(ActivityRuntime activityRuntime) {
			String processSystemName = "";
			// Example: namespace ns and process name p give ns_p. The result is empty when the
			// cache has no process for this runtime.
			ProcessRuntime processRuntime = ActivityCache.INSTANCE.getProcess(activityRuntime);
			if(processRuntime!=null) {
				LOGGER.debug("getProcessSystemName()-> processRuntime " + processRuntime);
				processSystemName = processRuntime.getNamespace()+"_"+processRuntime.getName();
			}
			return processSystemName;
		}
		
		private static String getNameSpace(ActivityRuntime activityRuntime) {
			ProcessRuntime processRuntime = ActivityCache.INSTANCE.getProcess(activityRuntime);
			// Called only after a task contract and the cached process are found.
			return processRuntime.getNamespace();
		}
		
	private static ActivityRuntime getActivityRuntime(IDfSession session, IDfId id) throws DfException {
		// Runtime models come from the shared ActivityCache singleton instead of a new lookup.
		return  ActivityCache.INSTANCE.getActivityModel(session, id);
	}
	
	public static boolean isQueueTask(IWorkflowTask task) throws DfException{
		// Callers must pass an IWorkQueueTask, because the task is cast to it.
		IWorkQueueTask qTask = (IWorkQueueTask)task;
		String wqName = qTask.getOriginalWQName();
		// True only when the original work queue name is non-empty.
		if(wqName != null && !StringUtils.isEmpty(wqName))
			return true;
		else
			return false;
	}

	/**
	 * Returns the activity's maximum output count. When that count is zero, it returns the number
	 * of next forward activities plus next reject activities, so 0 with two forward and one reject
	 * gives 3. A DfException is logged, and the count reached so far is returned, which is 0 if
	 * the failure came before the first read.
	 */
	public static int getMaxSelectValue(IWorkflowTask task){		
		IDfId id = null;
		IDfActivityEx activityEx = null;
		int maxValCount = 0;
		try {
			id = task.getActivityId();
			activityEx = (IDfActivityEx) task.getSession().getObject(task.getActivityId());
		    maxValCount = activityEx.getTransitionMaxOutputCount(); // get maximum number of outputs for router activity
		    
		    if(maxValCount == 0){ 
		    	maxValCount = task.getNextForwardActivities().getCount() + task.getNextRejectActivities().getCount();
		    }
		} catch (DfException e) {
			LOGGER.error("Error while get the maximum transition count");
			e.printStackTrace();
		}		
		return maxValCount;
	}
	
	/**
	 * Collects the port names of the next activities whose names are in the selected path list.
	 * @param  portNameList
	 * @param  nextActivityList
	 * @param  selctedPathList 
	 * @return selectedActPortNameList 
	 */
	public static IDfList getPortNamesOfSelectedActivities(IDfList portNameList, IDfList nextActivityList,
			List<String> selctedPathList) throws DfException {
		IDfList selectedActPortNameList =  new DfList(2);
		// portNameList must be index-aligned with nextActivityList, since port i is taken for
		// activity i. Example: activities A and B with ports p1 and p2 and selection B give p2.
		// The result keeps the order of nextActivityList.
		for (int i = 0; i < nextActivityList.getCount(); i++) {
			IDfTypedObject act = (IDfTypedObject) nextActivityList.get(i);
			String actName = act.getString("object_name");
			if (selctedPathList.contains(actName)) {
				LOGGER.debug("Selected path " + actName + " has port as " + portNameList.get(i));
				selectedActPortNameList.appendString(portNameList.get(i).toString());
			}
		}
		return selectedActPortNameList;
	}
}
