package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter to include invoke process for event root nodes
 *
 */
public class InvokeProcessFilter implements ContextNodeFilter {
	/**
	 * Marker filter; only its presence in a filter array matters.
	 */
	public static final InvokeProcessFilter INSTANCE = new InvokeProcessFilter();

	private InvokeProcessFilter() {

	}

}
