/*
 * Declares the read operations behind the format endpoints: a paged listing and a lookup by ID,
 * both shaped by common request parameters.
 */
package com.emc.xcp.rest.core.format.service;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;

public interface FormatService {

	public Page<BaseDO> getFormats(CommonParams params);
	
	public BaseDO getFormat(String id, CommonParams params); 
}
