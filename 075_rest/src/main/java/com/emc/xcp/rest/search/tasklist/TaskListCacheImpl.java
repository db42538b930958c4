/*
 * Looks up task-list data in the repository and caches it: a user's highest queue role, skill
 * definitions, the skills attached to a work queue, and the skill values held by a user. On each
 * call a public getter checks its static map. On a miss it runs a DQL read query on a session from
 * BaseDaoImpl, stores the result and returns it, and releases the session and collection in
 * finally blocks. User and queue skill lookups resolve each skill id through getSkillSet, so they
 * share the skill definitions. Query failures are rethrown as RuntimeException.
 */
package com.emc.xcp.rest.search.tasklist;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.documentum.rest.config.RepositoryContextHolder;
import com.emc.xcp.datalist.common.impl.DfcUtil;
import com.emc.xcp.datalist.common.impl.Util;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.tasklist.ISkillInfo;
import com.emc.xcp.tasklist.ITasklistCache;
import com.emc.xcp.tasklist.impl.SkillInfo;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Every cache map here is static and synchronised, so entries are shared by all instances and
 * are never evicted.
 */
@Service
public class TaskListCacheImpl extends BaseDaoImpl implements ITasklistCache {

	/**
	 * Role names, used both in the role query and in the precedence checks of
	 * getHighestQRoleOfUser.
	 */
	private static String QUEUE_ADMIN = "queue_admin";
	private static String QUEUE_MANAGER = "queue_manager";
	private static String QUEUE_ADVANCE_PROCESSOR = "queue_advance_processor";
	private static String QUEUE_PROCESSOR = "queue_processor";

	/**
	 * The %s slot takes an already quoted user name; only groups of class role with one of the
	 * four queue role names match.
	 */
	private static String QUEUE_ROLE_QUERY = "select group_name from dm_group where any i_all_users_names = %s and group_class='role' and group_name in ("
			+ "'" + QUEUE_PROCESSOR + "'," 
			+ "'" + QUEUE_ADMIN + "','" 
			+ QUEUE_ADVANCE_PROCESSOR + "','" 
			+ QUEUE_MANAGER + "')";

	/**
	 * Maps a user name to that user's highest queue role, or to an empty string when the user has
	 * none.
	 */
	private static final Map<String, String> userHigestRole = Collections.synchronizedMap(new HashMap<String, String>());
	private static final Map<String, ISkillInfo> m_SkillSet = Collections.synchronizedMap(new HashMap<String, ISkillInfo>());
	private static final Map<String, List<ISkillInfo>> m_WQskillSet = Collections.synchronizedMap(new HashMap<String, List<ISkillInfo>>());
	private static final Map<String, List<ISkillInfo>> m_WQUserskillSet = Collections.synchronizedMap(new HashMap<String, List<ISkillInfo>>());
	private static final Map<String, List<Object>> groupNames = Collections.synchronizedMap(new HashMap<String, List<Object>>());

	/**
	 * MessageFormat pattern: each doubled quote becomes one quote and {0} becomes the escaped user
	 * name, so user1 yields ... AND g.group_class != 'queue' ... = 'user1'.
	 */
	private static final String s_queryGroupNames = "SELECT DISTINCT g.group_name " + "FROM dm_group g, dmi_workitem w "
			+ "WHERE w.r_runtime_state in (0, 3, 5) " + "AND g.group_class != ''queue'' " + "AND g.group_name = w.r_performer_name "
			+ "AND ANY i_all_users_names = ''{0}''";

	private static final Logger logger = LoggerFactory.getLogger(TaskListCacheImpl.class);

	// Escapes a value for use inside a quoted DQL literal; null stays null.
	private static String escapeQueryValue(String value) {
		return value == null ? null : DfUtil.escapeQuotedString(value);
	}

	public List<Object> getUserGroupObj(String userName) {
		// Returns the groups held in the current repository context as a list of objects.
		Set<String> userGroups = RepositoryContextHolder.getUserGroups();
		return CollectionUtils.arrayToList(userGroups.toArray());
	}

	public List<ISkillInfo> getWQUserSkillSet(String userName) {
		// An empty list is cached too, so a user with no skills is not queried again.
		if (m_WQUserskillSet.containsKey(userName)) {
			return m_WQUserskillSet.get(userName);
		}
		List<ISkillInfo> skillSetinfo = getWQUserSkillSetInfo(userName);
		m_WQUserskillSet.put(userName, skillSetinfo);
		return skillSetinfo;
	}

