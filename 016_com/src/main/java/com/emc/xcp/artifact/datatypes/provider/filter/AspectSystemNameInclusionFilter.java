package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter used to include aspect system names in the context tree.
 *
 */
public class AspectSystemNameInclusionFilter implements ContextNodeFilter {
	/**
	 * Marker filter with no state; use the shared instance.
	 */
	public static final AspectSystemNameInclusionFilter ASPECT_SYSTEM_NAME_INCLUSION_FILTER = new AspectSystemNameInclusionFilter();

	private AspectSystemNameInclusionFilter() {

	}

}
