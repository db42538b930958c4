package com.emc.xcp.model.alert;

import com.emc.xcp.model.common.ServiceBinding;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Action</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.emc.xcp.model.alert.AlertAction#getServiceBinding <em>Service Binding</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.AlertAction#getName <em>Name</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.AlertAction#getLabel <em>Label</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.AlertAction#getActionType <em>Action Type</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.AlertAction#getDescription <em>Description</em>}</li>
 *   <li>{@link com.emc.xcp.model.alert.AlertAction#getActionName <em>Action Name</em>}</li>
 * </ul>
 *
 * @see com.emc.xcp.model.alert.AlertPackage#getAlertAction()
 * @model
 * @generated
 */
public interface AlertAction extends EObject {
	/**
	 * Returns the value of the '<em><b>Service Binding</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Service Binding</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Service Binding</em>' containment reference.
	 * @see #setServiceBinding(ServiceBinding)
	 * @see com.emc.xcp.model.alert.AlertPackage#getAlertAction_ServiceBinding()
	 * @model containment="true"
	 * @generated
	 */
	ServiceBinding getServiceBinding();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.alert.AlertAction#getServiceBinding <em>Service Binding</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Service Binding</em>' containment reference.
	 * @see #getServiceBinding()
	 * @generated
	 */
	void setServiceBinding(ServiceBinding value);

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
	 * @see com.emc.xcp.model.alert.AlertPackage#getAlertAction_Name()
	 * @model dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.alert.AlertAction#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Label</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Label</em>' attribute.
	 * @see #setLabel(String)
	 * @see com.emc.xcp.model.alert.AlertPackage#getAlertAction_Label()
	 * @model dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getLabel();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.alert.AlertAction#getLabel <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Label</em>' attribute.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(String value);

	/**
	 * Returns the value of the '<em><b>Action Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.emc.xcp.model.alert.AlertActionType}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Action Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action Type</em>' attribute.
	 * @see com.emc.xcp.model.alert.AlertActionType
	 * @see #setActionType(AlertActionType)
	 * @see com.emc.xcp.model.alert.AlertPackage#getAlertAction_ActionType()
	 * @model dataType="com.emc.xcp.model.alert.AlertActionType"
	 * @generated
	 */
	AlertActionType getActionType();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.alert.AlertAction#getActionType <em>Action Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Action Type</em>' attribute.
	 * @see com.emc.xcp.model.alert.AlertActionType
	 * @see #getActionType()
	 * @generated
	 */
	void setActionType(AlertActionType value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Description</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 * @see com.emc.xcp.model.alert.AlertPackage#getAlertAction_Description()
	 * @model dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.alert.AlertAction#getDescription <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>Action Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Action Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action Name</em>' attribute.
	 * @see #setActionName(String)
	 * @see com.emc.xcp.model.alert.AlertPackage#getAlertAction_ActionName()
	 * @model dataType="org.eclipse.emf.ecore.EString"
	 * @generated
	 */
	String getActionName();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.alert.AlertAction#getActionName <em>Action Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Action Name</em>' attribute.
	 * @see #getActionName()
	 * @generated
	 */
	void setActionName(String value);

} // Action
