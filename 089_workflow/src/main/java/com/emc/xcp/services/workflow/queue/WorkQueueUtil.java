/*
 * Static helpers that build DQL from MessageFormat templates held in constants and run it against
 * the repository for work-queue features. They check whether a name is a work queue and whether
 * the current user is a queue admin, superuser or system admin, list a user's queue groups, find
 * the highest-priority waiting tasks in them, read skill info, write audit trail entries and pull
 * the next task through a server method. User-supplied names are escaped before they are
 * substituted. Methods given a session manager borrow a session and release it in finally, and
 * those given a session leave it to the caller. Collections are closed here except those returned,
 * which the caller must close.
 */
package com.emc.xcp.services.workflow.queue;

import com.seldevia.bps.utils.DocbaseUtils;
import com.seldevia.bps.utils.StringUtils;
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
import com.emc.xcp.services.workflow.common.CollectionSessionSafe;
import com.emc.xcp.services.workflow.common.DfcUtil;
import com.emc.xcp.services.workflow.common.SoftwareVersion;
import com.emc.xcp.tasklist.impl.WQSkillMatchingService;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds no state besides the constant templates and a logger, so every method can be called from
 * anywhere without setup.
 */
public class WorkQueueUtil {

	// get the work queue names that the user belongs
	private static final String s_queryWorkQueueNamesForUser = "SELECT group_name FROM dm_group WHERE group_class = ''queue'' AND ANY i_all_users_names = ''{0}''";

	// get the next task to work
	private static final String s_queryNextTaskInWQ = "SELECT r_object_id, r_priority, a_wq_name FROM dmi_workitem WHERE r_runtime_state = 0 AND r_performer_name = a_wq_name AND a_wq_name IN ({0}) ORDER BY r_priority DESC";

	// doc profile type
	private static final String s_docProfile = "dmc_workqueue_doc_profile";

	// queue type
	private static final String s_queue = "dmc_workqueue";

	// get queue for document profile
	private static final String s_qualForDocProfile = "dmc_workqueue_doc_profile WHERE doc_profile_name = ''{0}''";

	// get queue profile for queue
	private static final String s_qualForWorkQueue = "dmc_workqueue WHERE wq_name = ''{0}''";

	// check where the queue exist
	private static final String s_queryIsWorkQueue = "select wq_name from dmc_workqueue where wq_name = ''{0}''";

	// check where the queue admin exist
	private static final String s_queryIsWorkQueueAdmin = "select r_object_id from dm_group where group_class=''role'' and group_name=''queue_admin'' and any i_all_users_names= ''{0}''";

	// work queue skill infos
	private static final String s_queryWQSkillInfos = "select *, valid_values_int, valid_values_double,  valid_values_string, display_text from dmc_wq_skill_info order by skill_name";

	// log4j object
	private static Logger LOGGER = Logger.getLogger(WorkQueueUtil.class);

	/**
	 * Check is server supports task matching by skill.
	 * 
	 * @param dfsession
	 * @return
	 * @throws DfException
	 */
	public static boolean isServerSupportMatchingSkill(IDfSession dfsession)
			throws DfException {
		SoftwareVersion serverVersion = getServerVersion(dfsession);
		return serverVersion.compareTo(new SoftwareVersion("5.3.0.125")) >= 0;
	}

	/**
	 * Check is server supports task matching by skill.
	 * 
	 * @param smgr
	 * @param docbase
	 * @return
	 * @throws DfException
	 */
	public static boolean isServerSupportMatchingSkill(IDfSessionManager smgr,
			String docbase) throws DfException {
		IDfSession dfsession = null;
		// The session is released only if getSession returned one, so a failure to open it does
		// not lead to releasing null.
		try {
			dfsession = smgr.getSession(docbase);
			return isServerSupportMatchingSkill(dfsession);
		} finally {
			if (smgr != null && dfsession != null) {
				smgr.release(dfsession);
			}
		}
	}

