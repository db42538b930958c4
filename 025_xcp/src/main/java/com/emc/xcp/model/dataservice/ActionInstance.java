package com.emc.xcp.model.dataservice;

import com.emc.xcp.artifact.model.artifact.DataModel;
import com.emc.xcp.model.dataservicecontract.ActionContract;
import com.emc.xcp.model.dataservicecontract.Element;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Action Instance</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.dataservice.ActionInstance#getInputMappings <em>Input Mappings</em>}</li>
 *   <li>{@link com.emc.xcp.model.dataservice.ActionInstance#getContract <em>Contract</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.dataservice.DataservicePackage#getActionInstance()
 * @model
 * @generated
 */
public interface ActionInstance extends DataModel {

	/**
	 * Returns the value of the '<em><b>Input Mappings</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.dataservice.DsiMappingRule}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input Mappings</em>' containment reference list.
	 * @see com.emc.xcp.model.dataservice.DataservicePackage#getActionInstance_InputMappings()
	 * @model containment="true"
	 * @generated
	 */
	EList<DsiMappingRule> getInputMappings();

	/**
	 * Returns the value of the '<em><b>Contract</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Contract</em>' reference.
	 * @see #setContract(ActionContract)
	 * @see com.emc.xcp.model.dataservice.DataservicePackage#getActionInstance_Contract()
	 * @model
	 * @generated
	 */
	ActionContract getContract();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.dataservice.ActionInstance#getContract <em>Contract</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Contract</em>' reference.
	 * @see #getContract()
	 * @generated
	 */
	void setContract(ActionContract value);

	/** Adds an input mapping rule for the given contract input. */
	DsiMappingRule addInputMappingRule(Element contractInput);
	/** Removes the input mapping rule for the named contract input. */
	boolean removeInputMappingRule(String contractInputName);
} // ActionInstance
