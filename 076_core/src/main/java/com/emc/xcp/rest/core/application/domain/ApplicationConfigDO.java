/*
 * An empty subtype of BaseDO that gives application configuration its own type.
 */
package com.emc.xcp.rest.core.application.domain;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

public class ApplicationConfigDO extends BaseDO {

}