	// version of the content server the session is connected to
	private static SoftwareVersion getServerVersion(IDfSession session)
			throws DfException {
		return new SoftwareVersion(session.getServerVersion());
	}

	/**
	 * 
	 * @param session
	 * @param obj any kind of persistent object
	 * @param evtName
	 * @param strings
	 * @param ids
	 * @return audit trail object id
	 * @throws DfException
	 */
	public static IDfId createAudit(final IDfSession session,
			final IDfPersistentObject obj, final String evtName,
			final String[] strings, final IDfId[] ids) throws DfException {
		// The strings and ids arrays must each hold at least five elements, or indexing throws
		// ArrayIndexOutOfBoundsException before save; elements past the fifth are ignored.
		final IDfPersistentObject auditEvt = session
				.newObject("dm_audittrail");
		auditEvt.setString("event_name", evtName);
		auditEvt.setId("audited_obj_id", obj.getObjectId());
		auditEvt.setString("string_1", strings[0]);
		auditEvt.setString("string_2", strings[1]);
		auditEvt.setString("string_3", strings[2]);
		auditEvt.setString("string_4", strings[3]);
		auditEvt.setString("string_5", strings[4]);
		auditEvt.setId("id_1", ids[0]);
		auditEvt.setId("id_2", ids[1]);
		auditEvt.setId("id_3", ids[2]);
		auditEvt.setId("id_4", ids[3]);
		auditEvt.setId("id_5", ids[4]);
		auditEvt.save();
		return auditEvt.getObjectId();
	}

	/**
	 * Run a DQL query and return the collection.
	 * 
	 * @param sMgr
	 * @param docbaseName
	 * @param queryStr
	 * @return
	 * @throws DfException
	 */
	public static IDfCollection runQuery(IDfSessionManager sMgr,
			String docbaseName, String queryStr) throws DfException {
		// Read-only query wrapped in CollectionSessionSafe together with the manager and docbase;
		// the caller must close the returned collection.
		int QUERY_TYPE = IDfQuery.DF_READ_QUERY;
		return new CollectionSessionSafe(sMgr, docbaseName, queryStr,
				QUERY_TYPE);
	}

	/**
	 * Run a DQL query and return the collection.
	 * 
	 * @param session
	 * @param queryStr
	 * @return
	 * @throws DfException
	 */
	public static IDfCollection runQuery(IDfSession session, String queryStr)
			throws DfException {
		// A null session or a null or empty query yields null rather than an exception, so callers
		// must check the result before calling next.
		if (session == null || queryStr == null || queryStr.length() == 0) {
			return null;
		}
		int QUERY_TYPE = IDfQuery.DF_READ_QUERY;
		IDfQuery query = DfcUtil.getQuery();
		query.setDQL(queryStr);
		return query.execute(session, QUERY_TYPE);
	}

	/**
	 * Sums an integer attribute over every row rather than counting rows, e.g. rows holding 3 and
	 * 4 give 7; no rows give 0. The collection is closed even if reading fails.
	 */
	public static int queryCount(IDfSession session, String queryStr,
			String attrName) throws DfException {
		int rv = 0;
		IDfCollection coll = null;
		try {
			coll = runQuery(session, queryStr);
			while (coll.next()) {
				rv += coll.getInt(attrName);
			}
		} finally {
			closeCollection(coll);
		}
		return rv;
	}

	public static int queryCount(IDfSessionManager smgr, String docbase,
			String queryStr, String attrName) throws DfException {
		IDfSession session = null;
		try {
			session = smgr.getSession(docbase);
			return queryCount(session, queryStr, attrName);
		} finally {
			if (session != null) {
				smgr.release(session);
			}
		}
	}

	/**
	 * Null is a no-op, and a DfException from close is swallowed so this can run in finally blocks
	 * without hiding the original error.
	 */
	public static void closeCollection(IDfCollection coll) {
		if (coll == null) {
			return;
		}
		try {
			coll.close();
		} catch (DfException e) {
		}
	}

