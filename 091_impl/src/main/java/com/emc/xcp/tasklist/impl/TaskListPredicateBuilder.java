package com.emc.xcp.tasklist.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.datalist.common.IFilterSpec;
import com.emc.xcp.datalist.common.IPredicate;
import com.emc.xcp.datalist.common.impl.FilterSpec;
import com.emc.xcp.datalist.common.impl.Util;
import com.emc.xcp.tasklist.ITaskListObjectType;
import com.emc.xcp.tasklist.ITasklistCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds task list filter predicates: the delete flag predicate and the user name predicate.
 */
public class TaskListPredicateBuilder {

    // queue item type
    private static final ITaskListObjectType s_regularUserNameType = TaskListObjectType
            .getTaskListObjectType(1);

    /**
     * Name attribute on the queue item, compared against the user and group names.
     */
    private static final String s_regularUserNameAttr = "name";

    /**
     * Sets the delete_flag = 0 in the given filer spec
     * 
     * @param filterSpec
     */
    public static IPredicate addDeleteFlagPredicate(IFilterSpec filterSpec) {
        // Restricts queue items to delete_flag equal to 0.
        return filterSpec.addComparisonPredicate(TaskListObjectType.getTaskListObjectType(1),
                "delete_flag", IFilterSpec.ComparisonOperation.EQUAL, true, Integer.valueOf(0));
    }

    /**
     * consists of both group and user. to avoid too large too large for the caching, Using in condition or nested query
     * to replace.
     * 
     * @param parentFilterSpec
     * @param smgr
     * @param docbase
     * @param userName
     * @param bpmCache
     * @return
     * @throws DfException
     */
    static IPredicate createUserNamePredicate(FilterSpec parentFilterSpec, IDfSessionManager smgr, String docbase,
            String userName, ITasklistCache bpmCache) throws DfException {

        IPredicate rv = null;
        // Chooses between an IN list of group names from the cache and a nested group query,
        // depending on the factory setting.
        if (!TaskListFactory.isUseQueryForLargeGroup()) {
            // The cache supplies group names already quoted; they are added to the list unchanged.
            List<Object> quotedGroupNames = bpmCache.getUserGroupObj(userName);
            rv = createUserNamePredicateWithInGroupNames(parentFilterSpec, userName, quotedGroupNames);

        } else {
            IDfSession session = null;
            try {
                // The session is needed only to build the group query text and is released in
                // finally, including when building it fails.
                session = smgr.getSession(docbase);
                String groupQueryStr = TaskListUtil.getGroupNamesClauseQuery(session, userName);
                rv = createUserNamePredicateWithInGroupQuery(parentFilterSpec, userName, groupQueryStr);
            } finally {
                Util.releaseSession(smgr, session);
            }

        }
        return rv;
    }

    /**
     * Creates a predicate that has inlist predicate to fetch all the rows where the user name is the current user or
     * related to the current user
     * 
     * @param filterSpec
     * @param quotedGroupNames
     * @return
     */
    private static IPredicate createUserNamePredicateWithInGroupNames(FilterSpec filterSpec, String userName,
            List<Object> quotedGroupNames) {
        ITaskListObjectType type = s_regularUserNameType;
        String attr = s_regularUserNameAttr;

        // The user name always comes first, followed by the group names; an empty group list still
        // leaves the user name in the list.
        List<Object> values = new ArrayList<Object>();
        values.add(userName);
        values.addAll(quotedGroupNames);

        return filterSpec.createInPredicate(new TaskListAttrDescriptor(type, attr), false, true, values);
    }

    /**
     * Creates a prediate that has a join predicate to do nested query to fetch all the rows where the user name is the
     * current user or related to the current user.
     * 
     * @param filterSpec
     * @param groupQueryStr
     * @return
     */
    private static IPredicate createUserNamePredicateWithInGroupQuery(FilterSpec filterSpec, String userName,
            String groupQueryStr) {
        ITaskListObjectType type = s_regularUserNameType;
        String attr = s_regularUserNameAttr;
        // The nested filter holds name equal to the user alongside name in the group query result.
        IFilterSpec nestedFilter = filterSpec.createNestedFilter(false);
        nestedFilter.addComparisonPredicate(type, attr, IFilterSpec.ComparisonOperation.EQUAL, true, userName);
        // The final flag marks the value as a subquery string, not a list of values.
        nestedFilter.addInPredicate(type, attr, false, true, groupQueryStr, Boolean.valueOf(true));

        return nestedFilter;
    }

}
