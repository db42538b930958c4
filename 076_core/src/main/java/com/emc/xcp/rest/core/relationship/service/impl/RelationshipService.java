/*
 * Declares the relationship operations the controller calls, plus two direction keywords. The
 * controller looks for them in a filter, and the implementation matches them to choose child or
 * parent relatives.
 */
package com.emc.xcp.rest.core.relationship.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.RelationDO;

import java.util.List;

public interface RelationshipService {
	String SOURCE = "source";
	String TARGET = "target";

	void createBusinessData(RelationDO businessDataDO);

	void updateBusinessData(RelationDO businessDataDO);

	void deleteBusinessData(String id, String typeName);

	BaseDO getBusinessData(String id, String typeName, CommonParams commonParams);

	Page<BaseDO>  getBusinessDataListByType(String typeName, CommonParams commonParams);

	List<BaseDO> getBusinessDataRelativesList(String id, String relBusinessDataType, String relDirection, CommonParams commonParams);
}
