package com.emc.xcp.artifact.datatypes.installer.comparator;

/**
 * Compares an instance of an entity object (new Entities EO) with its previous version (existing Entities EO)
 * 
 * @param <T> is the generic class of the entity that needs to be compared
 *
 */
public interface EntityComparator<T> {

    /**
     * Compares the entity eO with existing eO.
     * 
     * @param existingEO EO from the existing docbase
     * @param newEO EO from the artifact to be deployed
     * @return the EntityDiff representing the comparison results
     */
    public EntityDiff<T> compare(T existingEO, T newEO);
    
}
