/*
 * Adds nothing to RootDO beyond its own fixed serialization version.
 */
package com.emc.xcp.bam.bamcommon.domain.dctm;

import com.emc.xcp.bam.bamcommon.domain.RootDO;

/**
 * User Object
 */
public class DmUserDO extends RootDO {
  private static final long serialVersionUID = 5180930615476306337L;
}
