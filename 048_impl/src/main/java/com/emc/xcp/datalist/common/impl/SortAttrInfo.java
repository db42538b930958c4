/*
 * Holds one attribute's sort settings: the attribute descriptor, ascending or descending order,
 * and case sensitivity. The constructor rejects a null attribute.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IObjectType;
import com.emc.xcp.datalist.common.ISortAttrInfo;

/**
 *Sorting specification for a given attribute.
 */
public class SortAttrInfo implements Cloneable, ISortAttrInfo {	
	/**
	 * The constructor always sets both flags, so the field initial values are never the ones used.
	 */
	public SortAttrInfo (IAttrDescriptor attr, boolean acending, boolean caseSensitive) 
	{
		if(attr == null)
			throw new IllegalArgumentException("a null sorting attribute has been set");
		m_attr = attr; m_isAcending = acending; m_isCaseSensitive = caseSensitive;
	}
	
	public IObjectType getType() {
		return m_attr.getType();
	}

	public IAttrDescriptor getAttribute () {
		return m_attr;
	}

	public boolean isAcending () {
		return m_isAcending;
	}

	public boolean isCaseSensitive () {
		return m_isCaseSensitive;
	}

	/**
	 * A shallow copy: the clone shares the same attribute descriptor object.
	 */
	public Object clone () {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
	
	public boolean equals (Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		boolean isEqual = false;
		// Any ISortAttrInfo can be equal, not only SortAttrInfo. Both flags and the attribute must
		// match.
		if(obj instanceof ISortAttrInfo)
		{
			ISortAttrInfo otherobj = (ISortAttrInfo)obj;
			isEqual =   isAcending() == otherobj.isAcending() && 
			isCaseSensitive() == otherobj.isCaseSensitive() &&				
			getAttribute().equals(otherobj.getAttribute()) 
			;			
		}
		
		return isEqual;
	}
	
	public int hashCode()
	{
		// Hashes only the attribute. This stays consistent with equals, because equal objects have
		// equal attributes.
		return m_attr.hashCode();
	}
	
	public String toString()
	{
		// Returns the attribute's name only, without the sort direction.
		return getAttribute().getAttr();
	}
	private IAttrDescriptor m_attr;
	private boolean m_isAcending = true,
	                m_isCaseSensitive = false;	
}
