package com.emc.xcp.services.datasource.realtime.documentum;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IDQLHint;
import com.emc.xcp.datalist.common.IFactory;
import com.emc.xcp.datalist.common.IHintArguments;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.services.datasource.domain.mapping.ConstraintQualification;
import com.emc.xcp.services.datasource.domain.mapping.DocbaseAttribute;
import com.emc.xcp.services.datasource.domain.mapping.Join;
import com.emc.xcp.services.datasource.domain.mapping.JoinQualification;
import com.emc.xcp.services.datasource.domain.mapping.ObjectType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is an utility to make sure that all the mapping done using the AttributeMapper will be in the same format that the
 * IObjectType. So when we go back from the iobjectType list to conver the result into a list of elements the AttributeMapper is able to
 * handle the values properly.
 */
class ObjectTypeMappingLoader {

    /**
     * Keyed by the full path, so the same attribute name under different relations gets separate
     * entries; a repeated path keeps the last descriptor.
     */
    private Map<AbstractPath, IAttrDescriptor> attrDescriptorMap = new HashMap<AbstractPath, IAttrDescriptor>(10);

    private IFactory factory;

    /**
     * Constructor which receives a IDataList factory to generate the mapping
     *
     * @param factory
     */
    ObjectTypeMappingLoader(IFactory factory) {
        this.factory = factory;
    }

    /**
     * Map for the tuple property/IAttrDescriptor
     *
     * @return tuple property/IAttrDescriptor
     */
    public Map<AbstractPath, IAttrDescriptor> getAttrDescriptorMap() {
        return attrDescriptorMap;
    }

    /**
     * Finds the data type mapping into an IObjectType graph
     *
     * @param objectType
     * @param isPrimary
     * @param path
     * @return IObjectType which holds a graph of data types mapped
     */
    public IObjectType loadMapping(ObjectType objectType, boolean isPrimary, AbstractPath path) {
        // The root type is created as primary; related types reached by recursion are created as
        // non-primary.
        IObjectType dataListType = factory.createDocbaseType(objectType.getTypeName(), isPrimary);
        return populateIObjectType(objectType, path, dataListType);
    }


    public IObjectType populateIObjectType(ObjectType objectType, AbstractPath path, IObjectType dataListType) {

        // Hints, attributes, constraints and then relations are added; relations recurse, so child
        // types are built after the parent's own attributes.
        addDQLHintMapping(dataListType, objectType.getDqlHints());

        addAttributesMapping(dataListType, objectType.getAttributes(), path);

        addConstraintsMapping(dataListType, objectType.getConstraintQualification());

        loadRelationsMapping(dataListType, objectType.getRelations(), path);

        return dataListType;
    }

    /**
     * Add direct mapping between hints and IObjectType
     *
     * @param dataListType
     * @param dqlHints
     */
    private void addDQLHintMapping(IObjectType dataListType, List<String> dqlHints) {
        // The hint list must not be null; an empty list adds no hints.
        for (String dqlHint : dqlHints) {
            dataListType.addHint(new DQLTypeHint(dqlHint));
        }
    }

    /**
     * Map the constraint checking to PersistentObject mapping.
     *
     * @param dataListType
     * @param constraintQualification
     */
    private static void addConstraintsMapping(IObjectType dataListType, List<ConstraintQualification> constraintQualification) {
        for (ConstraintQualification qualification : constraintQualification) {
            addConstraintMapping(qualification, dataListType);
        }
    }

    /**
     * Add graph mapping for attributes.
     *
     * @param dataListType
     * @param attributes
     * @param path
     */
    private void addAttributesMapping(IObjectType dataListType, Map<String, DocbaseAttribute> attributes, AbstractPath path) {
        for (Map.Entry<String, DocbaseAttribute> attributeEntry : attributes.entrySet()) {
            AbstractPath abstractAttributeName = new AbstractPath(path, attributeEntry.getKey());
            addAttributeMapping(abstractAttributeName, attributeEntry.getValue(), dataListType);
        }
    }

