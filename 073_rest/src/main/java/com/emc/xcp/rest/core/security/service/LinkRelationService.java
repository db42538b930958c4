/*
 * getLinks returns an entity's links, with a flag for showing permissions. getSelfLink builds an
 * entity's self link from a type definition and the entity.
 */
package com.emc.xcp.rest.core.security.service;

import com.emc.xcp.rest.core.commons.domain.BaseDO;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.security.domain.Link;

import java.util.Collection;

public interface LinkRelationService {

    public Collection<Link> getLinks(BaseDO entity, boolean showPermissions);

    public Link getSelfLink(BaseTypeDefinitionDO entityType,BaseDO entity);
}
