package com.emc.xcp.artifact.appparameter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * Context node filter marking that application parameters are requested
 * as child nodes.
 *
 */
public class AppParameterFilter implements ContextNodeFilter {

	/**
	 * Shared marker instance; callers compare against it by identity through equals, so no other
	 * instances are created.
	 */
	public static final ContextNodeFilter PROCESS_APP_PARAM = new AppParameterFilter("PROCESS_APP_PARAM");

	/**
	 * The paramType argument is not stored, so all instances would be equal only by reference.
	 */
	private AppParameterFilter(String paramType)
	{
		// Forbid direct instanciation
	}
}