	/**
	 * Drains every row into a list as typed objects and always closes the collection, so the
	 * caller must not reuse it; null input returns null rather than an empty list.
	 */
	public static IDfList collectionToList(IDfCollection coll)
			throws DfException {
		if (coll == null) {
			return null;
		}
		IDfList rv = DfcUtil.getList(1024);
		try {
			while (coll.next()) {
				rv.append(coll.getTypedObject());
			}
		} finally {
			closeCollection(coll);
		}
		return rv;
	}

	/**
	 * += String (prepend string)
	 * 
	 * @param orgStr
	 * @param addingStr
	 * @return
	 */
	public static String prependIfNotEmpty(String orgStr, String addingStr) {
		// Null, empty, or already-prefixed strings come back unchanged, e.g. with "/" the string
		// "abc" becomes "/abc", "/abc" stays "/abc" and "" stays "".
		if (orgStr == null || orgStr.length() <= 0
				|| orgStr.startsWith(addingStr)) {
			return orgStr;
		} else {
			return addingStr + orgStr;
		}
	}

	/**
	 * Get the user name of the <code>IDfSession</code> object login to.
	 * 
	 * @param smgr
	 * @param docbaseName
	 * @return
	 * @throws DfException
	 */
	public static String getCurrentUserName(IDfSessionManager smgr,
			String docbaseName) throws DfException {
		// Borrows a session from the manager only long enough to read its user's name, releasing
		// it in finally.
		IDfSession session = null;
		String rv = null;
		try {
			session = smgr.getSession(docbaseName);
			final IDfUser u = session.getUser(null);
			rv = u.getUserName();
		} finally {
			smgr.release(session);
		}
		return rv;
	}

	/**
	 * 
	 * @param queueName it cannot be NULL.
	 * @return
	 */
	private static String getWorkQueueQuery(String queueName) {
		Object[] args = new Object[] { DfUtil.escapeQuotedString(queueName) };
		String queryString = MessageFormat
				.format(WorkQueueUtil.s_qualForWorkQueue, args);
		return queryString;
	}

	/**
	 * 
	 * @param docProfileName
	 * @return
	 */
	private static String getWorkQueueDocProfileQuery(String docProfileName) {
		Object[] args = new Object[] { DfUtil.escapeQuotedString(docProfileName) };
		String queryString = MessageFormat.format(
				WorkQueueUtil.s_qualForDocProfile, args);
		return queryString;
	}

	/**
	 * 
	 * @param wqName
	 *            it cannot be null or empty
	 * @return
	 */
	private static String getIsWorkQueueQuery(String wqName) {
		// MessageFormat turns the doubled quotes in the template into single quotes, so the
		// escaped name ends up inside a DQL string literal.
		Object[] args = new Object[] { DfUtil.escapeQuotedString(wqName) };
		String queryString = MessageFormat.format(
				WorkQueueUtil.s_queryIsWorkQueue, args);
		return queryString;
	}

	/**
	 * 
	 * @param userName
	 *            the name of the user
	 * @return
	 */
	private static String getIsWorkQueueAdmin(String userName) {
		Object[] args = new Object[] { DfUtil.escapeQuotedString(userName) };
		String queryString = MessageFormat.format(
				WorkQueueUtil.s_queryIsWorkQueueAdmin, args);
		return queryString;
	}

	/**
	 * The skill-info template has no placeholders, so it is used as is without MessageFormat.
	 */
	private static String getWorkQueueSkillInfosQuery() {
		String queryString = s_queryWQSkillInfos;
		return queryString;
	}

