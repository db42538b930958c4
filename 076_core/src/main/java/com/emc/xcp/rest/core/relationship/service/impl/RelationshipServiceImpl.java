/*
 * Carries out relationship operations by delegating to the PersistenceFacade. Only creation is
 * validated here: isValid requires that source and target are both present and differ, and
 * otherwise throws a ValidationException with a message looked up by error code. Reads pass the
 * attribute view from CommonParams. Single-object reads and deletes use the id and ignore the type
 * name.
 */
package com.emc.xcp.rest.core.relationship.service.impl;

import com.emc.documentum.rest.paging.Page;
import com.emc.xcp.rest.core.commons.ValidationException;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.dao.PersistenceFacade;
import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.RelationDO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.stereotype.Service;

@Service
public class RelationshipServiceImpl implements RelationshipService {

	@Autowired
	private PersistenceFacade dao;

	@Autowired
	private DefinitionDao definitionDao = null;

	/**
	 * Turns the error codes raised in isValid into message text.
	 */
	@Autowired
	private MessageSourceAccessor messages;

	@Override
	public void createBusinessData(RelationDO businessDataDO) {
		String id = null;
		// isValid either returns true or throws, so on return id holds whatever createRelation
		// produced, and setId hands it back to the controller.
		if (isValid(businessDataDO)) {
			id = dao.createRelation(businessDataDO);
		}
		businessDataDO.setId(id);
	}

	@Override
	public void updateBusinessData(RelationDO businessDataDO) {
		dao.updateRelation(businessDataDO);
	}

	@Override
	public void deleteBusinessData(String id, String typeName) {
		dao.deleteRelation(id);
	}

	@Override
	public BaseDO getBusinessData(String id, String typeName, CommonParams commonParams) {
		// The lookup uses the id alone; typeName plays no part.
		return dao.findRelationById(id, commonParams.getAttributeView());
	}

	@Override
	public Page<BaseDO> getBusinessDataListByType(String typeName, CommonParams commonParams) {
		Page<BaseDO> businessDataList = dao.findTypeInstances(typeName, commonParams);
		return businessDataList;
	}

	@Override
	public List<BaseDO> getBusinessDataRelativesList(String id, String relBusinessDataType, String relDirection, CommonParams commonParams) {
		// Any direction other than exactly "source" or "target" leaves the result null.
		List<BaseDO> businessDataList = null;
		if (relDirection.equals(RelationshipService.SOURCE)) {
			// With "source" the given id is the source, so its children are returned; with
			// "target" its parents are returned.
			businessDataList = dao.findChildRelatives(id, relBusinessDataType, commonParams.getAttributeView());
		} else if (relDirection.equals(RelationshipService.TARGET)) {
			businessDataList = dao.findParentRelatives(id, relBusinessDataType, commonParams.getAttributeView());
		}
		return businessDataList;
	}

    // validation
	private boolean isValid(RelationDO relationDO) {
		boolean isValid = true;
		// The combined check runs first, so a relation missing both ends gets that one error
		// rather than the source-only one.
		if (StringUtils.isEmpty(relationDO.getSource()) && StringUtils.isEmpty(relationDO.getTarget())) {
			throw new ValidationException("E_RELATIONSHIP_SOURCE_AND_TARGET_ARE_MANDATORY",
					messages.getMessage("E_RELATIONSHIP_SOURCE_AND_TARGET_ARE_MANDATORY"));
		}
		if (StringUtils.isEmpty(relationDO.getSource())) {
			throw new ValidationException("E_RELATIONSHIP_SOURCE_IS_MANDATORY",
					messages.getMessage("E_RELATIONSHIP_SOURCE_IS_MANDATORY"));
		}
		if (StringUtils.isEmpty(relationDO.getTarget())) {
			throw new ValidationException("E_RELATIONSHIP_TARGET_IS_MANDATORY",
					messages.getMessage("E_RELATIONSHIP_TARGET_IS_MANDATORY"));
		}
		// This is reached only when both ends are non-empty, so getSource() is not null. Equal ids
		// would relate an object to itself.
		if (relationDO.getSource().equals(relationDO.getTarget())) {
			throw new ValidationException("E_RELATIONSHIP_RELATE_OBJECT_TO_ITSELF",
					messages.getMessage("E_RELATIONSHIP_RELATE_OBJECT_TO_ITSELF"));
		}
		return isValid;
	}
}