	private List<ISkillInfo> getWQUserSkillSetInfo(String userName) {
		IDfCollection coll = null;
		IDfSession session = null;
		String queryStr = "select user_name, skill_info_id, skill_values_int, skill_values_double, skill_values_string "
				+ "from dmc_wq_user_skill " + "where user_name ='%s'";

		List<ISkillInfo> userSkills = new ArrayList<ISkillInfo>();

		try {
			session = getSession();
			IDfQuery query = DfcUtil.getQuery();
			// The user name is escaped before it is placed between the quotes of the template.
			query.setDQL(String.format(queryStr, escapeQueryValue(userName)));
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);

			while (coll.next()) {
				String skillId = coll.getString("skill_info_id");
				// Type and operator come from the shared skill definition; a missing definition
				// stops the whole load with an exception.
				ISkillInfo skillInfo = getSkillSet(skillId);

				if (skillInfo == null) {
					throw new RuntimeException("Unable to find Skill Id: " + skillId + " in docbase: " + session.getDocbaseName());
				}

				int skillType = skillInfo.getType();
				int skillOperator = skillInfo.getOperator();
				List<Object> skillValues = new ArrayList<Object>();

				// skill type: 0 = integer, 1 = double, 2 = string
				switch (skillType) {
				// A type outside 0 to 2 matches no case and leaves the value list empty.
				case 0:
					int count = coll.getValueCount("skill_values_int");
					for (int i = 0; i < count; i++) {
						skillValues.add(coll.getRepeatingInt("skill_values_int", i));
					}
					break;
				case 1:
					count = coll.getValueCount("skill_values_double");
					for (int i = 0; i < count; i++) {
						skillValues.add(coll.getRepeatingDouble("skill_values_double", i));
					}
					break;
				case 2:
					count = coll.getValueCount("skill_values_string");
					for (int i = 0; i < count; i++) {
						skillValues.add(coll.getRepeatingString("skill_values_string", i));
					}
					break;
				}

				ISkillInfo userSkillInfo = new SkillInfo(skillId, skillType, skillOperator, skillValues);
				userSkills.add(userSkillInfo);

			}
		} catch (Exception exp) {
			// Also wraps the RuntimeException thrown for a missing skill, so callers get a
			// RuntimeException whose cause is the original one.
			throw new RuntimeException(exp);
		} finally {
			Util.closeCollection(coll);
			release(session);
		}
		return userSkills;
	}

	public List<ISkillInfo> getWQSkillSet(String wqName) {
		// Same cache-then-query pattern as getWQUserSkillSet, keyed by queue name.
		if (m_WQskillSet.containsKey(wqName)) {
			return m_WQskillSet.get(wqName);
		}
		List<ISkillInfo> skillSetinfo = getWQSkillSetInfo(wqName);
		m_WQskillSet.put(wqName, skillSetinfo);
		return skillSetinfo;
	}

	private List<ISkillInfo> getWQSkillSetInfo(String wqName) {
		IDfCollection coll = null;
		IDfSession session = null;
		String queryStr = "select  r_object_id, wq_name, skill_info_ids from dmc_workqueue where wq_name = '%s'";

		List<ISkillInfo> skills = new ArrayList<ISkillInfo>();
		try {
			session = getSession();
			IDfQuery query = DfcUtil.getQuery();
			query.setDQL(String.format(queryStr, escapeQueryValue(wqName)));
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);

			while (coll.next()) {
				int skillCount = coll.getValueCount("skill_info_ids");

				// Every id in the repeating skill_info_ids value is resolved; unlike the user
				// skill load, an unknown id adds a null entry instead of failing.
				for (int i = 0; i < skillCount; i++) {
					ISkillInfo info = getSkillSet(coll.getRepeatingString("skill_info_ids", i));
					skills.add(info);
				}
			}
		} catch (Exception exp) {
			throw new RuntimeException(exp);
		} finally {
			Util.closeCollection(coll);
			release(session);
		}
		return skills;
	}

	public ISkillInfo getSkillSet(String skillId) {
		// A null result for an unknown id is stored too, so containsKey stays true and that id is
		// not queried again.
		if (m_SkillSet.containsKey(skillId)) {
			return m_SkillSet.get(skillId);
		}
		ISkillInfo skillSetinfo = getSkillSetInfo(skillId);
		m_SkillSet.put(skillId, skillSetinfo);
		return skillSetinfo;

	}

	private ISkillInfo getSkillSetInfo(String skillId) {
		IDfCollection coll = null;
		IDfSession session = null;
		String queryStr = "select r_object_id, skill_name, skill_type, skill_operator from dmc_wq_skill_info where r_object_id = '%s'";

		try {
			session = getSession();
			IDfQuery query = DfcUtil.getQuery();
			query.setDQL(String.format(queryStr, escapeQueryValue(skillId)));
			coll = query.execute(session, IDfQuery.DF_READ_QUERY);

			// No matching row yields null; the finally block still closes the collection and
			// releases the session.
			if (!coll.next())
				return null;

			String skillid = coll.getString(CommonFields.ID.getName());
			int skilltype = coll.getInt("skill_type");
			int skilloperator = coll.getInt("skill_operator");

			// Built without values; values are attached only in the per-user SkillInfo created by
			// getWQUserSkillSetInfo.
			ISkillInfo info = new SkillInfo(skillid, skilltype, skilloperator);
			return info;

		} catch (Exception exp) {
			throw new RuntimeException(exp);
		} finally {
			Util.closeCollection(coll);
			release(session);
		}

	}

	private String getGroupNamesClauseQuery(String userName) throws DfException {
		Object[] args = new Object[] { DfUtil.escapeQuotedString(userName) };
		return MessageFormat.format(s_queryGroupNames, args);
	}

	public String getHighestQRoleOfUser(String user) {
		if (userHigestRole.containsKey(user)) {
			return userHigestRole.get(user);
		}

		// toQuotedString supplies the quotes, unlike the other queries here, whose templates
		// already contain them.
		String queryStr = String.format(QUEUE_ROLE_QUERY, DfUtil.toQuotedString(user));
		IDfSession session = null;
		IDfCollection coll = null;

		try {
			session = getSession();
			coll = Util.runQuery(session, queryStr);
			List<String> rolesOfUser = new ArrayList<String>();

			while (coll.next()) {
				rolesOfUser.add(coll.getString("group_name"));
			}

			// Precedence is queue_admin, queue_manager, queue_advance_processor, then
			// queue_processor. For example, a user in queue_processor and queue_manager gets
			// queue_manager, and only that first match is cached.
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
			// A user with no queue role gets an empty string cached, so later calls return it
			// without a query.
			userHigestRole.put(user, "");
			return "";
		} catch (Exception exp) {
			throw new RuntimeException(exp);
		} finally {
			Util.closeCollection(coll);
			release(session);
		}
	}

}
