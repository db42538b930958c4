package com.emc.xcp.rest.core.viewer.domain;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

/**
 * The content of a document as the viewer services hand it on; its values are properties like
 * those of the other viewer domain objects.
 */
public class ViewerContentDO extends BaseDO {
}
