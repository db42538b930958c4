/*
 * Turns a task-list query into a task list ready to run. It records the query text in the log and
 * debug output and checks the query with a validator. It then creates a task list whose scope
 * decides whose tasks it covers, and has a data list builder apply the query to it using the
 * attribute mapper and locale. The session manager and repository come from the injected provider,
 * and the factory is the injected bean named tasklistFactory.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.common.DfException;
import com.emc.xcp.persistence.documentum.SessionManagerProvider;
import com.emc.xcp.services.datasource.DataServiceException;
import com.emc.xcp.services.datasource.IQueryAdapter;
import com.emc.xcp.services.datasource.domain.Query;
import com.emc.xcp.services.datasource.domain.TaskListQuery;
import com.emc.xcp.services.datasource.domain.debugger.DebugOutput;
import com.emc.xcp.services.datasource.utils.UserUtils;
import com.emc.xcp.tasklist.ITaskList;
import com.emc.xcp.tasklist.ITaskListFactory;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.log4j.Logger;

/**
 * Adapts a TaskListQuery to a task-list IDataList.
 */
public class TaskListQueryAdapter implements IQueryAdapter<ITaskList, AttributeMapper> {

    @Inject
    private SessionManagerProvider sessionManagerProvider;

    @Inject
    @Named("tasklistFactory")
    private ITaskListFactory taskListFactory;

    private static final Logger LOGGER = Logger.getLogger(TaskListQueryAdapter.class);

    @Override
    public ITaskList adapt(Query query, Class type, AttributeMapper attributeMapper, Locale locale, DebugOutput debug) {

        debugQuery(query, debug);

        TaskListQuery taskListQuery = (TaskListQuery)query;

        // Validation runs before a session manager is obtained or a task list is created.
        validateExpressions(taskListQuery);

        ITaskList taskList = createTaskList(taskListFactory, taskListQuery);
        DataListBuilder builder = new DataListBuilder(query, type, taskList, attributeMapper, locale);

        // The builder works on the task list passed to it, and that same object is returned to the
        // caller.
        builder.build();

        return taskList;
    }

    private static void validateExpressions(TaskListQuery taskListQuery) {
        TaskListQueryValidator validator = new TaskListQueryValidator(taskListQuery);
        validator.validate();
    }

    private ITaskList createTaskList(ITaskListFactory taskListFactory, TaskListQuery taskList) {
        TaskListQuery.Scope taskListScope = taskList.getTaskListScope();
        IDfSessionManager sessionManager = sessionManagerProvider.getSessionManager();
        String repository = sessionManagerProvider.getRepository();

        try {
            // A work queue list is created with the current user as processor, and a user list for
            // the current user. An all-users list passes null for the user. Every case passes the
            // same trailing zeros, and an unlisted scope throws UnsupportedOperationException.
            switch (taskListScope) {
                case WORK_QUEUE:
                    String processorName = getUserName();
                    if (LOGGER.isDebugEnabled()) LOGGER.debug("Queuelist current processor is:" + processorName);

                    return taskListFactory.createQueueTaskList(sessionManager, repository, null, processorName, 0, 0);
                case ALL_USERS:
                    return taskListFactory.createTaskList(sessionManager, repository, null, 0, 0);
                case USER:
                    String username = getUserName();
                    if (LOGGER.isDebugEnabled()) LOGGER.debug("Tasklist current user is:" + username);
                    return taskListFactory.createTaskList(sessionManager, repository, username, 0, 0);
                default:
                    throw new UnsupportedOperationException("Unknown type:" + taskListScope);
            }
        } catch (DfException e) {
            throw new DataServiceException("Unable to create task-list query of type;" + taskListScope + " for repository: " + repository, e);
        }
    }

    /**
     * The current user is identified by display name, read through the session manager provider.
     */
    private String getUserName() {
        return UserUtils.getUserDisplayName(sessionManagerProvider);
    }

    private void debugQuery(Query query, DebugOutput debug) {
        LOGGER.debug(query.toString());
        debug.setQuery(query.toString());
    }
}
