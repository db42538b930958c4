package com.emc.xcp.rest.core.process.commons;

import com.seldevia.bpm.IDfActivityEx;
import com.seldevia.bps.utils.StringUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.model.processmodel.activity.TaskContract;
import com.emc.xcp.model.processmodel.utils.TaskContractModelUtils;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.runtime.engine.handler.ValidationException;
import com.emc.xcp.runtime.engine.workflowRuntime.ActivityCache;
import com.emc.xcp.runtime.model.impl.runtimemodel.ActivityRuntime;
import com.emc.xcp.runtime.model.impl.runtimemodel.ProcessRuntime;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.inbox.IWorkflowTask;
import com.emc.xcp.services.workflow.queue.IWorkQueueTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskUtils {
    private static final Logger logger = LoggerFactory.getLogger(TaskUtils.class);

    /**
     * Checks if the logged in user is the workflow supervisor or the superuser
     * of the repository
     *
     * @param workflowTask
     * @return true for supervisior or superuser or sysadmin, false otherwise
     * @throws DfException
     */
    public static boolean isWorkflowSupervisorOrSuperUserOrSysAdmin(IWorkflowTask workflowTask) throws DfException {

        // The workflow is loaded through the task's own session, so the checks below apply to that
        // session's user.
        IDfWorkflow workflow = (IDfWorkflow) workflowTask.getSession().getObject(workflowTask.getWorkflowId());
        String supervisorName = workflow.getSupervisorName();

        IDfUser wfSupervisor = workflowTask.getSession().getUser(supervisorName);

        // getUser(null) gives the user logged in to the session.
        IDfUser userObj = workflowTask.getSession().getUser(null);
        String currentUserName = userObj.getUserName();

        // A group supervisor is matched by group membership, while a user supervisor is matched by
        // name. Superusers and sysadmins pass in both cases.
        if (wfSupervisor.isGroup()) {
            IDfGroup group = workflowTask.getSession().getGroup(supervisorName);

            return (userObj.isSuperUser() || userObj.isSystemAdmin()
                    || group.isUserInGroup(currentUserName));
        } else {
            return (currentUserName.equals(supervisorName) || userObj.isSuperUser()
                    || userObj.isSystemAdmin());
        }
    }

    /**
     * To get the maximum number count forword transitions should have for the
     * given task/activity
     *
     * @param task
     *            the task whose activity is inspected
     *
     * @return maximum transition count, 0 on error
     */
    public static int getMaxSelectValue(IWorkflowTask task) {
        IDfActivityEx activityEx = null;
        int maxValCount = 0;
        try {
            activityEx = (IDfActivityEx) task.getSession().getObject(task.getActivityId());
            // A stored maximum of 0 means no limit was set on the activity.
            maxValCount = activityEx.getTransitionMaxOutputCount();
            // if no maximum is set, the count of
            // forward + reject will be maxValCount.
            if (maxValCount == 0) {
                // Example: 2 forward and 1 reject activity give a maximum of 3.
                maxValCount = task.getNextForwardActivities().getCount() + task.getNextRejectActivities().getCount();
            }
        } catch (DfException e) {
            // On a repository error the method logs it and returns 0, or the stored value if it
            // was read before the failure.
            logger.error("Error while get the maximum transition count");
            e.printStackTrace();
        }
        return maxValCount;
    }

    /**
     * To get the Port Names for current activities
     *
     * portNameList - complete list of port name nextActivityList - list of
     * forward and reject activities selctedPathList - list of selected
     * activity names.
     *
     *
     * @return IDfList containing all portNames of all the selected next
     *         activities.
     */
    public static IDfList getPortNamesOfSelectedActivities(IDfList portNameList, IDfList nextActivityList,
                                                           List<String> selctedPathList) throws DfException {
        // 2 is only the starting capacity; the list grows as needed.
        IDfList selectedActPortNameList = new DfList(2);

        for (int i = 0; i < nextActivityList.getCount(); i++) {

            // portNameList and nextActivityList are read by the same index, so the two lists must
            // be parallel and of equal length.
            IDfTypedObject act = (IDfTypedObject) nextActivityList.get(i);
            String actName = act.getString(CommonFields.OBJECT_NAME.getName());
            // Activities are matched by object name, so two next activities with the same name
            // both get selected.
            if (selctedPathList.contains(actName)) {
                logger.debug("Selected path " + actName + " has port as " + portNameList.get(i));
                selectedActPortNameList.appendString(portNameList.get(i).toString());
            }
        }
        return selectedActPortNameList;
    }

    /**
     * To check if a task is a queue task. We check the original workqueue name
     * on the task.
     *
     * @param task
     *            the task to check
     *
     * @return isQueueTask
     */
    public static boolean isQueueTask(IWorkflowTask task) throws DfException {
        boolean isQTask = false;
        // The cast assumes the task object also implements IWorkQueueTask; if it does not, a
        // ClassCastException is thrown.
        IWorkQueueTask qTask = (IWorkQueueTask) task;
        String wqName = qTask.getOriginalWQName();
        if (wqName != null && !StringUtils.isEmpty(wqName)) {
            isQTask = true;
        }
        return isQTask;
    }

    /**
     * This utility method checks if the current user has any of the role from
     * the list of roles.
     *
     * @param session
     *            is the dfcSession used
     * @param role
     *            is the list of all the roles to be checked with for current
     *            user
     * @return boolean isThereCommonRole
     */
    public static boolean userHasRole(IDfSession session, String... role) throws DfException {

        boolean isThereCommonRole = false;
        StringBuffer roles = new StringBuffer();
        for (String roleToAppend : role) {
            // Each role is escaped and quoted for the DQL IN list. Example: roles a and b become
            // 'a','b' once the trailing comma is dropped.
            roles.append("'");
            roles.append(escapeQuoted(roleToAppend));
            roles.append("'");
            roles.append(",");
        }
        // With no roles the IN list is empty.
        if (roles.length() > 0) {
            roles.deleteCharAt(roles.lastIndexOf(","));
        }

        logger.debug("roles = " + roles.toString());

        String userQuery = "select group_name from dm_group where any i_all_users_names = '%s' " + "and group_class='role' and group_name in (%s)";

        String currentUser = session.getLoginUserName();
        String queryStr = String.format(userQuery, DfUtil.escapeQuotedString(currentUser), roles.toString());

        IDfQuery query = DfcUtil.getQuery();
        query.setDQL(queryStr);
        IDfCollection collection = null;
        try {
            collection = query.execute(session, IDfQuery.DF_READ_QUERY);
            // One returned row is enough; the other rows are not read.
            if (collection.next()) {
                String roleName = collection.getString("group_name");
                if (roleName != null) {
                    logger.debug("user," + session.getLoginUserName() + " has atleast one role from " + roles);
                    isThereCommonRole = true;
                }
            }
        } finally {
            if (collection != null) {
                // The collection is closed even when the query or a read fails.
                collection.close();
            }
        }
        if (!isThereCommonRole) {
            logger.debug("user," + currentUser + " does not have any of the roles,"
                    + roles);
        }

        return isThereCommonRole;

    }

    /**
     * This utility method checks if current user is a queue user, i.e current
     * user in the list of users/groups for the queue
     *
     * @param session
     *            is the dfcSession used
     * @param userName
     *            is the user name whose presence in the queue is to be
     *            validated
     * @param queueName
     *            is the queue name against which the user is to be validated
     * @return boolean isQueueUser
     */
    public static boolean isQueueUser(IDfSession session, String userName,
                                      String queueName) throws DfException {

        // A user can belong to the queue directly or through a group; both are matched against the
        // same escaped name.
        String getQueuesTheUserIsPartOfQuery = "SELECT wq_name FROM dmc_workqueue, dm_group WHERE group_class = 'queue' "
                + "AND wq_name = group_name AND (ANY i_all_users_names = '%s' OR ANY groups_names='%s') AND wq_name = '%s'";

        // From here on userName holds the escaped form, and the debug log shows that form.
        userName = DfUtil.escapeQuotedString(userName);
        String queryStr = String.format(getQueuesTheUserIsPartOfQuery, userName,
                userName, escapeQuoted(queueName));

        logger.debug("getQueuesTheUserIsPartOfQuery = " + queryStr);
        IDfCollection collection = null;
        IDfQuery query = DfcUtil.getQuery();
        query.setDQL(queryStr);
        List<String> userQueueList = new ArrayList<>();
        boolean isQueueUser = false;

        try {
            collection = query.execute(session, IDfQuery.DF_READ_QUERY);

            while (collection.next()) {
                userQueueList.add(collection.getString("wq_name"));
            }
            // Any row means membership; the names collected in the list are not used further.
            if (userQueueList != null && userQueueList.size() > 0) {
                logger.debug("user, " + userName + "is part of the queue, " + queueName);
                isQueueUser = true;
            }
        } finally {
            if (collection != null) {
                collection.close();
            }
        }
        return isQueueUser;
    }

    /**
     * Returns the unique system name of the task's activity from the process model
     *
     * @param workflowTask
     * @return
     * @throws DfException
     */
    public static String getUniqueActivitySystemName(IWorkflowTask workflowTask) throws DfException {
        ActivityRuntime activityRuntime = getActivityRuntime(workflowTask.getSession(), workflowTask.getActivityId());
        com.emc.xcp.model.processmodel.process.Process processModel = getProcessModel(activityRuntime);
        Map<String, String> activitySystemNameMap = TaskContractModelUtils.getActivityNameToActivitySystemNameMap(processModel);
        // Returns null when the activity name is not in the model's name map.
        return activitySystemNameMap.get(workflowTask.getActivityName());

    }

    /**
     * Returns the activityRuntime for the activityId
     *
     * @param session
     * @param activityId
     * @return
     * @throws DfException
     */
    private static ActivityRuntime getActivityRuntime(IDfSession session, IDfId activityId) throws DfException {
        // Activity and process models come from the shared ActivityCache.
        return ActivityCache.INSTANCE.getActivityModel(session, activityId);
    }

    /**
     * Returns the Process model from activityRuntime
     *
     * @param activityRuntime
     * @return
     */
    public static com.emc.xcp.model.processmodel.process.Process getProcessModel(ActivityRuntime activityRuntime) {
        ProcessRuntime processRuntime = ActivityCache.INSTANCE.getProcess(activityRuntime);
        return processRuntime.getProcessModel();
    }

    /**
     * This method derives the taskSystemName from the activity
     *
     * @param workflowTask
     * @return
     * @throws DfException
     */
    public static String getActivitySystemName(IWorkflowTask workflowTask) throws DfException {
        ActivityRuntime activityRuntime = getActivityRuntime(workflowTask.getSession(), workflowTask.getActivityId());
        if (activityRuntime != null) {
            TaskContract taskContract = activityRuntime.getActivityModel().getTaskContract();
            logger.debug("getTaskSystemName()-> taskContract " + taskContract);
            if (taskContract != null && ActivityCache.INSTANCE.getProcess(activityRuntime) != null) {
                // Example: namespace ns and contract name Review give ns_Review.
                return getNameSpace(activityRuntime) + '_' + taskContract.getName();
            }
        }
        // An empty string, not null, means no runtime or no task contract was found.
        return "";
    }

    /**
     * This method derives the processSystemName from the activityRuntime
     *
     * @param workflowTask
     * @return
     * @throws DfException
     */
    public static String getProcessSystemName(IWorkflowTask workflowTask) throws DfException {
        ActivityRuntime activityRuntime = getActivityRuntime(workflowTask.getSession(), workflowTask.getActivityId());
        if (activityRuntime != null) {
            ProcessRuntime processRuntime = ActivityCache.INSTANCE.getProcess(activityRuntime);
            if (processRuntime != null) {
                logger.debug("getProcessSystemName()-> processRuntime " + processRuntime);
                // The name is built as namespace_processName, in the same form as the activity
                // system name.
                return processRuntime.getNamespace() + '_' + processRuntime.getName();
            }
        }
        return "";
    }

    /**
     * Returns the nameSpace from activityRuntime
     *
     * @param activityRuntime
     * @return
     */
    private static String getNameSpace(ActivityRuntime activityRuntime) {
        ProcessRuntime processRuntime = ActivityCache.INSTANCE.getProcess(activityRuntime);
        return processRuntime.getNamespace();
    }

    /**
     * returns true if the given Id is non-empty and not the null Id
     *
     * @param componentId
     * @return
     */
    public static boolean isComponentValid(String componentId) {
        // The id must be non-empty and not the null id; unlike isValidObjectId, the object-id
        // format is not checked here.
        if (componentId != null && !StringUtils.isEmpty(componentId)) {
            IDfId dfId = new DfId(componentId);
            if (!dfId.isNull()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Strips the process system name prefix from the activity system name and puts the namespace
     * in front. Example: ns_P_T with process ns_P gives ns_T.
     */
    public static String getTypeName(IWorkflowTask workflowTask) throws DfException {
        String activitySystemName = getActivitySystemName(workflowTask);
        ActivityRuntime activityRuntime = getActivityRuntime(workflowTask.getSession(), workflowTask.getActivityId());
        String processSystemName = TaskUtils.getProcessSystemName(workflowTask);
        String namespace = getNameSpace(activityRuntime);
        // replace removes every occurrence, not only a leading one.
        return namespace + '_' + activitySystemName.replace(processSystemName + '_', "");
    }

    /**
     * Always throws: a single message under the key general_exception, wrapped in the same
     * task-keyed map used by TaskDataValidateService.
     */
    public static void constructValidationMessage(String errorMessage, BaseDO taskDO) throws ValidationException {
        Map<String, List<String>> validationErrors = new HashMap<String, List<String>>();
        List<String> msgList = new ArrayList<>();
        msgList.add(errorMessage);
        validationErrors.put("general_exception", msgList);

        Map<String, Map<String, List<String>>> validationError = new HashMap<String, Map<String, List<String>>>();
        validationError.put(taskDO.getId(), validationErrors);
        throw new ValidationException(validationError);
    }

    /**
     * Gets workitem based on queue_item_id
     *
     * @param session       the session
     * @param queueItemId   the workitem's queue item id
     * @return IDfWorkitem workitem
     * 
     * @throws DfException
     */
    public static IDfWorkitem getWorkitem(IDfSession session, String queueItemId) throws DfException {
        // The queue item id is escaped before it goes into the qualification; when several
        // workitems match, which one comes back is not defined here.
        IDfWorkitem workitem = (IDfWorkitem) session.getObjectByQualification("dmi_workitem" + " where r_queue_item_id='" + escapeQuoted(queueItemId) + "'");
        return workitem;
    }

    public static boolean hasAttrFields(BaseDO currBaseDO) {
        // A bean whose only property is the id has no attribute fields to write.
        if (currBaseDO.getProperties().size() == 1 && currBaseDO.getProperty(CommonFields.ID.getName()) != null) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isLightWeightType(IDfSession session, BaseDO currBaseDO) throws DfException {
        IDfType type = session.getType(currBaseDO.getTypeName());
        // A type_category of 4 is treated as a lightweight type.
        return type.getInt("type_category") == 4;
    }

    // escapes quotes for use inside a quoted DQL literal, null passes through
    private static String escapeQuoted(String value) {
        return value == null ? null : DfUtil.escapeQuotedString(value);
    }
}
