package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Simple filter that prevents 'r_object_id' from being returned and returns a
 * more friendly 'id'
 *
 */
public class RObjectIdReplacementFilter implements ContextNodeFilter {

	public static final RObjectIdReplacementFilter INSTANCE = new RObjectIdReplacementFilter();

	private RObjectIdReplacementFilter() {

	}

	/**
	 * The name shown in place of r_object_id.
	 */
	public String getReplacedId() {
		return "id";
	}

}
