/*
 * Answers relation questions for the mapping appenders by type name. It fills its cache lazily
 * from DefinitionDao the first time a name is asked for. A name counts as a relation type only
 * when the DAO returns a RelationTypeDefinitionDO for it under the relationships-category type
 * key.
 */
package com.emc.xcp.rest.search.realtime.dml;

import com.emc.xcp.rest.core.commons.Utils;
import com.emc.xcp.rest.core.commons.dao.DefinitionDao;
import com.emc.xcp.rest.core.commons.domain.definition.BaseTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.domain.definition.RelationTypeDefinitionDO;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Caches relation definitions by type name. The map is synchronized, so concurrent lookups
 * on this shared bean are safe.
 */
@Component
public class RelationInformationProvider {
    /**
     * Holds only successful loads and explicit addRelation calls. Names that fail to load are not
     * stored, so each later query for them asks the DAO again.
     */
    private Map<String, Relation> relations = Collections.synchronizedMap(new HashMap<>());
    private DefinitionDao definitionDao;

    @Autowired
    public RelationInformationProvider(DefinitionDao definitionDao) {
        this.definitionDao = definitionDao;
    }

    /**
     * Replaces any cached entry with the same name, so it can preset or override what the DAO
     * would supply.
     */
    public void addRelation(String relationTypeName, Relation relation) {
        relations.put(relationTypeName, relation);
    }

    /**
     * These three getters dereference the lookup result, so an unknown relation name throws
     * NullPointerException. Call isRelationType first when the name may not be a relation.
     */
    public String getSourceRoleName(String relationTypeName) {
        return getRelation(relationTypeName).getSourceRole();
    }

    public String getSourceMaxOccurs(String relationTypeName) {
        return getRelation(relationTypeName).getSourceMaxOccurs();
    }

    public String getTargetMaxOccurs(String relationTypeName) {
        return getRelation(relationTypeName).getTargetMaxOccurs();
    }

    private Relation getRelation(String relationTypeName) {
        if (relations.containsKey(relationTypeName)) {
            return relations.get(relationTypeName);
        }

        // Without a DAO, only names added through addRelation are found.
        if (definitionDao == null) {
            return null;
        }

        Relation relation = loadRelationByTypeName(relationTypeName);
        if (relation == null) {
            return null;
        }

        addRelation(relationTypeName, relation);

        return relation;
    }

    private Relation loadRelationByTypeName(String relationTypeName) {
        BaseTypeDefinitionDO typeDefinitionDO = definitionDao.find(Utils.getTypeKey(ResourceRuntimeCategory.RELATIONSHIPS_CATEGORY.value(), relationTypeName));
        if (typeDefinitionDO == null) {
            return null;
        }

        if (!(typeDefinitionDO instanceof RelationTypeDefinitionDO)) {
            return null;
        }

        RelationTypeDefinitionDO relationTypeDefinitionDO = (RelationTypeDefinitionDO) typeDefinitionDO;

        // Each side's cardinality is kept only as its max-occurs text.
        return new Relation(relationTypeName, relationTypeDefinitionDO.getSourceRoleName(), relationTypeDefinitionDO.getTargetRoleName(),
                relationTypeDefinitionDO.getSourceCardinality().getMaxOccurs(), relationTypeDefinitionDO.getTargetCardinality().getMaxOccurs()
        );
    }

    public boolean isRelationType(String typeName) {
        return getRelation(typeName) != null;
    }
}
