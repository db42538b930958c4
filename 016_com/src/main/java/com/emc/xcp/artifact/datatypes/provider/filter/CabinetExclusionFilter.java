package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter used exclude cabinets from inclusion in context tree.
 *
 */
public class CabinetExclusionFilter implements ContextNodeFilter {
	/**
	 * Marker filter; only its presence in a filter array matters.
	 */
	public static final CabinetExclusionFilter INSTANCE = new CabinetExclusionFilter();

	private CabinetExclusionFilter() {

	}

}