	/**
	 * Get the skill infor
	 * 
	 * @param smgr
	 * @param docbase
	 * @return
	 * @throws DfException
	 */
	public static IDfCollection getWorkQueueSkillInfos(
			IDfSessionManager smgr, String docbase) throws DfException {
		// The returned collection is left open for the caller to iterate and close.
		String queryStr = getWorkQueueSkillInfosQuery();
		IDfCollection coll = runQuery(smgr, docbase, queryStr);
		return coll;
	}

	private static IDfPersistentObject getObjectByQualification(
			IDfSessionManager smgr, String docbase, String queryStr)
			throws DfException {
		IDfPersistentObject rv = null;
		IDfSession session = null;
		try {
			session = smgr.getSession(docbase);
			rv = session.getObjectByQualification(queryStr);
		} finally {
			if (session != null) {
				smgr.release(session);
			}
		}
		return rv;
	}

	/**
	 * 
	 * @param smgr
	 * @param docbase
	 * @param wqName
	 * @return
	 * @throws DfException
	 */
	public static boolean isWorkQueue(IDfSessionManager smgr,
			String docbase, String wqName) throws DfException {
		// An empty or null name returns false without querying; otherwise any returned row means a
		// dmc_workqueue with that name exists.
		if (wqName == null || wqName.length() == 0) {
			return false;
		}
		boolean rv = false;
		IDfCollection coll = null;
		String queryStr = getIsWorkQueueQuery(wqName);
		try {
			coll = runQuery(smgr, docbase, queryStr);
			rv = coll.next();
		} finally {
			closeCollection(coll);
		}
		return rv;
	}

	/**
	 * Same check as the overload above, but run on the caller's session, which is not released
	 * here.
	 */
	public static boolean isWorkQueue(IDfSession session, String wqName)
			throws DfException {
		if (StringUtils.isEmpty(wqName)) {
			return false;
		}
		IDfCollection coll = null;
		try {
			coll = DocbaseUtils.executeQuery(session,
					getIsWorkQueueQuery(wqName), IDfQuery.DF_READ_QUERY);
			return coll.next();
		} finally {
			closeCollection(coll);
		}
	}

