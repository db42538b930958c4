/*
 * Static helpers that compare data models by URN, walk supertype chains, collect attribute names
 * or labels and event configurations over a type and its ancestors, filter primitive attributes,
 * and build creation-context maps. Equality everywhere rests on isEqual, so two distinct objects
 * with the same URN count as the same type. The "...WithRelations" methods add role names or
 * labels from RelationUtil after the type's own and inherited attributes.
 */
package com.emc.xcp.artifact.datatypes.util;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.builder.util.StringUtils;
import com.emc.xcp.model.common.EventConfiguration;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;
import com.emc.xcp.model.picklist.PickListType;
import com.emc.xcp.model.types.AttributeDataType;
import com.emc.xcp.model.types.PrimitiveAttributeDataType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Convenience and utility methods for general data type information.
 */

public class DataTypeUtil {

    public static final String BUSINESS_OBJECT_CATEGORY_ID = "com.emc.xcp.artifact.bo";
    public static final String DOCUMENT_CATEGORY_ID = "com.emc.xcp.artifact.doc";
    public static final String FOLDER_CATEGORY_ID = "com.emc.xcp.artifact.folder";
    public static final String RELATION_CATEGORY_ID = "com.emc.xcp.artifact.relation";

    /**
     * Identity is checked first, so two nulls are equal; after that only URNs are compared.
     */
    public static boolean isEqual(DataModel first, DataModel second) {
        if (first == second) {
            // covers case where both are null
            return true;
        } else if (first == null || second == null) {
            return false;
        } else {
            return StringUtils.isEqual(first.getUrn(), second.getUrn());
        }
    }

