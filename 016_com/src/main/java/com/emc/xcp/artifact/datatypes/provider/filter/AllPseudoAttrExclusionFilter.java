package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Filter used to ensure that pseudo attributes are not displayed in the context
 * tree.
 *
 */
public class AllPseudoAttrExclusionFilter implements ContextNodeFilter {
	/**
	 * Marker filter with no behaviour; consumers test for its presence.
	 */
	public static final AllPseudoAttrExclusionFilter INSTANCE = new AllPseudoAttrExclusionFilter();

	private AllPseudoAttrExclusionFilter() {

	}

}
