package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * The purpose of this filter is to include the relation id.
 *
 */
public class RelationIdInclusionFilter implements ContextNodeFilter {

	/**
	 * Marker filter; only its presence in a filter array matters.
	 */
	public static final ContextNodeFilter ID_INCLUSION_FILTER = new RelationIdInclusionFilter();

	private RelationIdInclusionFilter() {

	}
}
