/*
 * Static helpers for work queues in the content repository. They build DQL text from MessageFormat
 * templates, run it through a session or a session manager, and turn the results into booleans,
 * counts, lists or quoted value lists. Methods that take a session manager get a session, use it,
 * and release it in a finally block. Methods that return a collection leave closing it to the
 * caller. Other methods close their own collections through closeCollection. Task pulling and
 * skill checks go to a repository method or to a new TaskListFactory.
 */
package com.emc.xcp.services.workflow.queue;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.emc.xcp.persistence.documentum.utils.StringUtils;
import com.emc.xcp.services.workflow.common.CollectionSessionSafe;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.SoftwareVersion;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.impl.TaskListFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

@SuppressWarnings( { "deprecation", "unchecked" })
public class WorkQueueUtil {

    // In every template, a doubled quote '' becomes one single quote after MessageFormat.format,
    // so {0} ends up inside a DQL string literal. Each caller escapes the value before it is
    // substituted.
    private static final String s_queryWorkQueueNamesForUser =
        "SELECT group_name FROM dm_group WHERE group_class = ''queue''" +
        " AND ANY i_all_users_names = ''{0}''";

    // Finds work items with runtime state 0 whose performer is still the queue itself, in the
    // given queues, highest priority first. {0} takes a list of values that is already quoted and
    // comma separated, not a single literal.
    private static final String s_queryNextTaskInWQ =
        "SELECT r_object_id, r_priority, a_wq_name FROM dmi_workitem" +
        " WHERE r_runtime_state = 0 AND r_performer_name = a_wq_name" +
        " AND a_wq_name IN ({0}) ORDER BY r_priority DESC";

    private static final String s_docProfile = "dmc_workqueue_doc_profile";
    private static final String s_queue = "dmc_workqueue";
    // This is a qualification with no SELECT, which is the form getObjectByQualification expects.
    private static final String s_qualForDocProfile =
        "dmc_workqueue_doc_profile WHERE doc_profile_name = ''{0}''";
    private static final String s_qualForWorkQueue =
        "dmc_workqueue WHERE wq_name = ''{0}''";
    private static final String s_queryIsWorkQueue =
        "select wq_name from dmc_workqueue where wq_name = ''{0}''";
    private static final String s_queryIsWorkQueueAdmin =
        "select r_object_id from dm_group " +
        "where group_class=''role'' and group_name=''queue_admin'' " +
        "and any i_all_users_names= ''{0}''";
    private static final String s_queryWQSkillInfos =
        "select *, valid_values_int, valid_values_double, " +
        " valid_values_string, display_text from dmc_wq_skill_info" +
        " order by skill_name";

    private static Logger LOGGER =
            Logger.getLogger(WorkQueueUtil.class);

    public static boolean isServerSupportMatchingSkill(IDfSession dfsession)
            throws DfException {
        SoftwareVersion serverVersion = WorkQueueUtil.getServerVersion(dfsession);
        // The method returns true when SoftwareVersion.compareTo puts the server version at or
        // above 5.3.0.125.
        return serverVersion.compareTo(new SoftwareVersion("5.3.0.125")) >= 0;
    }

    public static boolean isServerSupportMatchingSkill(IDfSessionManager smgr, String docbase)
            throws DfException {
        IDfSession dfsession = null;
        try {
            // The session comes from the manager and is released in finally, even when the version
            // check throws.
            dfsession = smgr.getSession(docbase);
            return WorkQueueUtil.isServerSupportMatchingSkill(dfsession);
        } finally {
            if(smgr != null && dfsession != null)
                smgr.release(dfsession);
        }
    }
    
    private static SoftwareVersion getServerVersion(IDfSession session)
      throws DfException {
        return new SoftwareVersion(session.getServerVersion());
      }

    public static IDfId createAudit(IDfSession session, IDfPersistentObject obj,
            String evtName, String[] strArgs, IDfId[] idArgs) throws DfException {
        // Both arrays must hold at least five entries, or indexing throws before save. The new
        // dm_audittrail object is saved here, and its id is returned to the caller.
        IDfPersistentObject auditEvt = session.newObject("dm_audittrail");
        auditEvt.setString("event_name", evtName);
        auditEvt.setId("audited_obj_id", obj.getObjectId());
        auditEvt.setString("string_1", strArgs[0]);
        auditEvt.setString("string_2", strArgs[1]);
        auditEvt.setString("string_3", strArgs[2]);
        auditEvt.setString("string_4", strArgs[3]);
        auditEvt.setString("string_5", strArgs[4]);
        auditEvt.setId("id_1", idArgs[0]);
        auditEvt.setId("id_2", idArgs[1]);
        auditEvt.setId("id_3", idArgs[2]);
        auditEvt.setId("id_4", idArgs[3]);
        auditEvt.setId("id_5", idArgs[4]);
        auditEvt.save();
        return auditEvt.getObjectId();
    }

