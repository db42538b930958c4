package com.emc.xcp.model.processmodel.process;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Process Data Item</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface ProcessDataItem extends EObject {
	/**
	 * The name is shared by packages and variables.
	 */
	String getName();

	void setName(String value);

} // ProcessDataItem