    public static boolean doesCollectionContain(Collection<? extends DataModel> collection, DataModel dataModel) {
        for(DataModel aElement : collection) {
            if (isEqual(aElement, dataModel)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Looks only at strict ancestors, so a type does not inherit from itself; isEqualOrSuperType
     * covers that case.
     */
    public static boolean doesInheritFrom(DataType candidate, DataType targetType) {
        return doesCollectionContain(getAllSuperTypes(candidate), targetType);
    }

    /**
     * True when the second type is the first one or any of its ancestors. For example, with A
     * extending B, isEqualOrSuperType(A, B) is true and isEqualOrSuperType(B, A) is false.
     */
    public static boolean isEqualOrSuperType (DataType dataType, DataType dataTypeToBeCompared) {

        if (isEqual(dataType, dataTypeToBeCompared)) {
            return true;
        } else {
            for (DataType type : getAllSuperTypes(dataType)) {
                if (isEqual(type, dataTypeToBeCompared)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List<String> getAttributeNames(DataType dataType) {
        return getAttributeValues(dataType, true);
    }

    public static List<String> getAttributeLabels(DataType dataType) {
        return getAttributeValues(dataType, false);
    }

    public static List<String> getAttributeNamesWithRelations(DataType dataType,
            IArtifactLocator locator, Relation excludedRelation) {
        // getAttributeNames returns a fresh list, so appending role names does not touch the data
        // type's own attributes.
        List<String> names = getAttributeNames(dataType);
        names.addAll(RelationUtil.getAllRelationRoleNamesForDataType(locator, dataType, excludedRelation));
        return names;
    }

    public static List<String> getAttributeLabelsWithRelations(DataType dataType,
            IArtifactLocator locator, Relation excludedRelation) {
        List<String> labels = getAttributeLabels(dataType);
        labels.addAll(RelationUtil.getAllRelationRoleLabelsForDataType(locator, dataType, excludedRelation));
        return labels;
    }

    /**
     * Reassigns the parameter as it climbs, adding the attributes of the nearest supertype first;
     * the type's own attributes are not included.
     */
    public static List<Attribute> getInheritedAttributes(DataType obj) {
        assert obj != null;
        ArrayList<Attribute> attrs = new ArrayList<Attribute>();

        while ((obj = obj.getSuperType()) != null) {
            attrs.addAll(obj.getAttributes());
        }

        return attrs;
    }

    /**
     * Own attributes come before inherited ones, and names that appear at several levels are kept
     * as duplicates.
     */
    private static List<String> getAttributeValues(DataType dataType, boolean isName) {
        assert dataType != null;

        List<String> values = new ArrayList<>();

        for (Attribute attr : dataType.getAttributes()) {
            values.add((isName)? attr.getName() : attr.getLabel());
        }

        for (Attribute attr : getInheritedAttributes(dataType)) {
            values.add((isName)? attr.getName() : attr.getLabel());
        }

        return values;
    }

    public static List<DataType> getAllSuperTypes(DataType dataType) {
        return getAllSuperTypes(dataType, new ArrayList<DataType>());
    }

    /**
     * The visited list is both the accumulator and the stop rule: a supertype whose URN is already
     * in it ends the walk, so a repeated type in the chain cannot loop forever. The order is
     * nearest ancestor first.
     */
    protected static List<DataType> getAllSuperTypes(DataType dataType, List<DataType> visitedArtifacts) {
        DataType superType = dataType.getSuperType();
        if (superType != null && !doesCollectionContain(visitedArtifacts, superType)) {
            visitedArtifacts.add(superType);
            getAllSuperTypes(superType, visitedArtifacts);
        }

        return visitedArtifacts;
    }

    public static List<EventConfiguration> getAllEventConfigurations(DataType dataType) {
        // Copies the type's own configurations, then appends those of each ancestor in order,
        // nearest first.
        List<EventConfiguration> allEvents = new ArrayList<EventConfiguration>(dataType.getEventConfigs());

        List<DataType> superTypes = getAllSuperTypes(dataType);
        for (DataType aSuperType : superTypes) {
            allEvents.addAll(aSuperType.getEventConfigs());
        }

        return allEvents;
    }

    public static Map<String, Object> buildDataTypeCreationContext(boolean specifySupertype,
            DataType superType, String label) {

        Map<String, Object> context = new HashMap<String, Object>();
        // DO_INHERIT, SUPERTYPE and LABEL are the keys the consumer of this map must read.
        context.put("DO_INHERIT", specifySupertype);
        context.put("SUPERTYPE", superType);
        context.put("LABEL", label);

        return context;
    }

    /**
     * The relation category is left out, and a new array is returned on each call.
     */
    public static String[] getDataTypeCategoryIDs() {
        return new String[] {BUSINESS_OBJECT_CATEGORY_ID, DOCUMENT_CATEGORY_ID, FOLDER_CATEGORY_ID};
    }

    public static boolean isNonReflexiveRelation(Relation relation) {
        DataType source = relation.getFrom();
        DataType target = relation.getTo();
        if (source == null || target == null) { return false; }
        return isEqual(relation.getFrom(), relation.getTo());
    }

    /**
     * Returns a list of primitive attributes for the {@code object}. More precisely the primitive attributes for
     * {@link DataType} and primitive attributes for {@link Relation#getQualifyingAttributes()} are returned.
     *
     * @param object This parameter can be either {@link DataType} or {@link Relation}
     */
    public static List<Attribute> getPrimitiveAttributes(Object object) {

        List<Attribute> attributes = new ArrayList<Attribute>();

        // An argument that is neither a DataType nor a Relation leaves the empty list, so the
        // result is an empty list.
        if (object instanceof DataType) {
            attributes = ((DataType) object).getAttributes();
        } else if (object instanceof Relation) {
            attributes = ((Relation) object).getQualifyingAttributes();
        }

        return attributes = getprimiAttribute(attributes);
    }

    private static List<Attribute> getprimiAttribute(List<Attribute> attribute) {

        List<Attribute> primitiveAttributes = new ArrayList<Attribute>();

        for (Attribute attr : attribute) {
            if (isPrimitiveDataType(attr.getType()))
                primitiveAttributes.add(attr);
        }
        // Returned as read-only, so callers must copy it before adding or removing entries.
        return Collections.unmodifiableList(primitiveAttributes);

    }

    /**
     * Checks whether {@code attributeDataType} is of type {@link PrimitiveAttributeDataType} or
     * {@link PickListType}
     */
    public static boolean isPrimitiveDataType(AttributeDataType attributeDataType) {

        // A null type is not an instance of either class, so it counts as not primitive.
        if (!((attributeDataType instanceof PrimitiveAttributeDataType)
                || (attributeDataType instanceof PickListType))) {
            return false;
        }
        return true;
    }

}
