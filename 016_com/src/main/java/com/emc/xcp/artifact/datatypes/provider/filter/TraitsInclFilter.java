package com.emc.xcp.artifact.datatypes.provider.filter;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * Context node filter for traits, available as a single shared instance.
 */
public class TraitsInclFilter implements ContextNodeFilter {
	
	/**
	 * The constructor is private, so this field is the only instance and callers share it instead
	 * of creating their own.
	 */
	public static final ContextNodeFilter TRAITS_INCL_FILTER = new TraitsInclFilter();
	
	private TraitsInclFilter() {   // reduces to singleton
	}
}