    /**
     * Runs the query through a session safe collection. Caller MUST close the
     * collection.
     *
     * @param sMgr
     * @param docbaseName
     * @param queryStr
     *
     * @return the session safe collection
     * @throws DfException
     */
    public static IDfCollection runQuery(IDfSessionManager sMgr,
            String docbaseName,
            String queryStr) throws DfException {
        return new CollectionSessionSafe(sMgr, docbaseName, queryStr,
                IDfQuery.DF_READ_QUERY);
    }

    /**
     * This function returns the direct executed collection. Caller MUST close
     * the collection.
     *
     * @param session
     * @param queryStr
     *
     * @return the collection, or null for a missing session or an empty query
     * @throws DfException
     */
    public static IDfCollection runQuery(IDfSession session, String queryStr)
            throws DfException {
        // A null session, or a null or empty query, returns null without running anything. Callers
        // that go straight to next() must avoid these inputs.
        if (session == null || queryStr == null || queryStr.length() == 0)
            return null;

        IDfQuery query = DfcUtil.getQuery();
        query.setDQL(queryStr);
        return query.execute(session, IDfQuery.DF_READ_QUERY);
    }

    public static int queryCount(IDfSession session, String queryStr,
            String attrName) throws DfException {
        // The result is a sum over every row of the attribute, not a row count. For example, rows
        // with 3 and 4 give 7, and no rows give 0.
        int rv = 0;


        IDfCollection coll = null;
        try {
            coll = runQuery(session, queryStr);
            while (coll.next())
                rv += coll.getInt(attrName);
        } finally {
            // The collection is closed in finally, so it is released even if getInt throws on a
            // missing attribute.
            closeCollection(coll);
        }

        return rv;
    }

    public static int queryCount(IDfSessionManager smgr,
            String docbase, String queryStr, String attrName)
            throws DfException {
        IDfSession session = null;
        try {
            session = smgr.getSession(docbase);
            return queryCount(session, queryStr, attrName);
        } finally {
            if (session != null)
                smgr.release(session);
        }
    }

    // A null collection does nothing. A DfException from close is swallowed, so cleanup in finally
    // blocks never hides the first exception.
    public static void closeCollection(IDfCollection coll) {
        if (coll == null)
            return;

        try {
            coll.close();
        } catch (DfException dfe) {
            // do nothing
        }
    }

    // A null collection gives null, not an empty list. The passed collection is always closed
    // here, so the caller must not use it afterwards.
    public static IDfList collectionToList(IDfCollection coll)
            throws DfException {
        if (coll == null)
            return null;

        IDfList rv = DfcUtil.getList(1024);
        try {
            while (coll.next())
                rv.append(coll.getTypedObject());
        } finally {
            closeCollection(coll);
        }
        return rv;
    }

    public static String prependIfNotEmpty(String orgStr, String addingStr) {
        // The prefix is added only to a non-empty string that does not already start with it. For
        // example, "abc" with "x_" gives "x_abc", while "x_abc" comes back unchanged, and so do
        // null and "".
        if (orgStr != null && orgStr.length() > 0 && !orgStr.startsWith(addingStr))
           return addingStr + orgStr;
        return orgStr;
    }

    public static String getCurrentUserName(IDfSessionManager smgr,
            String docbaseName) throws DfException {
        String rv = null;
        IDfSession session = null;
        try {
            session = smgr.getSession(docbaseName);
            // The session is released in finally, so the returned name stays usable after the
            // session goes back to the manager.
            rv = session.getUser(null).getUserName();
        } finally {
            smgr.release(session);
        }
        return rv;
    }

    private static String getWorkQueueQuery(String queueName) {
        // The name is escaped before it is substituted, so a quote inside the queue name cannot
        // end the DQL literal. The helpers below follow the same pattern.
        Object[] formatArgs = { DfUtil.escapeQuotedString(queueName) };
        return MessageFormat.format(s_qualForWorkQueue, formatArgs);
    }

