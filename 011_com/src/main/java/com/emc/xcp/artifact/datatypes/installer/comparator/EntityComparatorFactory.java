package com.emc.xcp.artifact.datatypes.installer.comparator;

import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;
import com.emc.xcp.model.datatypes.Relation;

import internal.com.emc.xcp.artifact.datatypes.installer.comparator.AttributeComparator;
import internal.com.emc.xcp.artifact.datatypes.installer.comparator.DataTypeComparator;
import internal.com.emc.xcp.artifact.datatypes.installer.comparator.RelationTypeComparator;

/**
 * Factory of Entity Comparators for comparing various Entities. 
 */
public final class EntityComparatorFactory {
    
    /**
     * Creates an attribute comparator.
     *
     * @return the attribute comparator that can be used to compare any Attribute EO
     */
    public static EntityComparator<Attribute> createAttributeComparator() {
        // A new comparator is returned on every call, and no instance is cached.
        return new AttributeComparator();
    }
    /**
     * Creates a Type Comparator.
     * 
     * @return the data type comparator that can be used to compare any DataType EO
     */
    public static EntityComparator<DataType> createDataTypeComparator() {
        
        // Every call builds a separate DataTypeComparator.
        return new DataTypeComparator();
    }

    /**
     * Creates a relation comparator.
     *
     * @return the relation comparator that can be used to compare any Relation EO
     */
    public static EntityComparator<Relation> createRelationComparator() {
        // A new RelationTypeComparator is returned each time, and none is shared.
        return new RelationTypeComparator();
    }
    
    

}
