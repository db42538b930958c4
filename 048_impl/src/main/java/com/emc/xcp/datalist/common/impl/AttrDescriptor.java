/*
 * Pairs an object type with an attribute name. Equality compares both parts through Util helpers,
 * and the hash combines the type name with the attribute name. ROW_NUM is the shared descriptor
 * for the pseudo-type row-number attribute.
 */
package com.emc.xcp.datalist.common.impl;

import com.emc.xcp.datalist.common.IAttrDescriptor;
import com.emc.xcp.datalist.common.IObjectType;

public class AttrDescriptor implements IAttrDescriptor {

    public static final AttrDescriptor ROW_NUM = new AttrDescriptor(ObjectType.PSEUDO, "dm_rnum");
    
    private IObjectType m_type;
    private String m_attr;
    
	public AttrDescriptor(IObjectType type, String attr) {
		m_type = type;
		m_attr = attr;
		
	}
	/** 
	 * @return IObjectType
	 * @see com.emc.xcp.datalist.common.IAttrDescriptor#getType()
	 */
	@Override
	public IObjectType getType( ) {
		return m_type;
	}
	/** 
	 * @return String
	 * @see com.emc.xcp.datalist.common.IAttrDescriptor#getAttr()
	 */
	@Override
	public String getAttr( ) {
		return m_attr;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Only AttrDescriptor instances can compare equal, so another IAttrDescriptor
		// implementation with the same type and name is never equal to this one.
		if(!(obj instanceof AttrDescriptor))
			return false;
		AttrDescriptor other = (AttrDescriptor)obj;
		return (Util.isEqual(m_type, other.m_type) && Util.isStringEqual(m_attr, other.m_attr));
	}
	
	@Override
	public int hashCode(){
		return (m_type.getTypeName()+m_attr).hashCode();
	}
	
    @Override
    public String toString() {
        return m_type +"." + m_attr;
    }
}