    private static String getWorkQueueDocProfileQuery(String docProfileName) {
        Object[] formatArgs = { DfUtil.escapeQuotedString(docProfileName) };
        return MessageFormat.format(s_qualForDocProfile, formatArgs);
    }

    private static String getIsWorkQueueQuery(String wqName) {
        Object[] formatArgs = { DfUtil.escapeQuotedString(wqName) };
        return MessageFormat.format(s_queryIsWorkQueue, formatArgs);
    }

    private static String getIsWorkQueueAdmin(String userName) {
        Object[] formatArgs = { DfUtil.escapeQuotedString(userName) };
        return MessageFormat.format(s_queryIsWorkQueueAdmin, formatArgs);
    }

    private static String getWorkQueueSkillInfosQuery() {
        return s_queryWQSkillInfos;
    }

    // The returned collection comes from runQuery, so the caller must close it.
    public static IDfCollection getWorkQueueSkillInfos(IDfSessionManager smgr,
            String docbase) throws DfException {
        String queryStr = getWorkQueueSkillInfosQuery();
        return runQuery(smgr, docbase, queryStr);
    }

    private static IDfPersistentObject getObjectByQualification(
            IDfSessionManager smgr, String docbase,
            String queryStr) throws DfException {
        IDfPersistentObject rv = null;
        IDfSession session = null;
        try {
            session = smgr.getSession(docbase);
            // getObjectByQualification gets the full qualification text, with the type name
            // included.
            rv = session.getObjectByQualification(queryStr);
        } finally {
            if (session != null)
                smgr.release(session);
        }
        return rv;
    }

    public static boolean isWorkQueue(IDfSessionManager smgr,
            String docbase, String wqName) throws DfException {
        // A null or empty name returns false without querying.
        if (wqName == null || wqName.length() == 0)
            return false;

        boolean rv = false;

        IDfCollection coll = null;
        String queryStr = getIsWorkQueueQuery(wqName);
        try {
            coll = runQuery(smgr, docbase, queryStr);
            // The name counts as a queue if at least one dmc_workqueue row matches; the row
            // content is not read.
            rv = coll.next() ? true : false;
        } finally {
            closeCollection(coll);
        }

        return rv;
    }

    public static boolean isWorkQueue(IDfSession session, String wqName)
      throws DfException {
        if (StringUtils.isEmpty(wqName)) return false;

        IDfCollection coll = null;
        try {
            coll = DocbaseUtils.executeQuery(session,
                    getIsWorkQueueQuery(wqName), IDfQuery.DF_READ_QUERY);
            // The collection is closed in finally even when it returns here.
            return coll.next();
        } finally {
            closeCollection(coll);
        }
    }

    private static String getWorkQueuesNamesForUser(IDfSessionManager smgr, String docbase, String userName)
            throws DfException {
        // A blank user name falls back to the user of a session taken from the manager.
        if (userName == null || userName.length() == 0)
            userName = getCurrentUserName(smgr, docbase);

        StringBuffer rv = new StringBuffer();

        Object[] formatArgs = { DfUtil.escapeQuotedString(userName) };
        String queryStr = MessageFormat.format(s_queryWorkQueueNamesForUser,
                formatArgs);
        IDfCollection coll = runQuery(smgr, docbase, queryStr);
        try {
            // The first name is written with no separator, and later names get a leading comma.
            // For example, queues q1 and q2 give 'q1','q2', and no memberships give an empty
            // string.
            if (coll.next()) {
                rv.append(DfUtil.toQuotedString(coll
                        .getString("group_name")));
            }
            while (coll.next()) {
                rv.append(",").append(
                        DfUtil.toQuotedString(coll.getString("group_name")));
            }
        } finally {
            closeCollection(coll);
        }

        return rv.toString();
    }

