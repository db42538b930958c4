package com.emc.xcp.datalist.common;

import java.util.Locale;

/**
 * Read-side view of a built data list: the context it was built under, the attribute-to-column
 * mapping and the locale used for formatting values.
 */
public interface ICachedCollection {
	/**
	 * Return the context under which this IDataList was built
	 * 
	 * @return The context
	 */  
	public IDatalistContext getContext();
		
	/**
	 * Return the column name related for the given attribute descriptor
	 *  
	 * @param ad	The attribute descriptor
	 * @return		The column name
	 */
	public String getAttrColumnName(IAttrDescriptor ad);
	
	/**
	 * Return the locale for this IDataList
	 *  
	 * @return
	 */ 
	public Locale getLocale();
}
