package com.emc.xcp.datalist.common;

import java.io.Serializable;
import java.util.List;

/**
 * This interface defines a sorting specification. It may contain multiple sorting attribute.
 */
public interface ISortSpec extends Serializable, Cloneable {
    /**
     * Add a sort attribute to the sort list of the <code>ISortSpec</code>
     * 
     * @param ad
     *            The ad to be used in the sort
     * @param bAscending
     *            The sorting order
     * @param bCaseSensitive
     *            Weather the sort is based on case sensitive
     * @return Whether the operation succeeds
     */
    public boolean addSortAttribute(IAttrDescriptor ad, boolean bAscending, boolean bCaseSensitive);
    
    /**
     * Clones the <code>ISortSpec</code>. Cloned spec contains all the same elements as current ISortSpec.
     * @return cloned ISortSpec.
     */
    public Object clone();

    /**
     * Return the list of sort attributes in the current <code>ISortSpec</code>.
     * 
     * @return The sort attributes list
     */
    public List<ISortAttrInfo> getSortAttributes();
}
