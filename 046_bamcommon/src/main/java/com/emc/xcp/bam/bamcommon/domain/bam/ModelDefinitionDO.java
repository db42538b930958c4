package com.emc.xcp.bam.bamcommon.domain.bam;

import com.emc.xcp.bam.bamcommon.domain.RootDO;

/**
 * Common base of the model definitions (data types, relations, picklists) the formatter services
 * build and work against.
 */
public abstract class ModelDefinitionDO extends RootDO {

	/**
	 * Keep this value fixed, or earlier serialized instances no longer deserialize.
	 */
	private static final long serialVersionUID = 1747092377469567160L;

}
