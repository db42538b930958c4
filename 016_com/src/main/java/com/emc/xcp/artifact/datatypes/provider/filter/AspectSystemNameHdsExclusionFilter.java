package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter used to ensure that low/high pseudo attributes are not displayed in
 * the system name context
 *
 */
public class AspectSystemNameHdsExclusionFilter implements ContextNodeFilter {
	/**
	 * Marker filter; consumers check for it by type or by reference.
	 */
	public static final AspectSystemNameHdsExclusionFilter ASPECT_SYSTEM_NAME_HDS_EXCLUSION_FILTER = new AspectSystemNameHdsExclusionFilter();

	private AspectSystemNameHdsExclusionFilter() {

	}

}
