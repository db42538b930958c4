/*
 * Looks up type definitions by name or by runtime category and says whether a type is a content,
 * relationship, lightweight content or cabinet type. Also maps a type name to a related resource
 * and to its repository and DML base type names.
 */
package com.emc.xcp.rest.core.commons.dao;

import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;

import java.util.List;

public interface DefinitionDao {
	BaseTypeDefinitionDO find(String typeName);

	String findResource(String typeName, String relationName);

	List<BaseTypeDefinitionDO> findByTypesCategory(ResourceRuntimeCategory category);

	boolean isContentType(String typeName);

	boolean isRelationshipType(String typeName);

	boolean isLightWeightContentType(String typeName);

	/**
	 * Tells whether a repository type name is that of a cabinet type.
	 */
	boolean isCabinetType(String docbaseTypeName);

	BaseTypeDefinitionDO locateTypeByTypeName(String typeName);

	String getDocBaseTypeName(String typeName);

	String getDMLBaseTypeName(String typeName);
}
