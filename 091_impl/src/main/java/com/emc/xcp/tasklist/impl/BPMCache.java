/*
 * Answers tasklist lookups about users, queue roles and skills by running DQL queries against one
 * repository and memoizing each result in static synchronized maps that every instance shares.
 * Each public lookup checks its map first. On a miss it borrows a session from the manager given
 * to the two-argument constructor, runs the query, closes the collection and releases the session
 * in a finally block, then stores the result. Skill lookups are layered: the user and work-queue
 * skill sets resolve every skill id through getSkillSet, which caches the skill definitions. Any
 * repository error is rethrown wrapped in a RuntimeException.
 */
package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.datalist.common.impl.DfcUtil;
import com.emc.xcp.datalist.common.impl.Util;
import com.emc.xcp.tasklist.ISkillInfo;
import com.emc.xcp.tasklist.ITasklistCache;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class caches BPM specific information
 */

public class BPMCache implements ITasklistCache
{
	/**
	 * These role names are also the exact values getHighestQRoleOfUser returns and caches.
	 */
	private static String QUEUE_ADMIN = "queue_admin";
	private static String QUEUE_MANAGER = "queue_manager";
	private static String QUEUE_ADVANCE_PROCESSOR = "queue_advance_processor";
	private static String QUEUE_PROCESSOR = "queue_processor";

	/**
	 * The %s placeholder is filled by String.format with a user name that DfUtil.toQuotedString
	 * has already quoted. The IN list limits the rows to the four queue roles.
	 */
	private static String QUEUE_ROLE_QUERY =
					"select group_name from dm_group where any i_all_users_names = %s and group_class='role' and group_name in ('" +
					QUEUE_PROCESSOR + "'," +
					"'" + QUEUE_ADMIN + "','" + QUEUE_ADVANCE_PROCESSOR + "','" + QUEUE_MANAGER + "')";


	/**
	 * Maps a user name to its highest queue role, or to an empty string when the user holds none.
	 * The empty result is cached too, so such users are not queried again.
	 */
	private static final Map<String, String> userHigestRole = Collections.synchronizedMap(new HashMap<String, String>());

	/**
	 * Maps a skill id to its definition. This can hold null for an id with no matching row,
	 * because getSkillSet stores whatever getSkillSetInfo returns. containsKey then succeeds and
	 * the null is served from the cache.
	 */
	private final static Map<String, ISkillInfo> m_SkillSet =
					Collections.synchronizedMap(new HashMap<String, ISkillInfo>());

	/**
	 * Maps a work queue name to the skill definitions listed on that queue.
	 */
	private static final Map<String, List<ISkillInfo>> m_WQskillSet =
					Collections.synchronizedMap(new HashMap<String, List<ISkillInfo>>());

	/**
	 * Maps a user name to that user's skills, with the values taken from the user's own skill
	 * rows.
	 */
	private static final Map<String, List<ISkillInfo>> m_WQUserskillSet =
					Collections.synchronizedMap(new HashMap<String, List<ISkillInfo>>());

	/** The group names cache. */
	private static final Map<String, List<Object>> groupNames = Collections.synchronizedMap(new HashMap<String, List<Object>>());

	/** The query template for the group names of a user. */
	private static final String s_queryGroupNames =
					"SELECT DISTINCT g.group_name " +
									"FROM dm_group g, dmi_workitem w " +
									"WHERE w.r_runtime_state in (0, 3, 5) " +
									"AND g.group_class != ''queue'' " +
									"AND g.group_name = w.r_performer_name " +
									"AND ANY i_all_users_names = ''{0}''";

	/** The logger. */
	private static final Logger logger = Logger.getLogger(BPMCache.class);

	/**
	 * Only the two-argument constructor sets this and docbase. Every query path calls getSession
	 * on it when the cache misses.
	 */
	private IDfSessionManager smgr = null;

	private String docbase = null;


	/** Instantiates a new BPM cache. */
	public BPMCache()
	{
	}

	/**
	 * Constructor which initializes the required fields.
	 *
	 * @param sessionMgr
	 * @param docbase
	 */
	public BPMCache(IDfSessionManager sessionMgr, String docbase)
	{
		this.smgr = sessionMgr;
		this.docbase = docbase;
	}


	/**
	 * Gets the list of group names for the given user.
	 *
	 * @param userName the username to get the group names.
	 * @return the user group names
	 */
	@Override
	public List<Object> getUserGroupObj(String userName)
	{
		// Results are kept per user in a static map shared by all instances and never evicted, so
		// group changes in the repository are not seen until the process restarts.
		if (groupNames.containsKey(userName)) {
			// containsKey and get are separate synchronized calls. Two threads that miss at the
			// same time can both run the query, and the later put wins.
			return groupNames.get(userName);
		}
		IDfSessionManager m_smgr = this.smgr;
		String m_docbase = this.docbase;
		IDfSession session = null;
		IDfCollection coll = null;
		List<Object> groupNameList = new ArrayList<Object>();

		try {
			session = m_smgr.getSession(m_docbase);
			String queryStr = getGroupNamesClauseQuery(userName);
			coll = Util.runQuery(session, queryStr);
			while (coll.next()) {
				groupNameList.add(coll.getString("group_name"));
			}

			// The list is stored even when it is empty, so users without matching groups are also
			// served from the cache afterwards.
			groupNames.put(userName, groupNameList);
		}
		catch (Exception exp) {
			throw new RuntimeException(exp);
		}
		finally {
			Util.closeCollection(coll);
			Util.releaseSession(m_smgr, session);
		}
		// This returns the map entry rather than the local list. They differ only if another
		// thread stored a list for the same user in between.
		return groupNames.get(userName);
	}


