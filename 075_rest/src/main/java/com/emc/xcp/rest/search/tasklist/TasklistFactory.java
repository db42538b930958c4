/*
 * Chooses which kind of task list to create from the query's scope, using a wrapped task-list
 * factory and the login user name and docbase context fixed at construction. A workqueue scope
 * creates a queue task list with the user as processor. The current-user scope creates a task list
 * for that user, and the all-users scope creates one with no user. Every failure is rethrown as a
 * DataServiceException that names the scope and the repository.
 */
package com.emc.xcp.rest.search.tasklist;

import com.emc.xcp.datalist.common.impl.DocbaseContext;
import com.emc.xcp.rest.search.commons.DataServiceException;
import com.emc.xcp.rest.search.domain.TaskListQuery;
import com.emc.xcp.tasklist.ITaskList;
import com.emc.xcp.tasklist.ITaskListFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TasklistFactory {

    private static final Logger logger = LoggerFactory.getLogger(TasklistFactory.class);

    private ITaskListFactory tasklistFactory;
 
    private String logingUser;

    private DocbaseContext context;

    public TasklistFactory(ITaskListFactory tasklistFactory, String logingUser, DocbaseContext context) {
            this.tasklistFactory = tasklistFactory;
            this.logingUser = logingUser;
            this.context = context;
    }

    
    /**
     * delegates to the task-list impl to create the actual tasks-list to execute. 
     * This depends on the scope of the tasks list, as there is:
     * <ul>
     * <li>All tasks</li>
     * <li>Workqueue tasks</li>
     * <li>Tasks for current user</li>
     * </ul>
     */
    public ITaskList createTasklist(TaskListQuery taskList) {

            // Read outside the try so the catch block can put it in its message.
            TaskListQuery.Scope taskListScope = taskList.getTaskListScope();

            // The switch sits inside the try, so the NullPointerException from a null scope and
            // the default branch's exception are both wrapped; a null scope gives "Unable to
            // create task-list query of type;null for repository: ...".
            try {
                    switch (taskListScope) {
                            case WORKQUEUE:
                                    String processorName = logingUser;
                                    if (logger.isDebugEnabled())
                                            logger.debug("Queuelist current processor is:" + processorName);
                                    return tasklistFactory.createQueueTaskList(context, null, 
                                        processorName, 0, 0);
                            case CURRENT_USER:
                                    String username = logingUser;
                                    if (logger.isDebugEnabled())
                                            logger.debug("Tasklist current user is:" + username);
                                    return tasklistFactory.createTaskList(context, username, 0, 0);
                            case ALL_USERS:
                                    // The only difference from CURRENT_USER is the null passed
                                    // where the user name would go.
                                    return tasklistFactory.createTaskList(context, null, 0, 0);
                            default:
                                    throw new UnsupportedOperationException("Unknown type:" + taskListScope);
                    }
            } catch (Exception e) {
                    throw new DataServiceException("Unable to create task-list query of type;"
                    + taskListScope+" for repository: "+context.getDocbase(),e); 
            }
    }
}
