package com.emc.xcp.datalist.common;

import java.util.List;

/**
 * Matches an attribute against either a literal list of values or a subquery. isSubQuery tells
 * which form was used. The subquery may return only one column. isNegate turns the match into NOT
 * IN.
 */
public interface IInPredicate extends IPredicate {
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
     * @return A collection of values to match
     */
    public List<?> getValues();

    /**
     * @return The case sensitive setting
     */
    public boolean isCaseSensitive();
    
    /**
     * @return The result negation setting
     */
    public boolean isNegate();
    
    /**
     * @return The subquery is found
     */
    public boolean isSubQuery();
}
