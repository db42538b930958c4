package com.emc.xcp.datalist.common;

/**
 * Pairs an owning object type with an attribute name; predicates, sort entries and view columns
 * all refer to attributes through this pairing.
 */
public interface IAttrDescriptor {
	/**
	 * Return the owner type for this attribute
	 * 
	 * @return The owner type
	 */
	public IObjectType getType();

	/**
	 * Return the name of the attribute
	 * 
	 * @return The attribute name
	 */
	public String getAttr();
}
