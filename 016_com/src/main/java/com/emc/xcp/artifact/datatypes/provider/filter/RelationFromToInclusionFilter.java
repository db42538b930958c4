package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter used to determine if the context provider should include from and to
 * of a relation
 *
 */
public class RelationFromToInclusionFilter implements ContextNodeFilter {
	/**
	 * Marker filter; only its presence in a filter array matters.
	 */
	public static final ContextNodeFilter FROM_TO_INCLUSION_FILTER = new RelationFromToInclusionFilter();

	private RelationFromToInclusionFilter() {

	}

}
