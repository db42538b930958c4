/*
 * Singleton marker filter; the alias context provider matches it by identity to list User-category
 * aliases.
 */
package com.emc.xcp.artifact.aliassset;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class UserOnlyAliasFilter implements ContextNodeFilter
{
	public static final UserOnlyAliasFilter INSTANCE = new UserOnlyAliasFilter();
	
	private UserOnlyAliasFilter() { }
}
