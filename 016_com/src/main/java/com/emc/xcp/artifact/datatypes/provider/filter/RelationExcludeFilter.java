package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter that cuts out relations from being returned by the context tree.
 *
 */
public class RelationExcludeFilter implements ContextNodeFilter {

	/**
	 * Marker filter; only its presence in a filter array matters.
	 */
	public static final ContextNodeFilter RELATION_EXCLLUDE_FILTER = new RelationExcludeFilter();

	private RelationExcludeFilter() {

	}

}
