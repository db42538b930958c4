/*
 * Provides two shared filter instances, one for execution data and one for pre-timers;
 * ExecutionDataContextProvider recognises each by reference identity, and the private constructor
 * stops other classes creating more.
 */
package com.emc.xcp.model.provider;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class ExecutionContextContextNodeFilter implements ContextNodeFilter
{
	public static final ExecutionContextContextNodeFilter EXECUTION_DATA_FILTER = new ExecutionContextContextNodeFilter("PDM_LHS");
	public static final ContextNodeFilter PRE_TIMER = new ExecutionContextContextNodeFilter("PRE_TIMER");

	private ExecutionContextContextNodeFilter(String  filterName)
	{
	
	}
}
