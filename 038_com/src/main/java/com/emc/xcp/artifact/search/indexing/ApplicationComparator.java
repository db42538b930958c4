/*
 * Compares a previous and a new application by their business object, document and folder data
 * types, each keyed by its URN. The constructor builds one URN-to-artifact map per side and then
 * the set of URNs found in both, so these three fields must exist before any query runs. Deleted
 * types are URNs found only in the previous map. Attribute changes are found by running the data
 * type comparator on each shared URN and checking the top-level diff and its direct children for
 * one action. Results are the names GeneratorUtil.getDocbaseTypeName returns, not URNs.
 */
package com.emc.xcp.artifact.search.indexing;

import com.emc.xcp.artifact.datatypes.installer.comparator.Actions;
import com.emc.xcp.artifact.datatypes.installer.comparator.ContainerEntityDiff;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityComparator;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityComparatorFactory;
import com.emc.xcp.artifact.datatypes.installer.comparator.EntityDiff;
import com.emc.xcp.artifact.search.generator.mapping.GeneratorUtil;
import com.emc.xcp.artifactmanager.IArtifact;
import com.emc.xcp.artifactmanager.IArtifactLocator;
import com.emc.xcp.model.datatypes.DataType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ApplicationComparator {

    /**
     * URNs present in both maps; computed once in the constructor and never updated.
     */
    private Set<String> m_sharedTypes;
    private Map<String, IArtifact> m_newTypeArtifacts;
    private Map<String, IArtifact> m_previousTypeArtifacts;

    /**
     * Both arrays must be non-null because they are iterated directly; an empty array gives an
     * empty map and so no shared types.
     */
    public ApplicationComparator(IArtifactLocator[] previousApplication, IArtifactLocator[] newApplication) {
        m_previousTypeArtifacts = getTypeArtifactsList(previousApplication);
        m_newTypeArtifacts = getTypeArtifactsList(newApplication);
        m_sharedTypes = getSharedTypes(m_previousTypeArtifacts, m_newTypeArtifacts);
    }

    public Set<String> getDeletedTypes() {
        Set<String> deletedTypes = new HashSet<String>();
        for (String typeUrn : m_previousTypeArtifacts.keySet()) {
            if (!m_newTypeArtifacts.containsKey(typeUrn)) {
                // The name comes from the previous artifact, because the type has no artifact in
                // the new application.
                deletedTypes.add(GeneratorUtil.getDocbaseTypeName(m_previousTypeArtifacts.get(typeUrn)));
            }
        }
        return deletedTypes;
    }

    public Set<String> getTypesWithModifiedDataTypeAttribute() {
        return getTypesbyChanges(Actions.ATTRIBUTE_DATATYPE_CHANGE);
    }

    public Set<String> getTypesWithDeletedAttributes() {
        return getTypesbyChanges(Actions.ATTRIBUTE_DROP);
    }

    /**
     * putAll lets later categories and later locators overwrite earlier entries with the same URN,
     * so one artifact per URN survives. For example, if locators A and B both hold URN u, B's
     * artifact is kept.
     */
    private Map<String, IArtifact> getTypeArtifactsList(IArtifactLocator[] locators) {
        Map<String, IArtifact> items = new HashMap<>();
        for (IArtifactLocator locator : locators) {
            items.putAll(getDataTypes(locator, "com.emc.xcp.artifact.bo"));
            items.putAll(getDataTypes(locator, "com.emc.xcp.artifact.doc"));
            items.putAll(getDataTypes(locator, "com.emc.xcp.artifact.folder"));
        }
        return items;
    }

    /**
     * Returns the intersection of the two key sets; swapping the arguments gives the same result.
     */
    private Set<String> getSharedTypes(Map<String, IArtifact> newList, Map<String, IArtifact> oldList) {
        Set<String> commonList = new HashSet<String>();
        for (String dataTypeUrn : newList.keySet()) {
            if (oldList.containsKey(dataTypeUrn)) {
                commonList.add(dataTypeUrn);
            }
        }
        return commonList;
    }

    private Map<String, IArtifact> getDataTypes(IArtifactLocator locator, String categoryId) {
        Map<String, IArtifact> typeList = new HashMap<String, IArtifact>(locator.getArtifactsByCategory(categoryId).size());
        Set<IArtifact> artifactsList = new HashSet<IArtifact>();
        // The HashSet drops artifacts that are equal, and each artifact's data model must be a
        // DataType or the cast below throws ClassCastException.
        artifactsList.addAll(locator.getArtifactsByCategory(categoryId));

        for (IArtifact artifact : artifactsList) {
            DataType data = (DataType) artifact.getArtifactDataModel();
            typeList.put(data.getUrn(), artifact);
        }
        return typeList;
    }

    private Set<String> getTypesbyChanges(Actions action) {
        Set<String> changedTypes = new HashSet<>();
        EntityComparator<DataType> comparator = EntityComparatorFactory.createDataTypeComparator();

        for (String typeUrn : m_sharedTypes) {
            // get cannot return null here, since every shared URN is a key in both maps.
            DataType oldType = (DataType) m_previousTypeArtifacts.get(typeUrn).getArtifactDataModel();
            DataType newType = (DataType) m_newTypeArtifacts.get(typeUrn).getArtifactDataModel();

            EntityDiff<DataType> diff = comparator.compare(oldType, newType);
            // Only the diff itself and its direct children are checked; actions nested deeper are
            // not found.
            if (diff.getActions().contains(action) || isChildDiffContainsAction(diff, action)) {
                changedTypes.add(GeneratorUtil.getDocbaseTypeName(m_newTypeArtifacts.get(typeUrn)));
            }

        }

        return changedTypes;
    }

    /**
     * Any diff that is not a ContainerEntityDiff has no children to search and yields false.
     */
    private boolean isChildDiffContainsAction(EntityDiff<DataType> diff, Actions action) {
        if (diff instanceof ContainerEntityDiff) {
            @SuppressWarnings("unchecked")
            ContainerEntityDiff<DataType> containerEntityDiff = (ContainerEntityDiff<DataType>) diff;
            for (EntityDiff<?> entityDiff : containerEntityDiff.getChildEntities()) {
                if (entityDiff.getActions().contains(action)) {
                    return true;
                }
            }
        }

        return false;
    }
}
