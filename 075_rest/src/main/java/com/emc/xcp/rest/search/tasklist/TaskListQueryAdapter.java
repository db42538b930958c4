/*
 * Turns a task-list query into a processor that can be executed. The query is logged and recorded
 * in the debug output, then validated, then turned into a task list through the injected factory.
 * A data-list builder is run on that task list, and the result is wrapped with the query's return
 * count. Validation comes before the task list is created, so a rejected query never reaches the
 * factory.
 */
package com.emc.xcp.rest.search.tasklist;

import com.emc.xcp.rest.search.commons.IQueryAdapter;
import com.emc.xcp.rest.search.domain.Query;
import com.emc.xcp.rest.search.domain.TaskListQuery;
import com.emc.xcp.rest.search.domain.debugger.DebugOutput;
import com.emc.xcp.rest.search.realtime.DataListProcessor;
import com.emc.xcp.rest.search.realtime.DctmDataListBuilder;
import com.emc.xcp.rest.search.realtime.common.AttributeMapper;
import com.emc.xcp.rest.search.realtime.common.DataListBuilder;
import com.emc.xcp.tasklist.ITaskList;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskListQueryAdapter implements IQueryAdapter<DataListProcessor, AttributeMapper> {

	private TasklistFactory taskListFactory;

	private static final Logger logger = LoggerFactory.getLogger(TaskListQueryAdapter.class);

	public TaskListQueryAdapter(TasklistFactory taskListFactory) {
		this.taskListFactory = taskListFactory;
	}

	@Override
	public DataListProcessor adapt(Query query, AttributeMapper attributeMapper, Locale locale, DebugOutput debug) {

		debugQuery(query, debug);
		// The cast assumes the caller passes a TaskListQuery; any other query type fails here with
		// ClassCastException.
		TaskListQuery taskListQuery = (TaskListQuery) query;
		validateExpressions(taskListQuery);
		ITaskList taskList = taskListFactory.createTasklist(taskListQuery);
		DataListBuilder builder = new DctmDataListBuilder(query, taskList, attributeMapper, locale);
		// The builder is given the same task list that the processor wraps, and build() runs
		// before the processor is created.
		builder.build();
		return new DataListProcessor(taskList, query.getReturnCount());

	}

	private static void validateExpressions(TaskListQuery taskListQuery) {
		TaskListQueryValidator validator = new TaskListQueryValidator(taskListQuery);
		validator.validate();
	}

	/**
	 * debug must be non-null; the query's string form goes both to the debug log and into the
	 * debug output.
	 */
	private void debugQuery(Query query, DebugOutput debug) {
		logger.debug(query.toString());
		debug.setQuery(query.toString());
	}

}
