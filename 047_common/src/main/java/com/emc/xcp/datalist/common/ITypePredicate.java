package com.emc.xcp.datalist.common;

/**
 * Matches objects of the named type or any of its subtypes.
 */
public interface ITypePredicate extends IPredicate {	
	/**
	 * Sets the name of the type to match
	 * @param typeName
	 */
	public void setTypeName(String typeName);
	
	/**
	 * Gets the name of the type to match
	 * @return
	 */
	public String getTypeName();
}
