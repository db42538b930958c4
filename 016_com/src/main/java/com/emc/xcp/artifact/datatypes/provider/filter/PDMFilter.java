package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * 
 * Context node filter that will ensure that the context tree is printed for
 * purposes related to process data mapping.
 *
 */
public class PDMFilter implements ContextNodeFilter {

	/**
	 * Marker filter; consumers check for its presence.
	 */
	public static final ContextNodeFilter PROCESS_DATA_MAPPING_FILTER = new PDMFilter();

	private PDMFilter() {

	}
}
