/*
 * Turns a search-domain ObjectType tree into data-list IObjectType objects built through the
 * injected IFactory. loadMapping creates a type, then populateIObjectType adds DQL hints,
 * attribute descriptors, constraint qualifications and finally relations. Each relation recurses
 * into loadMapping for its target type, with the path extended by the relation name. Every
 * attribute descriptor created anywhere in that tree goes into one shared map keyed by
 * AbstractPath, which callers read through getAttrDescriptorMap after loading. Nothing clears that
 * map, so one loader accumulates entries across all loadMapping calls made on it.
 */
package com.emc.xcp.rest.search.realtime.common;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IHintArguments;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.rest.core.commons.enums.ResourceRuntimeCategory;
import com.emc.xcp.rest.search.domain.mapping.ConstraintQualification;
import com.emc.xcp.rest.search.domain.mapping.DocbaseAttribute;
import com.emc.xcp.rest.search.domain.mapping.Join;
import com.emc.xcp.rest.search.domain.mapping.JoinQualification;
import com.emc.xcp.rest.search.domain.mapping.ObjectType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Load ObjectType to IObjectType
 *
 */
public class ObjectTypeMappingLoader {

    /**
     * Keyed by the attribute's full path. For example, attribute "a" reached through relation "r"
     * from root path P is keyed by new AbstractPath(new AbstractPath(P, "r"), "a"). A later put
     * with an equal key replaces the earlier descriptor.
     */
    private Map<AbstractPath, IAttrDescriptor> attrDescriptorMap = new HashMap<>(10);
    private IFactory factory;

    public ObjectTypeMappingLoader(IFactory factory) {
        this.factory = factory;
    }

    public Map<AbstractPath, IAttrDescriptor> getAttrDescriptorMap() {
        return attrDescriptorMap;
    }

    /**
     * isPrimary reaches only the type created here; every type reached through a relation is
     * created with false.
     */
    public IObjectType loadMapping(ObjectType objectType, boolean isPrimary, AbstractPath path) {
        IObjectType dataListType = factory.createDocbaseType(objectType.getTypeName(), isPrimary);

        return populateIObjectType(objectType, path, dataListType);
    }

    /**
     * Lets a caller fill a type it already created. The four steps run in this order, so relation
     * targets are handled after the parent's own attributes are in the map. A null hint list,
     * attribute map, constraint list or relation map makes its loop throw NullPointerException.
     */
    public IObjectType populateIObjectType(ObjectType objectType, AbstractPath path, IObjectType dataListType) {
        addDQLHintMapping(dataListType, objectType.getDqlHints());

        addAttributesMapping(dataListType, objectType.getAttributes(), path);

        addConstraintsMapping(dataListType, objectType.getConstraintQualification());

        loadRelationsMapping(dataListType, objectType.getRelations(), path);

        return dataListType;
    }

    private void addDQLHintMapping(IObjectType dataListType, List<String> dqlHints) {
        for (String dqlHint : dqlHints) {
            dataListType.addHint(new DQLTypeHint(dqlHint));
        }
    }

    private static void addConstraintsMapping(IObjectType dataListType, List<ConstraintQualification> constraintQualification) {
        for (ConstraintQualification qualification : constraintQualification) {
            addConstraintMapping(qualification, dataListType);
        }
    }

    private void addAttributesMapping(IObjectType dataListType, Map<String, DocbaseAttribute> attributes, AbstractPath path) {
        // The main attributes mapping, build the whole DocbaseType
        for (Map.Entry<String, DocbaseAttribute> attributeEntry : attributes.entrySet()) {
            // The child key is built on the parent path, so the same attribute name under
            // different relations gets distinct keys.
            AbstractPath abstractAttributeName = new AbstractPath(path, attributeEntry.getKey());

            addAttributeMapping(abstractAttributeName, attributeEntry.getValue(), dataListType);
        }

    }

    private void addAttributeMapping(AbstractPath abstractAttributeName, DocbaseAttribute value, IObjectType dataListType) {
        String persistentName = value.getPersistentName();

        addAttribute(abstractAttributeName, dataListType, persistentName);
    }

