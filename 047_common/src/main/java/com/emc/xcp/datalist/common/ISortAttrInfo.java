package com.emc.xcp.datalist.common;

/**
 * One sort key. A sort spec applies its keys in the order they were added, so the first key has
 * the highest precedence.
 */
public interface ISortAttrInfo {

	/**
	 * Get the type reference of the sort attribute
	 * 
	 * @return
	 */
	public IObjectType getType();

	/**
	 * Get the attribute reference of the sort attribute
	 * 
	 * @return
	 */
	public IAttrDescriptor getAttribute();

	/**
	 * Get the ascending/descending setting.
	 * 
	 * @return
	 */
	public boolean isAcending();

	/**
	 * Get the case sensitive setting
	 * 
	 * @return
	 */
	public boolean isCaseSensitive();

}
