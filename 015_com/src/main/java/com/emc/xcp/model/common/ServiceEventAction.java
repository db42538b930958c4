package com.emc.xcp.model.common;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Service Event Action</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.common.ServiceEventAction#getServiceBinding <em>Service Binding</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.common.CommonPackage#getServiceEventAction()
 * @model
 * @generated
 */
public interface ServiceEventAction extends EventAction {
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
	 * @see com.emc.xcp.model.common.CommonPackage#getServiceEventAction_ServiceBinding()
	 * @model containment="true" required="true"
	 * @generated
	 */
	ServiceBinding getServiceBinding();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.common.ServiceEventAction#getServiceBinding <em>Service Binding</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Service Binding</em>' containment reference.
	 * @see #getServiceBinding()
	 * @generated
	 */
	void setServiceBinding(ServiceBinding value);

} // ServiceEventAction