    protected static String getHighestPriorityTaskInWQQuery(IDfSessionManager smgr, String docbase,
            String userName, IDfList wqNames) throws DfException {
        if (userName == null || userName.length() == 0)
            userName = getCurrentUserName(smgr, docbase);

        String quotedWQNames = null;
        // An empty or missing list of queue names means all queues the user belongs to. If the
        // user is in no queue, an empty literal keeps the IN clause valid and matches no task.
        if (wqNames == null || wqNames.getCount() == 0) {
            quotedWQNames = getWorkQueuesNamesForUser(smgr, docbase, userName);
            if (quotedWQNames.length() == 0)
                quotedWQNames = "''";
        } else {
            StringBuffer namesBuffer = new StringBuffer();
            buildValueList(wqNames, namesBuffer);
            quotedWQNames = namesBuffer.toString();
        }

        // The escaped user name is passed as argument {1}. The names string is passed as it
        // stands, because MessageFormat does not interpret quotes inside arguments.
        Object[] formatArgs = { quotedWQNames,
                DfUtil.escapeQuotedString(userName) };
        return MessageFormat.format(s_queryNextTaskInWQ, formatArgs);
    }

    public static IDfCollection getHighestPriorityTasks(IDfSessionManager smgr, String docbase,
            String userName, IDfList wqNames) throws DfException {
        String queryStr = getHighestPriorityTaskInWQQuery(smgr, docbase, userName, wqNames);
        // The caller must close the collection that is returned.
        return runQuery(smgr, docbase, queryStr);
    }

    // The string buffer is appended, to return, too.
    public static StringBuffer buildValueList(IDfList values, StringBuffer strBuf)
            throws DfException {
        // Each value is escaped and wrapped in single quotes, and values after the first get a
        // comma before them. For example, [a, b] appends 'a','b', and an empty list appends
        // nothing.
        int count = values.getCount();
        if (count > 0)
            strBuf.append('\'').append(DfUtil.escapeQuotedString(values.getString(0))).append('\'');
        for (int index = 1; index < count; index++)
            strBuf.append(',').append('\'').append(DfUtil.escapeQuotedString(values.getString(index))).append('\'');
        return strBuf;
    }

    public static void writeDebug(OutputStream os, String buf) {
        if (os != null) {
            try {
                // The text is encoded with the platform default charset. An IOException is
                // swallowed and a null stream is skipped, so debug output never makes the caller
                // fail.
                os.write(buf.getBytes());
            } catch (IOException e) {
                // do nothing
            }
        }
    }

    public static boolean isSuperUserOrSysAdmin(IDfSessionManager smgr, String docbase)
            throws DfException {
        IDfSession session = null;
        try {
            session = smgr.getSession(docbase);
            // The check uses the login user name of the session, not a passed-in user. Either the
            // superuser flag or the system admin flag is enough.
            String currentUserName = session.getLoginUserName();
            IDfUser currentUserObj = session.getUser(currentUserName);
            boolean isSuperUser = currentUserObj.isSuperUser();
            boolean isSysAdmin = currentUserObj.isSystemAdmin();
            return isSuperUser || isSysAdmin;
        } finally {
            if (session != null)
                smgr.release(session);
        }
    }

    public static boolean isWorkQueueAdmin(IDfSessionManager smgr, String docbase)
            throws DfException {
        String userName = getCurrentUserName(smgr, docbase);
        // Without a user name the method returns false and does not query.
        if (userName == null || userName.length() == 0) {
            return false;
        }
        boolean rv = false;
        IDfCollection coll = null;
        // Admin means the user is listed in i_all_users_names of the role group named queue_admin.
        String queryStr = getIsWorkQueueAdmin(userName);

        try {
            coll = runQuery(smgr, docbase, queryStr);
            rv = coll.next() ? true : false;
        } finally {
            closeCollection(coll);
        }
        return rv;
    }

    public static boolean isWorkQueueSupported(IDfSessionManager smgr, String docbase)
            throws DfException {
        IDfSession session = null;
        try {
            session = smgr.getSession(docbase);
            // Support is decided only by whether the repository knows the dmc_workqueue type; a
            // null type means unsupported.
            IDfType wqType = session.getType("dmc_workqueue");
            return wqType != null;
        } finally {
            if (session != null)
                smgr.release(session);
        }
    }

    public static boolean isEmptyOrNull(String value) {
        return value == null || value.length() == 0;
    }

    public static List toList(IDfList dfList) throws DfException {
        // A null input gives null, not an empty list, in these converters.
        if (dfList == null) return null;
        List rv = new ArrayList();
        int count = dfList.getCount();
        for (int i = 0; i < count; i++) {
            rv.add(dfList.get(i));
        }
        return rv;
    }

