package com.emc.xcp.datalist.common;

import java.util.Locale;

/**
 * Implement this class to handle additional operations which are taken place on the attribute in DataList
 * like decoration, recalculation and so one
 * 
 */
public interface IPseudoAttributeHandler {
	/**
	 * Get the list of the required attributes for this pseudo attribute
	 * 
	 * @param ad attribute descriptor of pseudo attribute
	 */
	public IAttrDescriptor[] getRequiredAttributes(IAttrDescriptor ad);
	
	/**
	 * Handle the attribute value before it's set to the IDatalist
	 * 
	 * @param context the mediator's context. The object is passed here just for information, and surely it can be used to derive new values
	 * @param ad attribute descripor related
	 * @param values previous values of the non-pseudo attributes
	 * @param lc locale for reformatting values and resolving error messages 
	 * @return recalculated value
	 */
	public Object getAttribute(IDatalistContext context, IAttrDescriptor ad, Object[] values, Locale lc);	
	
}
