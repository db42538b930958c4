package com.emc.xcp.model.processmodel.process;

import java.util.List;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * A representation of the model object '<em><b>Correlation Set</b></em>'.
 * 
 * 
 * 
 * 
 */

public interface CorrelationSet extends EObject {
	String getName();

	void setName(String value);

	/**
	 * Returns the live member list; members are added by editing this list, since there is no
	 * setter.
	 */
	List<DataLeafNode> getMembers();

} // CorrelationSet