    public static List toListOfString(IDfList dfList) throws DfException {
        if (dfList == null) return null;
        List rv = new ArrayList();
        int count = dfList.getCount();
        for (int i = 0; i < count; i++) {
            // String.valueOf turns a null element into the text "null" instead of throwing.
            rv.add(String.valueOf(dfList.get(i)));
        }
        return rv;
    }

    public static IDfList toIDfListOfString(List list) throws DfException {
        if (list == null) return null;
        IDfList rv = DfcUtil.getList(2);
        int count = list.size();
        for (int i = 0; i < count; i++) {
            // Each element is cast to String, so a non-String element throws ClassCastException.
            rv.appendString((String)list.get(i));
        }
        return rv;
    }

    public static boolean canAssignTask(IDfSession session, String witemId, String wqName, String assignedTo) throws DfException {
        // With no work item or no assignee there is nothing to check, so assignment is allowed.
        if (witemId == null || assignedTo == null || assignedTo.length() == 0)
            return true;

        // Otherwise the method returns the skill-matching answer from a new task-list factory, for
        // the session's manager and repository.
        return getTaskListFactory().isSkillMatching(assignedTo, witemId, session.getSessionManager(),
                session.getDocbaseName());
    }

    public static boolean isQueueUser(IDfSession session, String wqName, String assignedTo) throws DfException {
        if (assignedTo == null || assignedTo.length() == 0 ||
                wqName == null || wqName.length() == 0)
            return false;

        // The factory is asked which queues in this one-element list the assignee belongs to. Any
        // non-empty answer means the assignee is a user of the queue.
        List<String> queueList = new ArrayList<String>();
        queueList.add(wqName);
        List<String> userQueueList = getTaskListFactory().getUserQueueList(session.getSessionManager(),
                session.getDocbaseName(), assignedTo, queueList);
        if (userQueueList != null && userQueueList.size() > 0)
            return true;
        else
            return false;
    }

    private static ITaskListFactory getTaskListFactory() throws DfException {
        // A new factory is created on every call; no instance is cached or shared between calls.
        return new TaskListFactory();
    }

    public static IDfWorkitem getNextTask(IDfSession session) throws DfException {
        IDfCollection coll = null;
        IDfId workitemId = null;
        IDfList args = DfcUtil.getList();
        IDfList values = DfcUtil.getList();
        IDfList dataType = DfcUtil.getList();
        // The repository method takes parallel lists of argument names, type codes and values.
        // Here USER_NAME is type S, and its value is the quoted login name.
        args.appendString("USER_NAME");
        dataType.appendString("S");
        String userName = session.getLoginUserName();
        values.appendString(DfUtil.toQuotedString(userName));
        try {
            // PULL_NEXT_TASK runs on the repository, and its first row reports success and the
            // pulled work item id.
            coll = session.apply("NULL", "PULL_NEXT_TASK", args, dataType, values);
            if (coll != null && coll.next()){
                boolean result = coll.getBoolean("result");
                // The id is read and logged before the result flag is checked, so a failed pull
                // still logs whatever id came back.
                workitemId = coll.getId("result_id");
                LOGGER.debug("Next workitem Id: " + workitemId);
                if (!result) {
                    // A false result raises a DfException that carries the session message fetched
                    // here, instead of returning null.
                    String msg = session.getMessage(3);
                    throw new DfException(msg);
                }
            }
            // A missing or null id means nothing was pulled, and the method returns null with no
            // pullTask call.
            if(workitemId == null || workitemId.isNull()) {
                return null;
            }
        } finally {
            if (coll != null) coll.close();
        }
        // The collection is closed in finally before the work item is loaded, so the pull query is
        // released first.
        IDfWorkitem workitem = (IDfWorkitem)session.getObject(workitemId);
        // Once the work item is loaded, WorkQueueTask.pullTask finishes the pull for the same user
        // name that was sent to the repository.
        WorkQueueTask.pullTask(session.getSessionManager(), workitem, userName);
        return workitem;
    }

    public static IDfId getWorkQueueId(IDfSession session, String wqName) throws DfException {
        // The qualification is built inline here rather than from s_qualForWorkQueue, with the
        // same escaping of the queue name.
        return session.getIdByQualification(s_queue + " WHERE wq_name = \'" + DfUtil.escapeQuotedString(wqName) + "\'");
    }
}
