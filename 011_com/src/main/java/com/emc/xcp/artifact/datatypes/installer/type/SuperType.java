package com.emc.xcp.artifact.datatypes.installer.type;

import com.emc.xcp.artifact.datatypes.util.DataTypeUtil;
import com.emc.xcp.model.datatypes.Attribute;
import com.emc.xcp.model.datatypes.DataType;

import java.util.List;

/**
 * 
 *
 * @param <T>  the type of the object in a super type hierarchy 
 */
public abstract class SuperType<T> implements Comparable<SuperType<T>>
{

    /**
     * 
     * @return the super type reference of this datatype
     */
    public abstract SuperType<T> getSuperType();
    
    /**
     * 
     * @return the type of the object
     */
    public abstract T getObject();
    
    /**
     * 
     * @return name of super type
     */
    public abstract String getSuperTypeName();
    
    /**
     * 
     * @return URN of super type
     */
    public abstract String getSuperTypeUrn();

    /**
     * 
     * @return type name of object
     */
    public String getTypeName(){
        // The getters below cast getObject() to DataType, so a subclass whose object is not a
        // DataType throws ClassCastException here.
        DataType dataType = (DataType) getObject();
        return dataType.getName();
    }

    /**
     * 
     * @return the type label of the object
     */
    public String getTypeLabel(){
        DataType dataType = (DataType) getObject();
        return dataType.getLabel();
    }

    public List<Attribute> getAttributes(){
        DataType dataType = (DataType) getObject();
        return DataTypeUtil.getPrimitiveAttributes(dataType);
    }

    /**
     * Orders a type after its ancestors: a subtype compares as greater than its super type, and
     * unrelated types compare as 0. Because unrelated pairs tie, this is a partial order and is
     * not consistent with equals.
     */
    @Override
    public int compareTo(SuperType<T> that)
    {
        if ( isSuperType(this, that))
            return 1;
        if ( isSuperType(that, this))
            return -1;
        return 0;
    }
    
    public boolean isCommentable(){
        DataType dataType = (DataType) getObject();
        return dataType.isCommentable();
    }

 

    /**
     * 
     * @param artifact0
     * @param artifact1
     * @return true if artifact1 is the super type of artifact0, checking repeatedly in deeper levels of super types
     */
    private boolean isSuperType(SuperType<T> artifact0, SuperType<T> artifact1)
    {
        SuperType<T> artifact0SuperType = artifact0.getSuperType();
        if ( artifact0SuperType == null )
            return false;
        if (artifact0SuperType.equals(artifact1))
            return true;
        return isSuperType(artifact0SuperType, artifact1);
    }

}
