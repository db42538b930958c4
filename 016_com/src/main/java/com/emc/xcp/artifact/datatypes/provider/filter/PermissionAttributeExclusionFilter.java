package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter used exclude permission attributes from inclusion in context tree.
 *
 */
public class PermissionAttributeExclusionFilter implements ContextNodeFilter {
	/**
	 * Marker filter; only its presence in a filter array matters.
	 */
	public static final PermissionAttributeExclusionFilter INSTANCE = new PermissionAttributeExclusionFilter();

	private PermissionAttributeExclusionFilter() {

	}

}
