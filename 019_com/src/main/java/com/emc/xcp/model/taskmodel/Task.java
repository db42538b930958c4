package com.emc.xcp.model.taskmodel;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.ActionTypeValue;
import com.emc.xcp.model.dataservicecontract.DataActionContract;
import com.emc.xcp.model.datatypes.Attribute;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * 
 * A representation of the model object '<em><b>Task</b></em>'.
 * 
 */
public interface Task extends DataModel {

	/**
	 * Returns the value of the '<em><b>Attributes</b></em>' containment reference list.
	 */
	EList<Attribute> getAttributes();

	/**
	 * Returns the value of the '<em><b>Data Action Contracts</b></em>' map.
	 */
	EMap<ActionTypeValue, DataActionContract> getDataActionContracts();

} // Task