	/**
	 * Gets the name of the most important queue role for a user.
	 *
	 * @param user The user to get the highest role of
	 * @return The name of the role with the highest privilege
	 */
	@Override
	public String getHighestQRoleOfUser(String user)
	{
		if (userHigestRole.containsKey(user)) {
			return userHigestRole.get(user);
		}
		String queryStr = String.format(QUEUE_ROLE_QUERY, DfUtil.toQuotedString(user));
		IDfSessionManager m_smgr = this.smgr;
		String m_docbase = this.docbase;
		IDfSession session = null;
		IDfCollection coll = null;

		try {
			session = m_smgr.getSession(m_docbase);
			coll = Util.runQuery(session, queryStr);
			List<String> rolesOfUser = new ArrayList<String>();
			while (coll.next()) {
				rolesOfUser.add(coll.getString("group_name"));
			}
			// Precedence runs admin, then manager, then advance processor, then processor. For
			// example, rows [queue_processor, queue_manager] give queue_manager.
			if (rolesOfUser.contains(QUEUE_ADMIN)) {
				userHigestRole.put(user, QUEUE_ADMIN);
				return QUEUE_ADMIN;
			}
			if (rolesOfUser.contains(QUEUE_MANAGER)) {
				userHigestRole.put(user, QUEUE_MANAGER);
				return QUEUE_MANAGER;
			}
			if (rolesOfUser.contains(QUEUE_ADVANCE_PROCESSOR)) {
				userHigestRole.put(user, QUEUE_ADVANCE_PROCESSOR);
				return QUEUE_ADVANCE_PROCESSOR;
			}
			if (rolesOfUser.contains(QUEUE_PROCESSOR)) {
				userHigestRole.put(user, QUEUE_PROCESSOR);
				return QUEUE_PROCESSOR;
			}
			// A user with none of the four roles gets an empty string, which is cached like a real
			// role.
			userHigestRole.put(user, "");
			return "";
		}
		catch (Exception exp) {
			throw new RuntimeException(exp);
		}
		finally {
			Util.closeCollection(coll);
			Util.releaseSession(m_smgr, session);
		}
	}


	/* (non-Javadoc)
	 * @see com.emc.xcp.tasklist.ITasklistCache#getWQUserSkillSet(java.lang.String)
	 */
	@Override
	public List<ISkillInfo> getWQUserSkillSet(String userName)
	{
		if (m_WQUserskillSet.containsKey(userName)) {
			return m_WQUserskillSet.get(userName);
		}

		List<ISkillInfo> skillSetinfo = getWQUserSkillSetInfo(userName);
		m_WQUserskillSet.put(userName, skillSetinfo);
		return skillSetinfo;
	}