    private void addAttribute(AbstractPath abstractAttributeName, IObjectType dataListType, String persistentName) {
        // The descriptor uses the attribute's persistent name, while the map key uses the
        // attributes map key; these are separate strings.
        IAttrDescriptor attrDesc = factory.createAttrDescriptor(dataListType, persistentName);
        attrDescriptorMap.put(abstractAttributeName, attrDesc);
    }

    /**
     * The Path is the path of current attributes "childName_type.childName_type.attr_name"
     *
     * @param parentDataListType
     * @param relations
     * @param parentPath
     */
    private void loadRelationsMapping(IObjectType parentDataListType, Map<String, Join> relations, AbstractPath parentPath) {
        for (Map.Entry<String, Join> stringRelationEntry : relations.entrySet()) {
            String relationName = stringRelationEntry.getKey();

            loadRelationMapping(parentDataListType, parentPath, relationName, stringRelationEntry.getValue());

        }
    }

    /**
     * Builds the relation target as a non-primary type under the prefix parentPath plus
     * relationName and links it back to the parent. Join qualifications and cardinality are then
     * set on the child type, not on the parent.
     */
    private void loadRelationMapping(IObjectType parentDataListType, AbstractPath parentPath, String relationName, Join value) {
        AbstractPath childrenPrefix = new AbstractPath(parentPath, relationName);

        IObjectType childDataListType = loadMapping(value.getRelateTo(), false, childrenPrefix);
        childDataListType.setRelateToType(parentDataListType);
        // equals is called on the constant, so a null runtime category leaves the child
        // non-versionable.
        if (ResourceRuntimeCategory.CONTENTS_CATEGORY.value().equals(value.getRelateTo().getRuntimeCategory())) {
            childDataListType.setIsVersionable(true);
        }
        // loadMapping above has already mapped these attributes with this same prefix. This call
        // creates descriptors again for equal keys, so the map keeps the ones created here.
        addRelationTargetAttributesMapping(childrenPrefix, childDataListType, value.getRelateTo().getAttributes());

        List<JoinQualification> qualifications = value.getJoinQualification();
        for (JoinQualification qualification : qualifications) {
            addJoinMapping(qualification, childDataListType);
        }

        addRelationCardinality(childDataListType, value);
    }

    private void addRelationTargetAttributesMapping(AbstractPath abstractPath, IObjectType childDataListType, Map<String,
            DocbaseAttribute> attributes) {
        // The main attributes mapping, build the whole DocbaseType
        addAttributesMapping(childDataListType, attributes, abstractPath);
    }

    /**
     * Only RelationType.ONE yields a single relation and any other value yields false. A null
     * relation type throws NullPointerException in equals.
     */
    private static void addRelationCardinality(IObjectType childDataListType, Join relation) {
        Join.RelationType relationType = relation.getRelationType();
        if (relationType.equals(Join.RelationType.ONE)) {
            childDataListType.setSingleRelation(true);
        } else {
            childDataListType.setSingleRelation(false);
        }
    }

    /**
     * Passes the target attribute first, then the source attribute, with the flag true.
     */
    private static void addJoinMapping(JoinQualification qualification, IObjectType sourceDataListType) {
        // add Qualification between target and source object type
        sourceDataListType.addJoinQualification(qualification.getTargetAttribute(), qualification.getSourceAttribute(),
                true
        );
    }

    /**
     * Uses the same addJoinQualification call as joins, passing an attribute and a fixed value;
     * the false flag is all that tells it apart from a join.
     */
    private static void addConstraintMapping(ConstraintQualification qualification, IObjectType dataListType) {
        // otherwise it is a constraint
        dataListType.addJoinQualification(qualification.getSourceAttribute(), qualification.getValue(), false);
    }

    /**
     * A hint with fixed text: getHint ignores its arguments and returns the string given at
     * construction, as toString does.
     */
    private static class DQLTypeHint implements IDQLHint {
        private String hint;

        private DQLTypeHint(String hint) {
            this.hint = hint;
        }

        @Override
        public String getHint(IHintArguments iHintArguments) {
            return hint;
        }

        @Override
        public String toString() {
            return hint;
        }
    }


}
