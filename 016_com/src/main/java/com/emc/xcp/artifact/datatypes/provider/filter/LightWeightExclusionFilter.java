package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter used exclude light weight properties from inclusion in context tree.
 *
 */
public class LightWeightExclusionFilter implements ContextNodeFilter {
	/**
	 * Marker filter; only its presence in a filter array matters.
	 */
	public static final LightWeightExclusionFilter INSTANCE = new LightWeightExclusionFilter();

	private LightWeightExclusionFilter() {

	}

}