	/**
	 * Builds one SkillInfo per dmc_wq_user_skill row. The type and operator come from the cached
	 * skill definition, and the values come from this row's repeating attribute that matches the
	 * type.
	 */
	private List<ISkillInfo> getWQUserSkillSetInfo(String userName)
	{
		IDfCollection coll = null;
		IDfSession session = null;
		String queryStr =
						"select r_object_id,user_name, skill_info_id, skill_values_int, skill_values_double, skill_values_string from dmc_wq_user_skill where user_name =%s";

		List<ISkillInfo> userSkills = new ArrayList<ISkillInfo>();
		try {
			session = this.smgr.getSession(this.docbase);
			IDfQuery query = DfcUtil.getQuery();
			query.setDQL(String.format(queryStr, DfUtil.toQuotedString(userName)));
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);

			while (coll.next()) {
				String skillId = coll.getString("skill_info_id");
				ISkillInfo skillInfo = getSkillSet(skillId);
				// One unknown skill id aborts the whole lookup. The catch below wraps this
				// RuntimeException again, so callers see it as the cause.
				if (skillInfo == null) {
					throw new RuntimeException("Unable to find Skill Id: " + skillId + " in docbase: " + docbase);
				}
				int skillType = skillInfo.getType();
				int skillOperator = skillInfo.getOperator();
				List skillValues = new ArrayList();
				int count;
				// The skill type picks the column to read: 0 reads ints, 1 reads doubles and 2
				// reads strings. Any other type yields a SkillInfo with an empty value list.
				switch (skillType) {
					case 0:
						count = coll.getValueCount("skill_values_int");
						for (int i = 0; i < count; ++i) {
							skillValues.add(Integer.valueOf(coll.getRepeatingInt("skill_values_int", i)));
						}
						break;
					case 1:
						count = coll.getValueCount("skill_values_double");
						for (int i = 0; i < count; ++i) {
							skillValues.add(Double.valueOf(coll.getRepeatingDouble("skill_values_double", i)));
						}
						break;
					case 2:
						count = coll.getValueCount("skill_values_string");
						for (int i = 0; i < count; ++i) {
							skillValues.add(coll.getRepeatingString("skill_values_string", i));
						}
						break;
				}

				ISkillInfo userSkillInfo = new SkillInfo(skillId, skillType, skillOperator, skillValues);
				userSkills.add(userSkillInfo);
			}
		}
		catch (Exception exp) {
			throw new RuntimeException(exp);
		}
		finally {
			Util.closeCollection(coll);
			if (session != null) {
				// The session is released directly on the manager, and only when getSession
				// succeeded.
				this.smgr.release(session);
			}
		}
		return userSkills;
	}


	/* (non-Javadoc)
	 * @see com.emc.xcp.tasklist.ITasklistCache#getWQSkillSet(java.lang.String)
	 */
	@Override
	public List<ISkillInfo> getWQSkillSet(String wqName)
	{
		if (m_WQskillSet.containsKey(wqName)) {
			return m_WQskillSet.get(wqName);
		}

		List<ISkillInfo> skillSetinfo = getWQSkillSetInfo(wqName);
		m_WQskillSet.put(wqName, skillSetinfo);
		return skillSetinfo;
	}


	/**
	 * Reads the repeating skill_info_ids of the matching queue rows and resolves each id through
	 * getSkillSet. An id without a definition adds a null entry to the list.
	 */
	private List<ISkillInfo> getWQSkillSetInfo(String wqName)
	{
		IDfCollection coll = null;
		IDfSession session = null;
		String queryStr = "select  r_object_id, wq_name, skill_info_ids from dmc_workqueue where wq_name = '%s'";

		List<ISkillInfo> skills = new ArrayList<ISkillInfo>();
		try {
			session = this.smgr.getSession(this.docbase);
			IDfQuery query = DfcUtil.getQuery();
			// After escaping, the name is placed between the single quotes in the template. A null
			// name formats as the literal text null.
			query.setDQL(String.format(queryStr, wqName == null ? null : DfUtil.escapeQuotedString(wqName)));
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);
			while (coll.next()) {
				int skillCount = coll.getValueCount("skill_info_ids");
				for (int i = 0; i < skillCount; ++i) {
					ISkillInfo info = getSkillSet(coll.getRepeatingString("skill_info_ids", i));
					skills.add(info);
				}
			}
		}
		catch (DfException exp) {
			throw new RuntimeException(exp);
		}
		finally {
			Util.closeCollection(coll);
			if (session != null) {
				this.smgr.release(session);
			}
		}
		return skills;
	}


	/**
	 * Gets the skill set for the given skill ID.
	 *
	 * @param skillId
	 * @return the skill info, or null if the skill does not exist
	 */
	public ISkillInfo getSkillSet(String skillId)
	{
		if (m_SkillSet.containsKey(skillId)) {
			return m_SkillSet.get(skillId);
		}
		ISkillInfo skillSetinfo = getSkillSetInfo(skillId);
		m_SkillSet.put(skillId, skillSetinfo);
		return skillSetinfo;
	}


	private ISkillInfo getSkillSetInfo(String skillId)
	{
		IDfCollection coll = null;
		IDfSession session = null;
		String queryStr =
						"select r_object_id, skill_name, skill_type, skill_operator from dmc_wq_skill_info where r_object_id = '%s'";
		try {
			session = this.smgr.getSession(this.docbase);
			IDfQuery query = DfcUtil.getQuery();
			query.setDQL(String.format(queryStr, skillId == null ? null : DfUtil.escapeQuotedString(skillId)));
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);

			// When no row matches, this returns null, and getSkillSet caches that null.
			if (!coll.next()) {
				return null;
			}
			String skillid = coll.getString("r_object_id");
			int skilltype = coll.getInt("skill_type");
			int skilloperator = coll.getInt("skill_operator");

			// This is a definition-only SkillInfo without values. Per-user values are attached in
			// getWQUserSkillSetInfo.
			ISkillInfo info = new SkillInfo(skillid, skilltype, skilloperator);
			return info;
		} catch (DfException exp) {
			throw new RuntimeException(exp);
		} finally {
			Util.closeCollection(coll);
			if (session != null)
				this.smgr.release(session);
		}
	}


	/**
	 * Generates a query to get the group name clause.
	 *
	 * @param userName the user name.
	 * @return the query
	 * @throws DfException the df exception
	 */
	private String getGroupNamesClauseQuery(String userName)
					throws DfException
	{
		// MessageFormat turns each doubled single quote in the template into one literal quote, so
		// ''queue'' becomes 'queue' and {0} is still substituted inside ''{0}''. The user name is
		// escaped before it is inserted.
		Object[] args = {DfUtil.escapeQuotedString(userName)};
		return MessageFormat.format(s_queryGroupNames, args);
	}
}
