/*
 * Builds a task-list attribute mapper for each query from the query's task-list mapping and the
 * bean type. A new task-list factory is created on every call.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.services.datasource.IAttributeMapperFactory;
import com.emc.xcp.services.datasource.domain.TaskListQuery;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.impl.TaskListFactory;

public class TaskListMapperFactory implements IAttributeMapperFactory<AttributeMapper, TaskListQuery> {

    @Override
    public AttributeMapper createMapper(TaskListQuery query, Class type) {
        ITaskListFactory dataListFactory = new TaskListFactory();
        return new TaskListAttributeMapperImpl(query.getTaskListMapping(), type, dataListFactory);
    }
}
