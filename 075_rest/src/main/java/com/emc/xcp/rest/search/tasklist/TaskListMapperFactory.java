/*
 * Builds the attribute mapper for task-list searches from the query's task-list mapping, and pairs
 * it with a new task-list factory on every call.
 */
package com.emc.xcp.rest.search.tasklist;

import com.emc.xcp.rest.search.commons.IAttributeMapperFactory;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.TaskListQuery;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;
import com.emc.xcp.tasklist.ITaskListFactory;
import com.emc.xcp.tasklist.impl.TaskListFactory;

public class TaskListMapperFactory implements IAttributeMapperFactory<AttributeMapper> {

    @Override
    public AttributeMapper createMapper(Query query) {
        ITaskListFactory dataListFactory = new TaskListFactory();
        // The cast needs a TaskListQuery; any other query type fails here with ClassCastException.
        return new TaskListAttributeMapperImpl(((TaskListQuery)query).getTaskListMapping(), dataListFactory);
    }
    
}
