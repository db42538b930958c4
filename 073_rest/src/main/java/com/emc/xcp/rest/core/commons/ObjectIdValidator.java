/*
 * Decides whether a property holds a valid object id.
 */
package com.emc.xcp.rest.core.commons;

import com.emc.xcp.rest.core.commons.domain.PropertyDO;

public interface ObjectIdValidator {
	public boolean isValidObjectId(PropertyDO propertyDO);
}
