package com.emc.xcp.model.common;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Service</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.common.Service#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.common.Service#getRuntimeModuleName <em>Runtime Module Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.common.Service#getConfigParams <em>Config Params</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.common.CommonPackage#getService()
 * @model
 * @generated
 */
public interface Service extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.emc.xcp.model.common.CommonPackage#getService_Name()
	 * @model required="true"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.common.Service#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Runtime Module Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Runtime Module Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Runtime Module Name</em>' attribute.
	 * @see #setRuntimeModuleName(String)
	 * @see com.emc.xcp.model.common.CommonPackage#getService_RuntimeModuleName()
	 * @model required="true"
	 * @generated
	 */
	String getRuntimeModuleName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.common.Service#getRuntimeModuleName <em>Runtime Module Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Runtime Module Name</em>' attribute.
	 * @see #getRuntimeModuleName()
	 * @generated
	 */
	void setRuntimeModuleName(String value);

	/**
	 * Returns the value of the '<em><b>Config Params</b></em>' containment reference list.
	 * The list contents are of type {@link com.emc.xcp.model.common.NameValueEntry}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Config Params</em>' containment reference list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Config Params</em>' containment reference list.
	 * @see com.emc.xcp.model.common.CommonPackage#getService_ConfigParams()
	 * @model containment="true"
	 * @generated
	 */
	List<NameValueEntry> getConfigParams();

} // Service
