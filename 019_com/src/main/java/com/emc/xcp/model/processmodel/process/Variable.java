package com.emc.xcp.model.processmodel.process;

/**
 * 
 * A representation of the model object '<em><b>Variable</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface Variable extends ProcessDataItem {
	// name in ProcessDataItem
} // Variable