	/**
	 * Builds the IN list of the user's queue groups, e.g. groups q1 and q2 give 'q1','q2' and no
	 * groups give an empty string. An empty user name falls back to the session's user.
	 */
	private static String getWorkQueuesNamesForUser(IDfSessionManager smgr,
			String docbase, String userName) throws DfException {
		if (userName == null || userName.length() == 0) {
			userName = getCurrentUserName(smgr, docbase);
		}
		StringBuffer rv = new StringBuffer();
		// the user name could have the single quote
		Object[] args = new Object[] { DfUtil.escapeQuotedString(userName) };
		String queryStr = MessageFormat.format(
				WorkQueueUtil.s_queryWorkQueueNamesForUser, args);
		IDfCollection coll = runQuery(smgr, docbase, queryStr);
		try {
			// The first row is written without a leading comma, and each later row is prefixed
			// with one.
			if (coll.next()) {
				rv.append(DfUtil.toQuotedString(coll.getString("group_name")));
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

	protected static String getHighestPriorityTaskInWQQuery(
			IDfSessionManager smgr, String docbase, String userName,
			IDfList wqNames)
			throws DfException {
		// Explicit wqNames win; only a null or empty list makes this look up the user's queue
		// groups. The resulting query returns workitems whose runtime state is 0 and whose
		// performer is still the queue, highest priority first.
		if (userName == null || userName.length() == 0) {
			userName = getCurrentUserName(smgr, docbase);
		}
		String quotedWQNames = null;
		if (wqNames == null || wqNames.getCount() == 0) {
			// the IN list of the sql statement
			quotedWQNames = getWorkQueuesNamesForUser(smgr, docbase,
					userName);
			// no queue groups: an empty literal keeps the IN list valid and matches no task
			if (quotedWQNames.length() == 0) {
				quotedWQNames = "''";
			}
		} else {
			StringBuffer namesBuffer = new StringBuffer();
			buildValueList(wqNames, namesBuffer);
			quotedWQNames = namesBuffer.toString();
		}
		Object[] args = new Object[] { quotedWQNames,
				DfUtil.escapeQuotedString(userName) };
		return MessageFormat.format(WorkQueueUtil.s_queryNextTaskInWQ,
				args);
	}

	/**
	 * The caller must close the returned collection.
	 */
	public static IDfCollection getHighestPriorityTasks(
			IDfSessionManager smgr, String docbase, String userName,
			IDfList wqNames)
			throws DfException {
		String queryStr = getHighestPriorityTaskInWQQuery(smgr, docbase,
				userName, wqNames);
		return runQuery(smgr, docbase, queryStr);
	}

	/**
	 * Appends to the given buffer and returns it, e.g. values a and b append 'a','b'; an empty
	 * list appends nothing.
	 */
	public static StringBuffer buildValueList(IDfList values, StringBuffer strBuf)
			throws DfException {
		final int count = values.getCount();
		if (count > 0) {
			strBuf.append('\'')
					.append(DfUtil.escapeQuotedString(values.getString(0)))
					.append('\'');
		}
		for (int index = 1; index < count; index++) {
			strBuf.append(',').append('\'')
					.append(DfUtil.escapeQuotedString(values.getString(index)))
					.append('\'');
		}
		return strBuf;
	}

	/**
	 * Writes with the platform default charset; a null stream is a no-op and write errors are
	 * ignored.
	 */
	public static void writeDebug(OutputStream os, String buf) {
		if (os != null) {
			try {
				os.write(buf.getBytes());
			} catch (IOException e) {
			}
		}
	}

	/**
	 * True when the login user has either the superuser or the system admin flag.
	 */
	public static boolean isSuperUserOrSysAdmin(IDfSessionManager smgr,
			String docbase) throws DfException {
		IDfSession session = null;
		try {
			session = smgr.getSession(docbase);
			String currentUserName = session.getLoginUserName(); // should return
			// the user name
			IDfUser currentUserObj = session
					.getUser(currentUserName);
			boolean isSuperUser = currentUserObj.isSuperUser();
			boolean isSysAdmin = currentUserObj.isSystemAdmin();
			return (isSuperUser || isSysAdmin);
		} finally {
			if (session != null) {
				smgr.release(session);
			}
		}

	}

	/**
	 * 
	 * @param smgr
	 * @param docbase
	 * @throws DfException
	 */
	public static boolean isWorkQueueAdmin(IDfSessionManager smgr,
			String docbase) throws DfException {
		// check if the user belong to the queue admin
		String userName = getCurrentUserName(smgr, docbase);
		// Membership is checked through the queue_admin role group; an empty current user name
		// returns false without querying.
		if (userName == null || userName.length() == 0) {
			return false;
		}
		boolean rv = false;
		IDfCollection coll = null;
		String queryStr = getIsWorkQueueAdmin(userName);
		try {
			coll = runQuery(smgr, docbase, queryStr);
			rv = coll.next();
		} finally {
			closeCollection(coll);
		}
		return rv;
	}

	/**
	 * 
	 * @param smgr
	 * @param docbase
	 * @return
	 * @throws DfException
	 */
	public static boolean isWorkQueueSupported(IDfSessionManager smgr,
			String docbase) throws DfException {
		IDfSession session = null;
		try {
			session = smgr.getSession(docbase);
			// Support is judged solely by whether the repository defines the dmc_workqueue type,
			// i.e. getType returns non-null.
			IDfType wqType = session
					.getType(s_queue);
			return (wqType != null);
		} finally {
			if (session != null) {
				smgr.release(session);
			}
		}

	}

	public static boolean isEmptyOrNull(final String value) {
		return value == null || value.length() == 0;
	}

	/**
	 * @param dfList
	 * @return
	 * @throws DfException
	 */
	public static List toList(IDfList dfList) throws DfException {
		// Copies elements in order into a new ArrayList; null input gives null rather than an
		// empty list.
		if (dfList == null) {
			return null;
		}
		List rv = new ArrayList();
		int count = dfList.getCount();
		for (int i = 0; i < count; ++i) {
			rv.add(dfList.get(i));
		}
		return rv;
	}

	/**
	 * 
	 * @param dfList
	 * @return
	 * @throws DfException
	 */
	public static List toListOfString(IDfList dfList) throws DfException {
		if (dfList == null) {
			return null;
		}
		List rv = new ArrayList();
		int count = dfList.getCount();
		for (int i = 0; i < count; ++i) {
			// The cast selects String.valueOf(Object), so a null element becomes the text "null"
			// rather than causing a failure.
			rv.add(String.valueOf((Object) dfList.get(i)));
		}
		return rv;
	}

	/**
	 * 
	 * @param list
	 * @return
	 * @throws DfException
	 */
	public static IDfList toIDfListOfString(List list) throws DfException {
		// Every element must be a String, or the cast throws ClassCastException; null input
		// returns null.
		if (list == null) {
			return null;
		}
		IDfList rv = DfcUtil.getList(2);
		int count = list.size();
		for (int i = 0; i < count; ++i) {
			rv.appendString((String) list.get(i));
		}
		return rv;
	}

	public static boolean canAssignTask(IDfSession session, String witemId,
			String wqName, String assignedTo) throws DfException {
		// With no workitem id or no assignee the assignment is allowed without any skill check;
		// otherwise the result comes from skill matching on the session's manager and docbase.
		if (witemId == null || assignedTo == null || assignedTo.length() == 0) {
			return true;
		}
		WQSkillMatchingService skillMatching = new WQSkillMatchingService(
				session.getSessionManager(), session.getDocbaseName());
		return skillMatching.isSkillMatching(assignedTo, witemId);

	}

	public static IDfWorkitem getNextTask(IDfSession session)
			throws DfException {
		IDfCollection coll = null;
		IDfId workitemId = null;
		// The three parallel lists describe one argument to the server method: its name USER_NAME,
		// its type S, and the quoted login name as its value.
		IDfList args = DfcUtil.getList();
		IDfList values = DfcUtil.getList();
		IDfList dataType = DfcUtil.getList();
		args.appendString("USER_NAME");
		dataType.appendString("S");
		String userName = session.getLoginUserName();
		values.appendString(DfUtil.toQuotedString(userName));

		try {
			// Dctm API to get next task
			coll = session.apply("NULL", "PULL_NEXT_TASK", args, dataType,
					values);
			// A row whose result flag is false throws with a message taken from the session; no
			// row or a null id makes the method return null.
			if (coll != null) {
				if (coll.next()) {
					boolean result = coll.getBoolean("result");
					workitemId = coll.getId("result_id");
					LOGGER.debug("Next workitem Id: " + workitemId);
					if (!result) {
						String msg = session.getMessage(3);
						throw new DfException(msg);
					}
				}
			}
			if (workitemId == null || workitemId.isNull()) {
				return null;
			}
		} finally {
			// The collection is closed before the workitem is fetched, so only the id leaves the
			// try block.
			if (coll != null) {
				coll.close();
			}
		}

		// Pulls the fetched workitem for the same login name that was passed to the server method.
		IDfWorkitem workitem = (IDfWorkitem) session.getObject(workitemId);
		WorkQueueTask.pullTask(session.getSessionManager(), workitem,
				userName);

		return workitem;
	}

	public static IDfId getWorkQueueId(IDfSession session, String wqName)
			throws DfException {
		// single quotes in the name are doubled for the DQL literal
		IDfId wqId = session.getIdByQualification(s_queue + " WHERE wq_name = '"
				+ String.valueOf(wqName).replace("'", "''") + "'");
		return wqId;
	}
}
