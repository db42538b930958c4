/*
 * Contract for fetching the default values of a named type as a BaseDO.
 */
package com.emc.xcp.rest.core.template.service;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

public interface DefaultValuesService {
	
	public BaseDO getDefaults(String typeName);

}
