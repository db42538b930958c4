package com.emc.xcp.artifact.alert.provider;

import com.emc.xcp.builder.context.ContextNodeFilter;

/**
 * Provides a filter for the BaseAlert context provider.  Prevents BaseAlert columns from
 * being displayed along with the local columns within a single alert context.
 *
 */
public class BaseAlertFilter implements ContextNodeFilter {

	// singleton instance of this class
	public static final BaseAlertFilter INSTANCE = new BaseAlertFilter();
	
	// No one else can instantiate this class
	private BaseAlertFilter() { }
}
