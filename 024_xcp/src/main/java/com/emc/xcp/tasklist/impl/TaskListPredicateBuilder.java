package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.impl.FilterSpec;
import com.emc.xcp.datalist.common.impl.Util;
import com.emc.xcp.services.cache.IBPMCache;
import com.emc.xcp.tasklist.ITaskListObjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines the predicate builder for the TaskList DataList
 */
public class TaskListPredicateBuilder {

	private static final ITaskListObjectType s_regularUserNameType = TaskListObjectType
			.getTaskListObjectType(1);

	private static final String s_regularUserNameAttr = "name";

	/**
	 * Adds the predicate delete_flag = 0 for the TaskList DataList.
	 */
	public static IPredicate addDeleteFlagPredicate(IFilterSpec filterSpec) {

		// Integer 0 is the value compared against, so only rows whose delete_flag equals 0 pass.
		return filterSpec
				.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(1),
						"delete_flag", IFilterSpec.ComparisonOperation.EQUAL, true, Integer.valueOf(0));
	}

	/**
	 * Creates a predicate on "name" matching the user or any of the user's groups,
	 * either from the cached group names or from a group query.
	 */
	static IPredicate createUserNamePredicate(FilterSpec parentFilterSpec, IDfSessionManager smgr, String docbase,
			String userName, IBPMCache bpmCache) throws DfException {

		IPredicate result;

		// The group list comes either from the cache as ready-quoted values or from a subquery
		// built on a live session. The subquery path keeps a large group list out of the
		// predicate.
		if (!TaskListFactory.isUseQueryForLargeGroup()) {

			List<Object> quotedGroupNames = bpmCache.getUserGroupObj(userName);

			result = createUserNamePredicateWithInGroupNames(parentFilterSpec, userName, quotedGroupNames);

		} else {

			IDfSession session = null;

			try {

				// The session only lives for building the group query string. The finally block
				// releases it even if the query building throws, and also when getSession fails
				// and session is still null.
				session = smgr.getSession(docbase);

				String groupQueryStr = TaskListUtil.getGroupNamesClauseQuery(session, userName);

				result = createUserNamePredicateWithInGroupQuery(parentFilterSpec, userName, groupQueryStr);

			} finally {
				Util.releaseSession(smgr, session);
			}
		}

		return result;
	}

	/**
	 * Create a predicate on name such as
	 * name in ('<userName>', <groupName1>, <groupName2> ...)
	 */
	private static IPredicate createUserNamePredicateWithInGroupNames(FilterSpec filterSpec, String userName,
			List<Object> quotedGroupNames) {

		ITaskListObjectType type = s_regularUserNameType;
		String attr = s_regularUserNameAttr;

		List<Object> values = new ArrayList<>();
		// The user name is quoted here because the cached group names are expected to be quoted
		// already, so both parts of the IN list use the same form.
		values.add(DfUtil.toQuotedString(userName));
		values.addAll(quotedGroupNames);

		return (filterSpec.createInPredicate(new TaskListAttrDescriptor(type, attr), false, true, values));
	}

	/**
	 * Creates a nested predicate combining name = '<userName>' and name IN (<groupQueryStr>)
	 */
	private static IPredicate createUserNamePredicateWithInGroupQuery(FilterSpec filterSpec, String userName,
			String groupQueryStr) {
		ITaskListObjectType type = s_regularUserNameType;
		String attr = s_regularUserNameAttr;

		// Passes false to createNestedFilter; the name match and the group-query IN are both added
		// under this nested filter, so the user and the user's groups are matched together here.
		IFilterSpec nestedFilter = filterSpec.createNestedFilter(false);

		nestedFilter.addComparisonPredicate(type, attr, IFilterSpec.ComparisonOperation.EQUAL, true,
				DfUtil.toQuotedString(userName));

		nestedFilter.addInPredicate(type, attr, false, true, groupQueryStr, Boolean.valueOf(true));

		return nestedFilter;
	}

}
