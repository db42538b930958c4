package com.emc.xcp.model.dataservicecontract;

import com.emc.xcp.model.types.AttributeDataType;

/**
 * An attribute element is the leaf that carries a typed value. The hidden flag affects only which
 * outputs DatasourceUtil.getOutputAttributeElements returns; the other output and input lookups
 * still include hidden attributes, so name lookups can return them.
 */
public interface AttributeElement extends LeafElement {
    /**
     * Specifies the data type of this attribute.
     */
    public AttributeDataType getAttributeType();

    /**
     * Specifies the data type of this attribute.
     */
    public void setAttributeType(AttributeDataType value);

    /**
     * Indicates whether this attribute could be used for sorting. For example, address information might not be useful
     * for sorting, whereas customer name or order date might be.
     */
    public boolean isSortable();

    /**
     * Indicates whether this attribute could be used for sorting. For example, address information might not be useful
     * for sorting, whereas customer name or order date might be.
     */
    public void setSortable(boolean value);

    /**
     * Indicates whether this attribute holds a single value or if this attribute will appear multiple times in its
     * location parent object.
     */
    public boolean isRepeating();

    /**
     * Indicates whether this attribute holds a single value or if this attribute will appear multiple times in its
     * location parent object.
     */
    public void setRepeating(boolean value);
    
    /**
     * Indicates whether this attribute should be hidden in UI or not.
     * For most of the output case it is false, but for task notification output that does not necessariy need to be shown in UI,
     * this should be true.
     */
    public boolean isHidden();
    
    /**
     * Indicates whether this attribute should be hidden in UI or not.
     * For most of the output case it is false, but for task notification output that does not necessariy need to be shown in UI,
     * this should be true.
     */
    public void setHidden(boolean value);
}
