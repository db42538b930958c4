/*
 * Declares a two-way conversion between BaseDO data objects and XML or JSON text, with a shallow
 * flag on serialization.
 */
package com.emc.xcp.rest.core.commons.service;

import com.emc.xcp.rest.core.commons.domain.BaseDO;

public interface BusinessDataSerializerService {

	public String serializeXml(BaseDO dataObject, boolean isShallow);
	
	public String serializeJson(BaseDO dataObject, boolean isShallow);
	
	public BaseDO deserializeXml(String dataObject);
	
	public BaseDO deserializeJson(String dataObject);
}
