package com.emc.xcp.artifact.datatypes.installer.comparator;

import java.util.List;

/**
 * Contains the difference between 2 composite entities such as business object or case objects. 
 *
 * @param <T> is the generic class of the entity that needs to be compared
 */
public interface ContainerEntityDiff<T> extends EntityDiff<T>{

     /**
     * Returns the list of EntityDifference of the child Entities.
     * 
     * @return list of <code>EntityDiff</code> child entities present in the model object.
     */
    public List<EntityDiff<?>> getChildEntities();
}
