package com.emc.xcp.model.common;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Service Binding</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.common.ServiceBinding#getService <em>Service</em>}</li>
 *   <li>{@link com.emc.xcp.model.common.ServiceBinding#getInputMappingRules <em>Input Mapping Rules</em>}</li>
 *   <li>{@link com.emc.xcp.model.common.ServiceBinding#getOutputMappingRules <em>Output Mapping Rules</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.common.CommonPackage#getServiceBinding()
 * @model
 * @generated
 */
public interface ServiceBinding extends EObject {
	/**
	 * Returns the value of the '<em><b>Service</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Service</em>' reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Service</em>' reference.
	 * @see #setService(Service)
	 * @see com.emc.xcp.model.common.CommonPackage#getServiceBinding_Service()
	 * @model required="true"
	 * @generated
	 */
	Service getService();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.common.ServiceBinding#getService <em>Service</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Service</em>' reference.
	 * @see #getService()
	 * @generated
	 */
	void setService(Service value);

	/**
	 * Returns the value of the '<em><b>Input Mapping Rules</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.common.MappingRule}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Input Mapping Rules</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Input Mapping Rules</em>' containment reference list.
	 * @see com.emc.xcp.model.common.CommonPackage#getServiceBinding_InputMappingRules()
	 * @model containment="true"
	 * @generated
	 */
	List<MappingRule> getInputMappingRules();

	/**
	 * Returns the value of the '<em><b>Output Mapping Rules</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.common.MappingRule}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Output Mapping Rules</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Output Mapping Rules</em>' containment reference list.
	 * @see com.emc.xcp.model.common.CommonPackage#getServiceBinding_OutputMappingRules()
	 * @model containment="true"
	 * @generated
	 */
	List<MappingRule> getOutputMappingRules();

} // ServiceBinding
