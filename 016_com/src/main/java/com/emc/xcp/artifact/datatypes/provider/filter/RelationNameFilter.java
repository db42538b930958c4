package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Context node filter that will ensure that the context tree is printed with
 * only relation names.
 *
 */
public class RelationNameFilter implements ContextNodeFilter {

	/**
	 * Marker filter; only its presence in a filter array matters.
	 */
	public static final ContextNodeFilter RELATION_NAME_FILTER = new RelationNameFilter();

	private RelationNameFilter() {

	}
}
