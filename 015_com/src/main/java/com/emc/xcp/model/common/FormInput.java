package com.emc.xcp.model.common;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Form Input</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.emc.xcp.model.common.FormInput#getOperator <em>Operator</em>}</li>
 *   <li>{@link com.emc.xcp.model.common.FormInput#getContextSelection <em>Context Selection</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.emc.xcp.model.common.CommonPackage#getFormInput()
 * @model
 * @generated
 */
public interface FormInput extends EObject {
	/**
	 * Returns the value of the '<em><b>Operator</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Operator</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Operator</em>' containment reference.
	 * @see #setOperator(Operator)
	 * @see com.emc.xcp.model.common.CommonPackage#getFormInput_Operator()
	 * @model containment="true" required="true"
	 * @generated
	 */
	Operator getOperator();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.common.FormInput#getOperator <em>Operator</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Operator</em>' containment reference.
	 * @see #getOperator()
	 * @generated
	 */
	void setOperator(Operator value);

	/**
	 * Returns the value of the '<em><b>Context Selection</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Context Selection</em>' containment reference isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Context Selection</em>' containment reference.
	 * @see #setContextSelection(ContextSelection)
	 * @see com.emc.xcp.model.common.CommonPackage#getFormInput_ContextSelection()
	 * @model containment="true" required="true"
	 * @generated
	 */
	ContextSelection getContextSelection();

	/**
	 * Sets the value of the '{@link com.emc.xcp.model.common.FormInput#getContextSelection <em>Context Selection</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Context Selection</em>' containment reference.
	 * @see #getContextSelection()
	 * @generated
	 */
	void setContextSelection(ContextSelection value);

} // FormInput
