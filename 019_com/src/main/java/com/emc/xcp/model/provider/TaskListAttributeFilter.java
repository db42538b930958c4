/*
 * Marker filter with one shared instance; TaskContextProvider hides five task attributes when it
 * is passed.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * Filter task list attributes 
 */
public class TaskListAttributeFilter implements ContextNodeFilter {
	public static final ContextNodeFilter INSTANCE = new TaskListAttributeFilter();

	private TaskListAttributeFilter() {
		// singleton
	}
}
