package com.emc.xcp.datalist.common;

/**
 * Matches a string attribute with begins-with, contains, does-not-contain or ends-with. The value
 * may be a literal string or a reference to an attribute of another object type.
 */
public interface IStringSearchPredicate extends IPredicate{
    /**
     * Return the object type
     * 
     * @return The object type
     */
    public IObjectType getType();

    /**
     * Return the attribute descriptor
     * 
     * @return The attribute descriptor
     */
    public IAttrDescriptor getAttribute();

    /**
     * @return The search operation
     */
    public IFilterSpec.StringSearchOperation getOperation();

    /**
     * @return The case sensitive setting
     */
    public boolean isCaseSensitive();

    /**
     * @return The search value
     */
    public Object getValue();
}
