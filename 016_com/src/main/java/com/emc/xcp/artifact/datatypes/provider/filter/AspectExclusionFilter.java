package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter used to exclude aspects from the context tree.
 *
 */
public class AspectExclusionFilter implements ContextNodeFilter {
	/**
	 * Marker filter; only its presence in a filter array matters.
	 */
	public static final AspectExclusionFilter ASPECT_EXCLUSION_FILTER = new AspectExclusionFilter();

	private AspectExclusionFilter() {

	}

}
