package com.emc.xcp.bam.bamcommon.domain.bam;

import com.emc.xcp.bam.bamcommon.domain.RootDO;

/**
 * Common base of the event data (folder, document or subscribed model data) the formatter services
 * insert.
 */
public abstract class BaseDataDO extends RootDO {

	/**
	 * Keep this value fixed; changing it stops earlier serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -6659460327651331950L;

}
