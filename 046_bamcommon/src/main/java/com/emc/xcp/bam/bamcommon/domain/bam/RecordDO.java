package com.emc.xcp.bam.bamcommon.domain.bam;

import com.emc.xcp.bam.bamcommon.domain.RootDO;

/**
 * A record of event data as inserted by a formatter service.
 */
public class RecordDO extends RootDO {

	/**
	 * Changing this value breaks deserializing records that were serialized before.
	 */
	private static final long serialVersionUID = 4423317009251741385L;

}