    /**
     * Add graph mapping for a single attribute.
     *
     * @param abstractAttributeName
     * @param value
     * @param dataListType
     */
    private void addAttributeMapping(AbstractPath abstractAttributeName, DocbaseAttribute value, IObjectType dataListType) {
        String persistentName = value.getPersistentName();
        addAttribute(abstractAttributeName, dataListType, persistentName);
    }

    /**
     * Use factory to generate IAttrDescriptor
     *
     * @param abstractAttributeName
     * @param dataListType
     * @param persistentName
     */
    private void addAttribute(AbstractPath abstractAttributeName, IObjectType dataListType, String persistentName) {
        IAttrDescriptor attrDesc = factory.createAttrDescriptor(dataListType, persistentName);
        attrDescriptorMap.put(abstractAttributeName, attrDesc);
    }

    /**
     * Add graph for all relations.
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
     * Add graph mapping for a specific relation.
     *
     * @param parentDataListType
     * @param parentPath
     * @param relationName
     * @param value
     */
    private void loadRelationMapping(IObjectType parentDataListType, AbstractPath parentPath, String relationName, Join value) {

        // Child paths extend the parent path with the relation name, so nested attributes are
        // keyed by the whole chain.
        AbstractPath childrenPrefix = new AbstractPath(parentPath, relationName);

        // loadMapping already maps the target type's attributes under this prefix.
        IObjectType childDataListType = loadMapping(value.getRelateTo(), false, childrenPrefix);

        childDataListType.setRelateToType(parentDataListType);

        // This maps the same attributes under the same paths again, so their descriptors in the
        // map are replaced by new ones for the same child type.
        addRelationTargetAttributesMapping(childrenPrefix, childDataListType, value.getRelateTo().getAttributes());

        List<JoinQualification> qualifications = value.getJoinQualification();

        for (JoinQualification qualification : qualifications) {
            addJoinMapping(qualification, childDataListType);
        }

        addRelationCardinality(childDataListType, value);

    }

    /**
     * Add relation target class mapping to the IObjectType.
     *
     * @param abstractPath
     * @param childDataListType
     * @param attributes
     */
    private void addRelationTargetAttributesMapping(AbstractPath abstractPath, IObjectType childDataListType, Map<String, DocbaseAttribute> attributes) {
        addAttributesMapping(childDataListType, attributes, abstractPath);
    }

    /**
     * Adds relationship cardinality
     *
     * @param childDataListType
     * @param relation
     */
    private static void addRelationCardinality(IObjectType childDataListType, Join relation) {
        Join.RelationType relationType = relation.getRelationType();

        // Only ONE gives a single relation; every other relation type is treated as multi-valued.
        if (relationType.equals(Join.RelationType.ONE)) {
            childDataListType.setSingleRelation(true);
        } else {
            childDataListType.setSingleRelation(false);
        }
    }

    /**
     * Adds join mapping with its properties. Join in really means relation.
     *
     * @param qualification
     * @param sourceDataListType
     */
    private static void addJoinMapping(JoinQualification qualification, IObjectType sourceDataListType) {
        // Join qualifications pass target before source and true as the last argument; constraints
        // pass false.
        sourceDataListType.addJoinQualification(qualification.getTargetAttribute(), qualification.getSourceAttribute(), true);
    }

    /**
     * Constraints are like filter within a relation (join)
     *
     * @param qualification
     * @param dataListType
     */
    private static void addConstraintMapping(ConstraintQualification qualification, IObjectType dataListType) {
        // A constraint compares a source attribute to a fixed value, using the same call as joins
        // with false as the last argument.
        dataListType.addJoinQualification(qualification.getSourceAttribute(), qualification.getValue(), false);
    }

    /**
     * This is an implementation of IDQLHint which makes possible to map direct raw DQL queries.
     */
    private static class DQLTypeHint implements IDQLHint {

        private String hint;

        private DQLTypeHint(String hint) {
            this.hint = hint;
        }

        /**
         * The argument is ignored; the same raw hint text is always returned.
         */
        public String getHint(IHintArguments argument) {
            return this.hint;
        }

        @Override
        public String toString() {
            return this.hint;
        }
    }

}
