package com.emc.xcp.bam.bamcommon.domain.datasource;

import com.emc.xcp.bam.bamcommon.domain.RootDO;

/**
 * Common base of the data source artifacts (data source, event, entity, field): an artifact is a
 * domain object with an id and a name.
 */
public abstract class ArtifactDO extends RootDO {

	/**
	 * Keep fixed; a new value rejects previously serialized artifacts.
	 */
	private static final long serialVersionUID = 3050781542391658213L;

}
