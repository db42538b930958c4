package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.datalist.common.IHintArguments;

/**
 * default DQL HINT for LWSO objects to filter shared_parent nodes
 *
 */
public class LWSODQLHint implements IDQLHint
{
	/**
	 * @see IDQLHint#getHint(IHintArguments)
	 */
	public String getHint(IHintArguments argument)
	{
		// The hint is the same whatever the arguments are.
		return "HIDE_SHARED_PARENT";
	}
}
