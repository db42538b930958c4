package com.emc.xcp.model.processmodel.process;

/**
 * 
 * A representation of the model object '<em><b>Process Data Item</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface ProcessDataItem {
	/**
	 * The name is shared by packages and variables.
	 */
	String getName();

	void setName(String value);

} // ProcessDataItem
