/*
 * Supplies a pattern string and a hook that receives loaded type definitions keyed by string.
 */
package com.emc.xcp.rest.core.commons.dao;

import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;

import java.util.Map;

public interface TypeDefinitionDao {
	String getPattern();
	void postLoad(Map<String, BaseTypeDefinitionDO> entries);
}
