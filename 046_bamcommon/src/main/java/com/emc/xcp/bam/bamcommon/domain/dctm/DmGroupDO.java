/*
 * Group domain object that adds nothing to RootDO beyond its serialization id.
 */
package com.emc.xcp.bam.bamcommon.domain.dctm;

import com.emc.xcp.bam.bamcommon.domain.RootDO;

/**
 * Group Object
 */
public class DmGroupDO extends RootDO {

  private static final long serialVersionUID = -8922707084554423034L;

}
