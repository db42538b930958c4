/*
 * Lists work queues from the repository and runs task list queries built from stored definitions.
 * getQueuesForCurrentUserForTasklist rebuilds the named task list query from its XML definition
 * into a shared map. It then reads the query back from that map and hands it to the task list
 * search to fetch the queues. getQueues and getQueue each run a read-only DQL join of work queues
 * with groups of class queue, using a new query object and a session per call. Each turns matching
 * rows into BaseDO objects through getBaseDO.
 */
package com.emc.xcp.rest.core.queue;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.emc.xcp.rest.core.commons.DaoException;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.impl.BaseDaoImpl;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.CommonFields;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.search.domain.TaskListQuery;
import com.emc.xcp.rest.search.tasklist.TaskListSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.BeanInitializationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Repository;

@Repository
public class QueueDaoImpl extends BaseDaoImpl implements QueueDao {

    private static final Logger logger = LoggerFactory.getLogger(QueueDaoImpl.class);
    /**
     * Bean with the qualifier tasklistsearch; it compiles a definition's XML into a TaskListQuery
     * and also runs that query to list queues.
     */
    @Autowired
    @Qualifier ("tasklistsearch")
    private TaskListSearch taskListSearch;
    @Autowired
    private DefinitionDao definitionDao1;
    @Autowired
    protected MessageSourceAccessor messages1;

    /**
     * Task list queries keyed by definition name; every put and get synchronizes on this map, so
     * concurrent calls on this shared bean never touch the HashMap unguarded.
     */
    private HashMap<String, TaskListQuery> cacheSearchQuery = new HashMap<String, TaskListQuery>();

    /**
     * Scans the task list query definitions for a name equal to queryName, loads its XML, builds
     * the query with an empty parameter list and stores it under that name. With no match the map
     * is left unchanged, so an entry from an earlier call survives. Any failure, even during a
     * request, is rethrown as BeanInitializationException.
     */
    private void populateCache(String queryName) {
        List<BaseTypeDefinitionDO> templist;
        TaskListQuery taskListQuery;
        String template;
        try {
            templist = definitionDao1.findByTypesCategory(ResourceRuntimeCategory.TASKLIST_QUERY_CATEGORY);
            if (CollectionUtils.isNotEmpty(templist)) {
                for (BaseTypeDefinitionDO e : templist) {

                    logger.info("Iterating Queue list {}", e.getKey());
                    if (e.getName().equals(queryName)) {
                        logger.info("Found Queue list from cache {}", e.getKey());
                        template = definitionDao1.findResource(e.getKey(), "application/xml");
                        taskListQuery = (TaskListQuery)taskListSearch.buildQuery(template, new ArrayList());
                        synchronized (cacheSearchQuery) {
                            cacheSearchQuery.put(e.getName(), taskListQuery);
                        }
                        // Only the first matching definition is used; later ones with the same
                        // name are ignored.
                        break;
                    }
                }
            }

        } catch (Exception e) {
            logger.error("Failed to load search DMLs ", e);
            throw new BeanInitializationException("Failed to load search DMLs", e);
        }
    }
    // Pulls the queues of the current user through the named task list query.
    @Override
    public List<BaseDO> getQueuesForCurrentUserForTasklist(String queryName) {
        // The definition is rebuilt on every call, so the lookup below always reads the latest
        // stored version when one matches.
        populateCache(queryName);
        TaskListQuery taskListQuery;
        synchronized (cacheSearchQuery) {
            taskListQuery = cacheSearchQuery.get(queryName);
        }
        if (taskListQuery == null) {
            throw new DaoException("E_RESOURCE_NOT_FOUND",
                    messages1.getMessage("E_RESOURCE_NOT_FOUND", new Object[]{queryName}));
        }
        return taskListSearch.getWorkQueueList(taskListQuery);

    }

    public List<BaseDO> getQueues() {
        List<BaseDO> queuelist = new ArrayList<BaseDO>();
        String currentUser = null;
        IDfCollection coll = null;
        IDfQuery query = getDfQuery();
        IDfSession session = getSession();
        StringBuffer mainQry = new StringBuffer();
        // The login user name is spliced in as a quoted literal after escapeQuotedString, and ANY
        // tests it against the repeating list of the group's users.
        mainQry.append(
                "SELECT wq_name FROM dmc_workqueue, dm_group WHERE group_class = 'queue' AND wq_name = group_name AND ANY i_all_users_names = '");

        try {
            currentUser = session.getLoginUserName();
            mainQry.append(DfUtil.escapeQuotedString(currentUser));
            mainQry.append("' ");

            mainQry.append("ORDER BY wq_name ASC");
            BaseDO baseDO = null;
            // query
            logger.debug("queryStr = " + mainQry.toString());

            query.setDQL(mainQry.toString());

            coll = query.execute(session, IDfQuery.DF_READ_QUERY);

            // Rows arrive sorted by queue name, and each becomes a BaseDO named after the queue.
            while (coll.next()) {
                baseDO = getBaseDO(coll.getString("wq_name"));
                queuelist.add(baseDO);
            }
        } catch (DfException e) {
            // A query failure reports the user name, not a queue, as the missing resource.
            throw new DaoException("E_RESOURCE_NOT_FOUND",
                    messages1.getMessage("E_RESOURCE_NOT_FOUND", new Object[]{currentUser}), e);
        } finally {
            // Close errors are swallowed so they cannot replace the result or the first exception,
            // and the session is released on every path.
            if (coll != null) {
                try {
                    coll.close();
                } catch (DfException e) {
                    // ignore this exception
                }
            }
            release(session);
        }

        return queuelist;
    }

    @Override
    public BaseDO getQueue(String queueName) {
        IDfCollection coll = null;

        IDfQuery query = getDfQuery();
        IDfSession session = getSession();
        StringBuffer mainQry = new StringBuffer();

        mainQry.append(
                "SELECT wq_name FROM dmc_workqueue, dm_group WHERE group_class = 'queue' AND wq_name = group_name AND wq_name = '");
        // For a null queueName, StringBuffer appends the four letters null, so the filter compares
        // wq_name with 'null'.
        mainQry.append(queueName != null ? DfUtil.escapeQuotedString(queueName) : null);
        mainQry.append("' ");

        // query
        logger.debug("queryStr = " + mainQry.toString());
        try {
            query.setDQL(mainQry.toString());

            coll = query.execute(session, IDfQuery.DF_READ_QUERY);

            // Only the first row is used; with no rows the method falls through and returns null
            // instead of throwing.
            if (coll.next()) {
                return getBaseDO(coll.getString("wq_name"));
            }

        } catch (DfException e) {
            throw new DaoException("E_RESOURCE_NOT_FOUND",
                    messages1.getMessage("E_RESOURCE_NOT_FOUND", new Object[]{queueName}), e);
        } finally {
            if (coll != null) {
                try {
                    coll.close();
                } catch (DfException e) {
                    // ignore this exception
                }
            }
            release(session);
        }
        return null;
    }

    /**
     * The queue name serves as both id and object name, and the type name comes from
     * CommonFields.XCP_QUEUE.
     */
    private BaseDO getBaseDO(String name) {
        BaseDO baseDO = new BaseDO();
        baseDO.setId(name);
        baseDO.setObjectName(name);
        baseDO.setTypeName(CommonFields.XCP_QUEUE.getName());
        return baseDO;
    }

    /**
     * A new DfQuery per call, so no query state is shared between requests.
     */
    private DfQuery getDfQuery() {
        return new DfQuery();
    }

}
