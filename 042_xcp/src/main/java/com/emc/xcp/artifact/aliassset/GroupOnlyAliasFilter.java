/*
 * Singleton marker filter; the alias context provider matches it by identity to list
 * Group-category aliases.
 */
package com.emc.xcp.artifact.aliassset;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class GroupOnlyAliasFilter implements ContextNodeFilter
{
	public static final GroupOnlyAliasFilter INSTANCE = new GroupOnlyAliasFilter();
	
	private GroupOnlyAliasFilter() { }
}
