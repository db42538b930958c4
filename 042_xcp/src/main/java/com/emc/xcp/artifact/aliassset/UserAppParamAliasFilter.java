/*
 * Singleton marker filter selecting User-or-Group aliases whose value is a user app parameter or
 * no parameter.
 */
package com.emc.xcp.artifact.aliassset;

import com.emc.xcp.builder.context.ContextNodeFilter;

public class UserAppParamAliasFilter implements ContextNodeFilter
{
	public static final UserAppParamAliasFilter INSTANCE = new UserAppParamAliasFilter();
	
	private UserAppParamAliasFilter() { }
}
