/*
 * Keeps an ordered list of per-attribute sort settings, where earlier entries come first in the
 * ordering. Entries are added one at a time, read through a read-only view, copied deeply by
 * clone, and compared in order by equals and hashCode.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.ISortAttrInfo;
import com.emc.xcp.datalist.common.ISortSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortSpec implements ISortSpec {

	public SortSpec()
	{	
	}
	
	public void clear()
	{
		m_listSortAttrInfo.clear();
	}
    public boolean addSortAttribute(IAttrDescriptor attr, boolean ascending,
    		boolean caseSensitive)
    {
		if(attr == null)
			throw new IllegalArgumentException("a null sorting attribute has been set");
    	// Duplicates are allowed, and the method always returns true.
    	m_listSortAttrInfo.add(new SortAttrInfo(attr, ascending, caseSensitive));
    	return true;
    }

    public List<ISortAttrInfo> getSortAttributes()
    {
    	// This is a live read-only view, so later add or clear calls show through it.
    	return Collections.unmodifiableList(m_listSortAttrInfo);
    }
    
	public Object clone()
	{
		try 
		{
			SortSpec copy = (SortSpec)super.clone();			
			if (m_listSortAttrInfo != null)
			{
				// Every entry is a SortAttrInfo because addSortAttribute is the only way entries
				// are added. Each entry is cloned, so the copy does not share the source's list.
				copy.m_listSortAttrInfo = new ArrayList<ISortAttrInfo>(3);
				for( int idxAttr=0; idxAttr < m_listSortAttrInfo.size(); idxAttr++)
				{
					copy.m_listSortAttrInfo.add ((ISortAttrInfo)((SortAttrInfo)m_listSortAttrInfo.get (idxAttr)).clone ());	
				}
			}
			return copy;
		} 
		catch (CloneNotSupportedException e) 
		{
			throw new InternalError(e.toString());
		}
	}	

    /**
     * Returns true for the same instance and false for any object that is not a SortSpec. Otherwise it
     * compares the attribute lists in order.
     */
    public boolean equals (Object obj) 
    {
    	boolean isEqual = (obj instanceof SortSpec);
    	if((this != obj) && (obj instanceof SortSpec))
    	{
    		SortSpec otherobj = (SortSpec)obj;
    		// List equality depends on order, so the same attributes in a different order are not
    		// equal.
    		if (!m_listSortAttrInfo.equals (otherobj.m_listSortAttrInfo))
    		{
    			isEqual = false;
    		}
    	}
        return isEqual;
    }
    
    public int hashCode()
    {
    	return m_listSortAttrInfo.hashCode();
    }
	private ArrayList<ISortAttrInfo> m_listSortAttrInfo = new ArrayList<ISortAttrInfo> (3);
}
