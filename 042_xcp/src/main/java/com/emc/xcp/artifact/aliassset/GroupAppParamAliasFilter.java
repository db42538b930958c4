/*
 * Singleton marker filter selecting User-or-Group aliases whose value is a group app parameter or
 * no parameter.
 */
package com.emc.xcp.artifact.aliassset;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class GroupAppParamAliasFilter implements ContextNodeFilter
{
	public static final GroupAppParamAliasFilter INSTANCE = new GroupAppParamAliasFilter();
	
	private GroupAppParamAliasFilter() { }
}
