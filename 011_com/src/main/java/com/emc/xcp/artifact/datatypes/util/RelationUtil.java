/*
 * Gathers relation names, labels and role names from every relation artifact that the locator
 * holds under the relation category, optionally skipping the one being edited. Role names are
 * chosen for a data type by matching the type or any of its supertypes against each relation end
 * through DataTypeUtil. These lists feed DataTypeUtil's "...WithRelations" methods.
 */
package com.emc.xcp.artifact.datatypes.util;

import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Convenience and utility methods for relation information.
 */
public class RelationUtil {

    public static final String RELATION_CATEGORY_ID = "com.emc.xcp.artifact.relation";

    public static Set<IArtifact> getAllRelationArtifacts(IArtifactLocator locator) {
        return locator.getArtifactsByCategory(RELATION_CATEGORY_ID);
    }

    public static Set<String> getAllRelationNames(IArtifactLocator locator, Relation excludedRelation) {
        return getAllRelationValues(locator, excludedRelation, true);
    }

    public static Set<String> getAllRelationLabels(IArtifactLocator locator, Relation excludedRelation) {
        return getAllRelationValues(locator, excludedRelation, false);
    }

    public static List<String> getAllRelationRoleNamesForDataType(IArtifactLocator locator,
            DataType dataType, Relation excludedRelation) {
        return getAllRelationRoleForDataType(locator, dataType, excludedRelation, true);
    }

    public static List<String> getAllRelationRoleLabelsForDataType(IArtifactLocator locator,
            DataType dataType, Relation excludedRelation) {
        return getAllRelationRoleForDataType(locator, dataType, excludedRelation, false);
    }

    /**
     * Results go into a set, so two relations with the same name or label give one entry. A null
     * excludedRelation never equals a non-null relation, so then every relation is included.
     */
    private static Set<String> getAllRelationValues(IArtifactLocator locator,
            Relation excludedRelation, boolean isName) {
        Set<String> values = new HashSet<String>();
        Set<IArtifact> artifacts = getAllRelationArtifacts(locator);
        for (IArtifact artifact : artifacts) {
            Relation rel = (Relation) artifact.getArtifactDataModel();
            // excluding the relationship being modified
            if (!DataTypeUtil.isEqual(rel, excludedRelation)) {
                values.add((isName)? rel.getName() : rel.getLabel());
            }
        }
        return values;
    }

    /**
     * Returns a list, so duplicate role names are kept. From the from end a type sees the target
     * role; for example, a type that matches the from end of a relation with target role
     * "approver" gets "approver". A bidirectional relation also gives the subject role to a type
     * matching its to end, and a reflexive bidirectional relation adds both roles.
     */
    private static List<String> getAllRelationRoleForDataType(IArtifactLocator locator,
            DataType dataType, Relation excludedRelation, boolean isName) {
        assert locator != null;
        assert dataType != null;

        ArrayList<String> values = new ArrayList<String>();
        Set<IArtifact> artifacts = getAllRelationArtifacts(locator);
        for (IArtifact artifact : artifacts) {
            Relation rel = (Relation) artifact.getArtifactDataModel();
            // excluding the relationship being modified
            if (!DataTypeUtil.isEqual(rel, excludedRelation)) {
                if (DataTypeUtil.isEqualOrSuperType (dataType, rel.getFrom())) {
                    values.add((isName)? rel.getTargetRoleName() : rel.getTargetRoleLabel());
                }

                if (rel.isBidirectional() && DataTypeUtil.isEqualOrSuperType (dataType, rel.getTo())) {
                    values.add((isName)? rel.getSubjectRoleName() : rel.getSubjectRoleLabel());
                }
            }
        }

        return values;
    }

    public static Map<String, Object> buildRelationCreationContext(
            String name, String label, DataType source, DataType target) {

        Map<String, Object> context = new HashMap<String, Object>();
        // NAME, LABEL, RELATION_SOURCE and RELATION_TARGET are the keys the consumer of this map
        // must read.
        context.put("NAME", name);
        context.put("LABEL", label);
        context.put("RELATION_SOURCE", source);
        context.put("RELATION_TARGET", target);

        return context;
    }
}
