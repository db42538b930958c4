/*
 * Singleton marker filter; the alias context provider matches it by identity to list every
 * User-or-Group-category alias.
 */
package com.emc.xcp.artifact.aliassset;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class UserOrGroupOnlyAliasFilter implements ContextNodeFilter
{
	public static final UserOrGroupOnlyAliasFilter INSTANCE = new UserOrGroupOnlyAliasFilter();
	
	private UserOrGroupOnlyAliasFilter() { }
}
