/*
 * Lists type definitions: the available categories, and the definitions within one category given
 * by an id, both shaped by common parameters.
 */
package com.emc.xcp.rest.core.commons.dao;

import com.emc.xcp.rest.core.commons.domain.CommonParams;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;

import java.util.List;

public interface TypesDao {
	List<BaseTypeDefinitionDO> findCategories(CommonParams commonParams);

	List<BaseTypeDefinitionDO> findByCategory(String objId,
			CommonParams commonParams);
}
