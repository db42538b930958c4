package com.emc.xcp.artifact.datatypes.installer.comparator;

import java.util.List;

/**
 * Contains the difference between 2 entities such as type, attribute or case objects. 
 *
 * @param <T> is the generic class of the entity that needs to be compared
 */
public interface EntityDiff<T> {
    
    /**
     * Returns the name of the entity.
     * 
     * @return the name of the entity
     */
    public String getEntityName();
    
    /**
     * Gets the old entity object.
     * 
     * @return the entity object
     */
    public T getOldEntity();
    
    /**
     * Gets the new entity object.
     * 
     * @return the entity object
     */
    public T getNewEntity();

    /**
     * List of actions that must be performed so that the old entity EO is transformed to the new
     * entity EO.
     * 
     * @return list of actions that need to be performed so as to transform the old entity to the new
     */
    public List<Actions> getActions();

}
